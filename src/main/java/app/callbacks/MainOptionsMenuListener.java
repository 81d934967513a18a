package app.callbacks;

import com.afollestad.materialdialogs.MaterialDialog;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.MainOptionsFragment;
import dialogs.AppDialog;
import kotlin.jvm.internal.Intrinsics;
import styles.DialogStyles;
import app.util.ActivityCallbackFunction;
import app.utils.AppUtils;

/**
 * Handles the options popup for MainOptionsFragment. It returns true for the three known items and
 * false for any other, so unhandled items are reported as not consumed.
 */
public final class MainOptionsMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MainOptionsFragment fragment;

    public MainOptionsMenuListener(MainOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainOptionsFragment this$0 = this.fragment;
        int i = MainOptionsFragment.DEFAULT_OPTION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.contact_wp) {
            AppUtils.shareOnWhatsApp(this$0.getContextActivity());
        } else if (itemId == R.id.logout) {
            MaterialDialog dialog = new MaterialDialog(this$0.getContextActivity(), DialogStyles.DEFAULT);
            Integer logoutRes = R.string.logout;
            AppDialog.setTitle(dialog, logoutRes);
            AppDialog.setMessage(dialog, R.string.logout_conf_msg, null, 6);
            // Logging out happens only through the positive button, via ActivityCallbackFunction
            // with id 9. The logout string serves as both the title and the confirm label.
            AppDialog.setPositiveButton(dialog, logoutRes, new ActivityCallbackFunction(9, this$0), 2);
            AppDialog.setNegativeButton(dialog, R.string.cancel);
            dialog.show();
        } else if (itemId == R.id.share) {
            AppUtils.shareApp(this$0.getContextActivity());
        } else {
            return false;
        }
        return true;
    }
}
