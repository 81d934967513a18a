/*
 * A stateless MaterialDialog button callback that opens the system app-details screen for the
 * package that owns the dialog's window context, where the user can change the app's permissions.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Dialog button that opens this app's page in the system settings (to grant a permission). */
public final class SettingsClickListener implements Function1<MaterialDialog, Unit> {
    public static final SettingsClickListener INSTANCE = new SettingsClickListener();

    private SettingsClickListener() {
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
        Context context = dialog.getWindowContext();
        // The package scheme plus the package name is the data URI that this screen reads to pick
        // the app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
        // Kotlin function types return Unit, so a Java implementation returns its singleton.
        return Unit.INSTANCE;
    }
}
