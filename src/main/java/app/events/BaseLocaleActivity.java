/*
 * Activity base that applies a saved theme and a saved language before its resources are used. The
 * language is reapplied at creation and on every configuration change, each time before the
 * superclass runs, so the framework handles the event with the chosen locale already set.
 */
package app.events;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.misavio.diamonddiary.R;

import app.utils.AppUtils;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLocaleActivity extends AppCompatActivity {

    @Override
    public final Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        // Pref value 1 selects AppThemeBlue; 0 and any other value fall back to AppTheme, e.g. 2
        // gives AppTheme.
        int appTheme = AppUtils.getIntForeverPref(this, "app_theme", 0);
        theme.applyStyle(appTheme != 0 ? (appTheme != 1 ? R.style.AppTheme : R.style.AppThemeBlue) :
                R.style.AppTheme, true);
        return theme;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        applyLanguage();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        applyLanguage();
        super.onCreate(savedInstanceState);
    }

    public final void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        // This changes the process-wide default locale as well as this activity's resource
        // configuration.
        Locale.setDefault(myLocale);
        Configuration cfg = getBaseContext().getResources().getConfiguration();
        cfg.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(cfg, getBaseContext().getResources().getDisplayMetrics());
    }

    public final void applyLanguage() {
        // Values 0, 1 and 2 map to en, hi and gu; any other value calls nothing and leaves the
        // current locale as it is.
        int lang = AppUtils.getIntForeverPref(this, "app_lang", 0);
        if (lang == 0) {
            setLocale("en");
        } else if (lang == 1) {
            setLocale("hi");
        } else if (lang == 2) {
            setLocale("gu");
        }
    }

}
