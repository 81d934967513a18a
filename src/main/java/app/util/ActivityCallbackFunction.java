package app.util;

import android.app.Activity;
import android.view.View;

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
public final class ActivityCallbackFunction extends lambdas.ArityLambda implements functions.UnaryFunction {
    /**
     * variant picks the branch in invoke; captured is cast to a different type in each branch, so
     * it must match the variant it was built with.
     */
    public final int variant;
    public final Object captured;

    public ActivityCallbackFunction(int i, Object obj) {
        super(1);
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object obj2 = this.captured;
        core.UnitValue unit = core.UnitValue.INSTANCE;
        // Any variant other than 0 to 13 falls to the default branch, which needs obj to be an
        // IndexRange and captured to be a CharSequence.
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                FileStore fileStore = (FileStore) obj2;
                // A FinalState is pushed only when the cause is non-null, but the path is removed
                // from activeFiles in both cases.
                if (th != null) {
                    fileStore.stateHolder.update(new FinalState(th));
                }
                // The removal holds FileStore.LOCK, so it is serialized with other code that
                // synchronizes on that lock.
                synchronized (FileStore.LOCK) {
                    FileStore.activeFiles.remove(((FileStore) obj2).getFile().getAbsolutePath());
                }
                return unit;
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Collection collection = (Collection) obj2;
                View view = (View) entry.getValue();
                // True when the transition name of the entry's View is in the captured collection;
                // the entry value must be a View.
                return collections.CollectionOps.contains(collection, views.ViewNames.getTransitionName(view));
            case 2:
                String str = (String) obj;
                nav.DeepLinkPattern pattern = (nav.DeepLinkPattern) obj2;
                ArrayList argumentNames = pattern.argumentNames;
                Iterable iterable = ((Map) pattern.queryParameters.getValue()).values();
                ArrayList queryNames = new ArrayList<>();
                for (nav.QueryParameter parameter : (Iterable<nav.QueryParameter>) iterable) {
                    collections.MutableCollectionOps.addAll(parameter.argumentNames, queryNames);
                }
                ArrayList allNames = collections.CollectionOps.plus(queryNames, argumentNames);
                // True only when str is not a path argument, query parameter or fragment argument
                // name. With argument names [id] and query names [q], "id" gives false and "x"
                // gives true.
                return Boolean.valueOf(!collections.CollectionOps.plus((List) pattern.fragmentArgumentNames.getValue(), allNames).contains(str));
            case 3:
                nav.StackEntry stackEntry = (nav.StackEntry) obj;
                entries.EntryTracker tracker = (entries.EntryTracker) obj2;
                return new entries.TrackedEntry(tracker, stackEntry);
            case 4:
                showUpdateSnackbar((updates.UpdateInfo) obj);
                return unit;
            case 5:
                showUpdateSnackbar((updates.UpdateInfo) obj);
                return unit;
            case 6:
                handleClick((dialogs.PromptDialog) obj);
                return unit;
            case 7:
                handleClick((dialogs.PromptDialog) obj);
                return unit;
            case 8:
                handleClick((dialogs.PromptDialog) obj);
                return unit;
            case 9:
                handleClick((dialogs.PromptDialog) obj);
                return unit;
            case 10:
                handleClick((dialogs.PromptDialog) obj);
                return unit;
            case 11:
                handleClick((dialogs.PromptDialog) obj);
                return unit;
            case 12:
                handleClick((dialogs.PromptDialog) obj);
                return unit;
            case 13:
                // This is an identity check, so a collection that holds itself prints "(this
                // Collection)" instead of recursing.
                if (obj == ((collections.BaseCollection) obj2)) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
            default:
                ranges.IndexRange range = (ranges.IndexRange) obj;
                return text.TextOps.substring((CharSequence) obj2, range);
        }
    }

    /**
     * Variant 4 works on an AuthActivity and every other variant on a HomeActivity. The two
     * branches differ only in activity type and listener tag, so change them together.
     */
    public final void showUpdateSnackbar(updates.UpdateInfo updateInfo) {
        Object obj = this.captured;
        switch (this.variant) {
            case 4: {
                int availability = updateInfo.availability;
                // The update is offered only when availability is 2 and an intent exists for the
                // default options, or when availability is 3.
                if ((availability == 2 && updateInfo.updateIntentFor(updates.UpdateOptions.defaults()) != null) || availability == 3) {
                    // installStatus 11 is handed to the activity's own snackbar. Otherwise only
                    // availability 2 builds one here, so availability 3 with any other status
                    // shows nothing.
                    if (updateInfo.installStatus == 11) {
                        ((AuthActivity) obj).showUpdateSnackbar();
                    } else if (availability == 2) {
                        AuthActivity authActivity = (AuthActivity) obj;
                        View view = authActivity.contentView;
                        // If throwUninitialized returns, throw null still raises, so the snackbar
                        // is never built on a null view.
                        if (view == null) {
                            runtime.RuntimeChecks.throwUninitialized("mContentView");
                            throw null;
                        }
                        snackbars.SnackbarBuilder builder = new snackbars.SnackbarBuilder(view);
                        builder.backgroundColor = AppUtils.resolveThemeColor(authActivity, R.attr.colorPrimaryDark);
                        String string = authActivity.getString(R.string.update);
                        listeners.UpdateActionListener listener = new listeners.UpdateActionListener(authActivity, 1, updateInfo);
                        builder.actionText = string;
                        builder.actionTextColor = -16777217;
                        builder.actionListener = listener;
                        builder.message = authActivity.getString(R.string.update_available);
                        builder.duration = 5000;
                        builder.show();
                    }
                }
                return;
            }
            default: {
                int availability2 = updateInfo.availability;
                if ((availability2 == 2 && updateInfo.updateIntentFor(updates.UpdateOptions.defaults()) != null) || availability2 == 3) {
                    if (updateInfo.installStatus == 11) {
                        ((HomeActivity) obj).showUpdateSnackbar();
                    } else if (availability2 == 2) {
                        HomeActivity homeActivity = (HomeActivity) obj;
                        View view2 = homeActivity.contentView;
                        if (view2 == null) {
                            runtime.RuntimeChecks.throwUninitialized("mContentView");
                            throw null;
                        }
                        snackbars.SnackbarBuilder builder2 = new snackbars.SnackbarBuilder(view2);
                        builder2.backgroundColor = AppUtils.resolveThemeColor(homeActivity, R.attr.colorPrimaryDark);
                        String string2 = homeActivity.getString(R.string.update);
                        listeners.UpdateActionListener listener2 = new listeners.UpdateActionListener(homeActivity, 2, updateInfo);
                        builder2.actionText = string2;
                        builder2.actionTextColor = -16777217;
                        builder2.actionListener = listener2;
                        builder2.message = homeActivity.getString(R.string.update_available);
                        builder2.duration = 5000;
                        builder2.show();
                    }
                }
                return;
            }
        }
    }

    /**
     * Variants 6 to 8 open the purchase plans dialog from three different screens. 9 and 10 log
     * out, 11 posts the account request, and any other value opens the store page for the captured
     * Activity.
     */
    public final void handleClick(dialogs.PromptDialog dialog) {
        int i = this.variant;
        Object obj = this.captured;
        switch (i) {
            case 6:
                MemberAdapter memberAdapter = (MemberAdapter) obj;
                bindings.ContentBinding binding = memberAdapter.activity.binding;
                // This fails fast when the activity's binding has not been set yet; the nav host
                // is looked up through it.
                if (binding == null) {
                    runtime.RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
                FragmentContainerView fragmentContainerView = (FragmentContainerView) binding.mainNavHostFragment;
                com.bumptech.glide.e_2.y(fragmentContainerView).navigate(R.id.action_membersListFragment_to_purchasePlansDialog, null, null);
                return;
            case 7:
                helpers.NavHelper.findNavController((AddMemberDialogFragment) obj)
                        .navigate(R.id.action_addMemberDialogFragment_to_purchasePlansDialog, null, null);
                return;
            case 8:
                helpers.NavHelper.findNavController((ExportSheetFragment) obj)
                        .navigate(R.id.action_exportSheetFragment_to_purchasePlansDialog, null, null);
                return;
            case 9:
                AppUtils.logout(((MainOptionsFragment) obj).X());
                return;
            case 10:
                AppUtils.logout(((MembersListFragment) obj).X());
                return;
            case 11:
                SettingsFragment fragment = (SettingsFragment) obj;
                // The request body carries uid, access_token and role, all read through
                // fragment.W().
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("uid", AppUtils.getUid(fragment.W()));
                hashMap.put("access_token", AppUtils.getAccessToken(fragment.W()));
                hashMap.put("role", AppUtils.getRole(fragment.W()));
                // The loading dialog is shown before the request is enqueued, and
                // ApiResponseCallback gets the fragment, the activity and tag 4.
                AppUtils.showLoadingDialog(fragment.W());
                calls.ApiCall<http.ResponseContent> post = api.ApiClient.getService(fragment.W()).post(hashMap);
                Activity activity = fragment.W();
                post.enqueue(new ApiResponseCallback(fragment, activity, 4));
                return;
            default:
                AppUtils.openPlayStore((Activity) obj);
                return;
        }
    }
}
