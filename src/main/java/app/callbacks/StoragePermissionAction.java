/*
 * A no-argument Kotlin function object used in the export sheet's permission handling. With action
 * 0 it asks for storage permission again through the fragment's permission helper. With any other
 * action it shows a dialog explaining that external storage permission is needed, with a positive
 * button handled by SettingsClickListener and a cancel button.
 */
package app.callbacks;

import com.afollestad.materialdialogs.MaterialDialog;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.ExportSheetFragment;

import app.listeners.SettingsClickListener;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.afollestad.materialdialogs.ModalDialog;

public final class StoragePermissionAction extends Lambda<Unit> implements Function0<Unit> {
    public final int action;
    public final ExportSheetFragment fragment;

    public StoragePermissionAction(ExportSheetFragment fragment, int action) {
        // Arity 0 matches the Function0 this class implements.
        super(0);
        this.action = action;
        this.fragment = fragment;
    }

    public final void perform() {
        ExportSheetFragment exportSheetFragment = this.fragment;
        switch (this.action) {
            case 0:
                exportSheetFragment.permissionHelper.request();
                return;
            default:
                MaterialDialog dialog = new MaterialDialog(exportSheetFragment.mContext, ModalDialog.INSTANCE);
                dialog.title(R.string.permission_required, null);
                dialog.message(R.string.ext_storage_perm_msg, null, null);
                dialog.positiveButton(R.string.settings, null, SettingsClickListener.INSTANCE);
                dialog.negativeButton(R.string.cancel, null, null);
                dialog.show();
                return;
        }
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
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
