/*
 * Handles clicks for the members list screen, with classId picking one of nine actions. Most
 * actions first drop rapid repeat taps through AppUtils.isDoubleClick; cases 3, 4 and 5 do not.
 * Three actions close the floating menu before acting: two navigate and one requests an in-app
 * review. The rest open a video, share the app, share through AppUtils.shareOnWhatsApp, open
 * export or settings, or show a logout confirmation. Only the export action depends on data: it
 * reads the members list held by the home activity's view model.
 */
package app.callbacks;

import com.afollestad.materialdialogs.MaterialDialog;

import android.view.View;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.MembersListFragment;
import com.misavio.diamonddiary.databinding.FragmentMembersListBinding;
import kotlin.jvm.internal.Intrinsics;
import navigation.NavigationUtils;
import app.utils.ToastHelper;
import app.util.ActivityCallbackFunction;
import app.utils.AppUtils;

import java.util.ArrayList;
import com.afollestad.materialdialogs.ModalDialog;

public final class MembersListClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 select a case; 8 and any other value open the logout dialog.
     */
    public final int classId;
    public final MembersListFragment fragment;

    public MembersListClickListener(MembersListFragment membersListFragment, int classId) {
        this.classId = classId;
        this.fragment = membersListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                MembersListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // isDoubleClick returning true discards the click before any view or navigation
                // work.
                if (AppUtils.isDoubleClick()) {
                    return;
                }
                FragmentMembersListBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                // The floating menu is closed with animation before the new destination opens.
                binding.menu.close(true);
                NavigationUtils.findNavController(fragment).navigate(R.id.action_membersListFragment_to_addMemberDialogFragment, null, null);
                return;
            }
            case 1: {
                MembersListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (AppUtils.isDoubleClick()) {
                    return;
                }
                FragmentMembersListBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                binding.menu.close(true);
                NavigationUtils.findNavController(fragment).navigate(R.id.action_membersListFragment_to_saveWeightFilterFragment, null, null);
                return;
            }
            case 2: {
                MembersListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (AppUtils.isDoubleClick()) {
                    return;
                }
                FragmentMembersListBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                binding.menu.close(true);
                // This case passes mContext, while the sharing cases use getHomeActivity.
                AppUtils.requestInAppReview(fragment.mContext);
                return;
            }
            case 3: {
                MembersListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fixed argument string goes to AppUtils.openYoutube unchanged.
                AppUtils.openYoutube(fragment.getHomeActivity(), "PXeZScwJ0l4");
                return;
            }
            case 4: {
                MembersListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.shareApp(fragment.getHomeActivity());
                return;
            }
            case 5: {
                MembersListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.shareOnWhatsApp(fragment.getHomeActivity());
                return;
            }
            case 6: {
                MembersListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (AppUtils.isDoubleClick()) {
                    return;
                }
                // Reads the current LiveData value without observing it, so it reflects whatever
                // was last posted.
                ArrayList members = fragment.getHomeActivity().getHomeViewModel().members.getValue();
                // A null list ends the click silently, with no toast.
                if (members != null) {
                    // With at least one member the export sheet opens; an empty list shows a toast
                    // asking to add a member first.
                    if (members.size() > 0) {
                        NavigationUtils.findNavController(fragment).navigate(R.id.action_membersListFragment_to_exportSheetFragment, null, null);
                        return;
                    } else {
                        ToastHelper.show(fragment.getString(R.string.please_add_member_first));
                        return;
                    }
                }
                return;
            }
            case 7: {
                MembersListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (AppUtils.isDoubleClick()) {
                    return;
                }
                // This navigation is not wrapped in a try, unlike the settings navigation in
                // MainOptionsClickListener.
                NavigationUtils.findNavController(fragment).navigate(R.id.action_membersListFragment_to_settingsFragment, null, null);
                return;
            }
            default: {
                MembersListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (AppUtils.isDoubleClick()) {
                    return;
                }
                // The dialog is built on mContext, and the logout work runs only from the positive
                // button.
                MaterialDialog dialog = new MaterialDialog(fragment.mContext, ModalDialog.INSTANCE);
                dialog.title(R.string.logout, null);
                dialog.message(R.string.logout_conf_msg, null, null);
                dialog.positiveButton(R.string.logout, null, new ActivityCallbackFunction(10, fragment));
                dialog.negativeButton(R.string.cancel, null, null);
                dialog.show();
                return;
            }
        }
    }
}
