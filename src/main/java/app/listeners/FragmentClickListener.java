package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.misavio.diamonddiaryonline.HomeActivity;

import navigation.NavigationUtils;

/**
 * Click handlers chosen by kind: 4 is the update snackbar's "reload" on HomeActivity (installs the
 * downloaded update), 10 is the history screen's back button.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                HomeActivity activity = (HomeActivity) target;
                if (activity.appUpdateManager != null) {
                    activity.appUpdateManager.completeUpdate();
                }
                return;
            default:
                NavigationUtils.findNavController((Fragment) target).navigateUp();
        }
    }
}
