/*
 * Runs one of several single-argument callbacks, chosen by an integer variant, against an object
 * captured at construction. For variants 4 and 5, invoke casts its argument to AppUpdateInfo and
 * passes it to showUpdateSnackbar. For variants 6 to 12 it casts the argument to MaterialDialog
 * and calls handleClick, and both helpers switch on the same variant again. The update path either
 * uses the captured activity's own snackbar or builds one with an update action. The dialog path
 * navigates to the purchase plans destination, logs out, posts a reset-data request or opens the
 * Play Store.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import androidx.fragment.app.FragmentContainerView;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.AuthActivity;
import com.misavio.diamonddiaryonline.HomeActivity;
import com.misavio.diamonddiaryonline.dialogFragments.AddMemberDialogFragment;
import com.misavio.diamonddiaryonline.fragments.ExportSheetFragment;
import com.misavio.diamonddiaryonline.fragments.MainOptionsFragment;
import com.misavio.diamonddiaryonline.fragments.MembersListFragment;
import com.misavio.diamonddiaryonline.fragments.SettingsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.diamonds.ui.MemberAdapter;
import app.callbacks.ApiResponseCallback;
import app.utils.AppUtils;

/** Single-argument callbacks merged into one class; {@code variant} selects which one runs. */
public final class ActivityCallbackFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Read by invoke, showUpdateSnackbar and handleClick. The two helpers are public, so calling
     * one directly with a variant it does not expect falls into its default branch, which casts
     * captured to HomeActivity or Activity.
     */
    public final int variant;
    /**
     * Receiver for the chosen callback: AuthActivity for 4, HomeActivity for 5, MemberAdapter for
     * 6, AddMemberDialogFragment for 7, ExportSheetFragment for 8, MainOptionsFragment for 9,
     * MembersListFragment for 10, SettingsFragment for 11 and an Activity for 12. Any other type
     * makes the cast in that branch throw ClassCastException.
     */
    public final Object captured;

    public ActivityCallbackFunction(int variant, Object captured) {
        // Arity 1 matches the single argument taken by Function1.invoke.
        super(1);
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        // Unit is returned on every path, so callers never get a result from any variant.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Variants 4 to 12 are the app's callbacks; no other variant is built.
        switch (this.variant) {
            case 4:
                showUpdateSnackbar((AppUpdateInfo) arg);
                return unit;
            case 5:
                showUpdateSnackbar((AppUpdateInfo) arg);
                return unit;
            case 6:
                handleClick((MaterialDialog) arg);
                return unit;
            case 7:
                handleClick((MaterialDialog) arg);
                return unit;
            case 8:
                handleClick((MaterialDialog) arg);
                return unit;
            case 9:
                handleClick((MaterialDialog) arg);
                return unit;
            case 10:
                handleClick((MaterialDialog) arg);
                return unit;
            case 11:
                handleClick((MaterialDialog) arg);
                return unit;
            case 12:
                handleClick((MaterialDialog) arg);
                return unit;
            // Any other variant ignores its argument and does nothing.
            default:
                return unit;
        }
    }

    /**
     * Variant 4 works on an AuthActivity and every other variant on a HomeActivity. The two
     * branches otherwise differ only in the content view field they read and in the number, 1 or
     * 2, passed to UpdateActionListener.
     */
    public final void showUpdateSnackbar(AppUpdateInfo updateInfo) {
        switch (this.variant) {
            case 4: {
                int availability = updateInfo.updateAvailability();
                // The update is offered only when it is available and allowed for the default
                // options, or when a developer-triggered update is in progress.
                if ((availability == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) || availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // A DOWNLOADED update is handed to the activity's own snackbar. Otherwise only
                    // an available update builds one here, so an update in progress with any other
                    // status shows nothing.
                    if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        ((AuthActivity) captured).showUpdateSnackbar();
                    } else if (availability == UpdateAvailability.UPDATE_AVAILABLE) {
                        AuthActivity authActivity = (AuthActivity) captured;
                        View view = authActivity.contentView;
                        // A null content view ends in Kotlin's
                        // UninitializedPropertyAccessException. The throw null after it is never
                        // reached and only closes the path for the compiler.
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContentView");
                            throw null;
                        }
                        // All the builder's fields are filled in before show() is called at the
                        // end.
                        app.ui.SnackbarBuilder builder = new app.ui.SnackbarBuilder(view);
                        builder.backgroundColor = AppUtils.resolveThemeColor(authActivity, R.attr.colorPrimaryDark);
                        String actionText = authActivity.getString(R.string.update);
                        // The listener receives the activity and this same updateInfo, so the
                        // update action works on the info that was just checked.
                        listeners.UpdateActionListener listener = new listeners.UpdateActionListener(authActivity, 1, updateInfo);
                        builder.actionText = actionText;
                        builder.actionTextColor = -16777217;
                        builder.actionListener = listener;
                        builder.message = authActivity.getString(R.string.update_available);
                        builder.duration = 5000;
                        builder.show();
                    }
                }
                return;
            }
            // Reached by variant 5, and by any variant other than 4 when this method is called
            // directly.
            default: {
                int availability = updateInfo.updateAvailability();
                if ((availability == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) || availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        ((HomeActivity) captured).showUpdateSnackbar();
                    } else if (availability == UpdateAvailability.UPDATE_AVAILABLE) {
                        HomeActivity homeActivity = (HomeActivity) captured;
                        View view = homeActivity.mContentView;
                        // Same null guard as the AuthActivity branch, here on HomeActivity's
                        // mContentView.
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContentView");
                            throw null;
                        }
                        app.ui.SnackbarBuilder builder = new app.ui.SnackbarBuilder(view);
                        builder.backgroundColor = AppUtils.resolveThemeColor(homeActivity, R.attr.colorPrimaryDark);
                        String actionText = homeActivity.getString(R.string.update);
                        listeners.UpdateActionListener listener = new listeners.UpdateActionListener(homeActivity, 2, updateInfo);
                        builder.actionText = actionText;
                        builder.actionTextColor = -16777217;
                        builder.actionListener = listener;
                        builder.message = homeActivity.getString(R.string.update_available);
                        builder.duration = 5000;
                        builder.show();
                    }
                }
                return;
            }
        }
    }

    /**
     * No branch reads the dialog argument; only variant and captured decide the action. Whichever
     * dialog triggers the call, the same instance has the same effect.
     */
    public final void handleClick(MaterialDialog dialog) {
        switch (this.variant) {
            case 6:
                MemberAdapter memberAdapter = (MemberAdapter) captured;
                // The binding is read from the activity held by the adapter. If it is still null,
                // UninitializedPropertyAccessException is thrown before any navigation.
                com.misavio.diamonddiary.databinding.ActivityHomeBinding binding = memberAdapter.activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FragmentContainerView fragmentContainerView = binding.mainNavHostFragment;
                // The NavController is looked up from the activity's nav host container, and
                // navigate is given no arguments and no options.
                navigation.NavigationUtils.findNavController(fragmentContainerView).navigate(R.id.action_membersListFragment_to_purchasePlansDialog, null, null);
                return;
            case 7:
                // Here the NavController is found from the fragment itself rather than from a
                // container view.
                navigation.NavigationUtils.findNavController((AddMemberDialogFragment) captured)
                        .navigate(R.id.action_addMemberDialogFragment_to_purchasePlansDialog, null, null);
                return;
            case 8:
                navigation.NavigationUtils.findNavController((ExportSheetFragment) captured)
                        .navigate(R.id.action_exportSheetFragment_to_purchasePlansDialog, null, null);
                return;
            case 9:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so logout runs only with a host activity present.
                AppUtils.logout(((MainOptionsFragment) captured).requireActivity());
                return;
            case 10:
                AppUtils.logout(((MembersListFragment) captured).requireActivity());
                return;
            case 11:
                SettingsFragment fragment = (SettingsFragment) captured;
                // The request body carries uid, access_token and role, all read through
                // fragment.requireActivity().
                HashMap<String, Object> body = new HashMap<>();
                // Each requireActivity call needs the fragment attached. The uid, token and role
                // are all read from that activity.
                body.put("uid", AppUtils.getUid(fragment.requireActivity()));
                body.put("access_token", AppUtils.getAccessToken(fragment.requireActivity()));
                body.put("role", AppUtils.getRole(fragment.requireActivity()));
                // The loading dialog is shown before the request is queued, so it is already up
                // before any response can arrive.
                AppUtils.showLoadingDialog(fragment.requireActivity());
                retrofit2.Call<okhttp3.ResponseBody> call = app.network.ApiClient.getService(fragment.requireActivity()).resetData(body);
                Activity activity = fragment.requireActivity();
                // enqueue returns at once, and ApiResponseCallback handles the response or failure
                // later. It receives the fragment, its activity and the value 4.
                call.enqueue(new ApiResponseCallback(fragment, activity, 4));
                return;
            default:
                // Variant 12 lands here, so captured must be an Activity.
                AppUtils.openPlayStore((Activity) captured);
                return;
        }
    }
}
