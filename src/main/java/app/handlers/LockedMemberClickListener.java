package app.handlers;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.misavio.diamonddiary.R;

import app.diamonds.ui.MemberAdapter;
import app.util.ActivityCallbackFunction;

/**
 * Tapping a greyed member card (kind 5): members past the first two need pro, so the user is
 * offered the plans (ActivityCallbackFunction 6 opens them).
 */
public final class LockedMemberClickListener implements View.OnClickListener {
    public final int kind;
    public final MemberAdapter adapter;

    public LockedMemberClickListener(int kind, MemberAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MaterialDialog dialog = new MaterialDialog(adapter.activity, ModalDialog.INSTANCE);
        dialog.title(R.string.app_name_title, null);
        dialog.message(R.string.member_locked_msg, null, null);
        dialog.positiveButton(R.string.purchase, null, new ActivityCallbackFunction(6, adapter));
        dialog.negativeButton(R.string.no_thanks, null, null);
        dialog.show();
    }
}
