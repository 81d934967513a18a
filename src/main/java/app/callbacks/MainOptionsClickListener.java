/*
 * Serves as the single click handler for several controls on the main options screen, with classId
 * picking which of nine behaviours runs. Cases open a video, go back, show a popup menu, open
 * settings, open the add or view screens, open a filter screen, or ask for an in-app review. Four
 * cases first offer the fragment a chance to show an interstitial and stop if it does. Every case
 * reads the same fragment field, and the listener keeps no state between clicks.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.MainOptionsFragment;
import com.misavio.diamonddiary.databinding.FragmentMainOptionsBinding;
import kotlin.jvm.internal.Intrinsics;
import navigation.NavigationUtils;
import app.utils.AppUtils;

public final class MainOptionsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 7 select a case, and every other value falls to the
     * review request.
     */
    public final int classId;
    /**
     * Each case reads this fragment and null-checks it before use.
     */
    public final MainOptionsFragment fragment;

    public MainOptionsClickListener(MainOptionsFragment mainOptionsFragment, int classId) {
        this.classId = classId;
        this.fragment = mainOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                MainOptionsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fixed argument string is passed through unchanged to AppUtils.openYoutube
                // along with the home activity.
                AppUtils.openYoutube(fragment.getHomeActivity(), "34K8iDHRpI4");
                return;
            }
            case 1: {
                MainOptionsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavigationUtils.findNavController(fragment).navigateUp();
                return;
            }
            case 2: {
                MainOptionsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getContextActivity();
                FragmentMainOptionsBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The popup is anchored to imgOther, so binding must be set when this
                // click arrives.
                PopupMenu popupMenu = new PopupMenu(activity, binding.imgOther);
                popupMenu.getMenuInflater().inflate(R.menu.home_options, popupMenu.getMenu());
                // Menu item clicks are handed to MainOptionsMenuListener with the same fragment.
                popupMenu.setOnMenuItemClickListener(new MainOptionsMenuListener(fragment));
                popupMenu.show();
                return;
            }
            case 3: {
                MainOptionsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A navigate call made when the current destination has no such action throws
                // IllegalArgumentException; it is printed and the click is dropped.
                try {
                    NavigationUtils.findNavController(fragment).navigate(R.id.action_mainOptionsFragment_to_settingsFragment, null, null);
                    return;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 4: {
                MainOptionsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // showInterstitialForOption gets option numbers 1 to 4 for cases 4 to 7; a true
                // result means that call took over, so the screen is not opened on this click.
                if (fragment.showInterstitialForOption(1)) {
                    return;
                }
                fragment.openAddDiamonds();
                return;
            }
            case 5: {
                MainOptionsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.showInterstitialForOption(2)) {
                    return;
                }
                fragment.openAddWithdrawal();
                return;
            }
            case 6: {
                MainOptionsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.showInterstitialForOption(3)) {
                    return;
                }
                fragment.openViewDiamonds();
                return;
            }
            case 7: {
                MainOptionsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.showInterstitialForOption(4)) {
                    return;
                }
                try {
                    // Only this navigation catches every Exception; case 3 catches just
                    // IllegalArgumentException.
                    NavigationUtils.findNavController(fragment).navigate(R.id.action_mainOptionsFragment_to_saveWeightFilterFragment, null, null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Reached for classId 8 and for any value outside 0 to 7, negatives included.
            default: {
                MainOptionsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.requestInAppReview(fragment.getContextActivity());
                return;
            }
        }
    }
}
