/*
 * Handles a pick from a MaterialDialog list as a Kotlin three-argument function. It closes the
 * list, shows the chosen name in the label, stores the chosen position under "app_lang" and
 * reapplies the language. The stored value is the list index, not the name, so the list order
 * decides which language each index means.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;


import com.afollestad.materialdialogs.MaterialDialog;
import app.utils.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class LanguageSelectListener extends Lambda implements Function3 {
    public final TextView label;
    public final MaterialDialog dialog;

    public LanguageSelectListener(TextView label, MaterialDialog dialog) {
        super(3);
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object listDialog, Object index, Object text) {
        MaterialDialog selectedDialog = (MaterialDialog) listDialog;
        int languageIndex = ((Number) index).intValue();
        CharSequence languageName = (CharSequence) text;
        selectedDialog.dismiss();
        this.label.setText(languageName);
        Dialog dialog = this.dialog;
        // The preference is written through the outer dialog's context, not through the list
        // dialog passed in.
        Context context = dialog.getContext();
        AppUtils.putForeverPreference(context, "app_lang", languageIndex);
        AppUtils.applyLanguage(context);
        return Unit.INSTANCE;
    }
}
