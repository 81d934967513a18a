package app.callbacks;

import com.afollestad.materialdialogs.MaterialDialog;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.ExportSheetFragment;

import app.dialogs.DialogBuilder;
import app.listeners.SettingsClickListener;
import permissions.PermissionHelper;

/**
 * Code 0 requests storage permission again. Any other code explains the need for storage access
 * and offers a button to settings.
 */
public final class StoragePermissionAction extends xa.i_2 implements wa.a_2 {
    public final int action;
    public final ExportSheetFragment fragment;

    public StoragePermissionAction(ExportSheetFragment exportSheetFragment, int i) {
        super(0);
        this.action = i;
        this.fragment = exportSheetFragment;
    }

    public final void perform() {
        int i = this.action;
        ExportSheetFragment exportSheetFragment = this.fragment;
        switch (i) {
            case 0:
                PermissionHelper permissionHelper = exportSheetFragment.permissionHelper;
                permissionHelper.request();
                return;
            default:
                MaterialDialog dialog = new MaterialDialog(exportSheetFragment.mContext, com.afollestad.materialdialogs.ModalDialog.INSTANCE);
                DialogBuilder.setTitle$default(dialog, R.string.permission_required);
                DialogBuilder.setMessage$default(dialog, R.string.ext_storage_perm_msg, null, 6);
                DialogBuilder.setPositiveButton$default(dialog, R.string.settings, SettingsClickListener.INSTANCE, 2);
                DialogBuilder.setNegativeButton$default(dialog, R.string.cancel);
                dialog.show();
                return;
        }
    }

    @Override
    public final Object c() {
        ma.l_2 unit = ma.l_2.a;
        switch (this.action) {
            case 0:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
