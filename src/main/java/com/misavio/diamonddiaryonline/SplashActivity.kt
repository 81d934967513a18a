package com.misavio.diamonddiaryonline

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.events.BaseLocaleActivity
import app.events.PaymentClickHandler
import app.utils.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.misavio.diamonddiary.R

/**
 * Launcher screen. On the first start the user picks the app language (PaymentClickHandler kind 0
 * stores it and opens sign-in); later starts go to home when the user stayed signed in, else to
 * sign-in.
 */
class SplashActivity : BaseLocaleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (AppUtils.getIntForeverPref(this, "app_lang", -1) == -1) {
            MaterialDialog(this).show {
                title(R.string.choose_language)
                listItems(R.array.languages) { dialog, index, text -> PaymentClickHandler(this@SplashActivity, 0).invoke(dialog, index, text) }
                cancelable(false)
            }
        } else {
            val signedIn = AppUtils.getBooleanPref(this, "keepLogin", false) &&
                    AppUtils.getStringPref(this, "LoginRes", "") != null
            val next = Intent(this, if (signedIn) HomeActivity::class.java else AuthActivity::class.java)
            startActivity(next)
            finish()
        }
    }

    fun getActivityContext(): Activity {
        return this
    }
}
