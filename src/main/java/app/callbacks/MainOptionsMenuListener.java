/*
 * Handles item clicks from the main options popup menu. Three item ids are handled: one shares
 * through AppUtils.shareOnWhatsApp, one shares the app, and one opens a logout confirmation
 * dialog. Unknown ids return false.
 */
package app.callbacks;

import com.afollestad.materialdialogs.MaterialDialog;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.MainOptionsFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util.ActivityCallbackFunction;
import app.utils.AppUtils;
import com.afollestad.materialdialogs.ModalDialog;

public final class MainOptionsMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MainOptionsFragment fragment;

    public MainOptionsMenuListener(MainOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainOptionsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.contact_wp) {
            AppUtils.shareOnWhatsApp(fragment.getContextActivity());
        } else if (itemId == R.id.logout) {
            MaterialDialog dialog = new MaterialDialog(fragment.getContextActivity(), ModalDialog.INSTANCE);
            // The same string resource serves as both the dialog title and the confirm button
            // label.
            Integer logoutRes = R.string.logout;
            dialog.title(logoutRes, null);
            dialog.message(R.string.logout_conf_msg, null, null);
            // The logout action runs only when the positive button is pressed; cancel only
            // dismisses.
            dialog.positiveButton(logoutRes, null, new ActivityCallbackFunction(9, fragment));
            dialog.negativeButton(R.string.cancel, null, null);
            dialog.show();
        } else if (itemId == R.id.share) {
            AppUtils.shareApp(fragment.getContextActivity());
        } else {
            // Returning false lets other handlers process the item.
            return false;
        }
        return true;
    }
}
