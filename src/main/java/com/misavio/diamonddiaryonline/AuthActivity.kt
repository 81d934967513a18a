/*
 * Shows the sign-in layout and, on creation, sets up an in-app update check through Play Core's
 * AppUpdateManager. The content view is captured first so showUpdateSnackbar has a view to attach
 * its prompt to, and the install-state listener is registered before update info is requested.
 */
package com.misavio.diamonddiaryonline

import android.os.Bundle
import android.view.View
import app.events.HiltBaseActivity
import app.events.InstallStateListener
import app.ui.SnackbarBuilder
import app.utils.AppUtils
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.material.snackbar.Snackbar
import app.events.ActivityCallback
import app.util.ActivityCallbackFunction
import com.misavio.diamonddiary.R

/** Hosts the sign-in screens (log in, register, forgot password) in its nav graph. */
class AuthActivity : HiltBaseActivity() {
    @JvmField
    var appUpdateManager: AppUpdateManager? = null

    @JvmField
    var installStateUpdateListener: InstallStateListener? = null

    /**
     * Anchor for the update snackbar; null until onCreate has run.
     */
    @JvmField
    var contentView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        contentView = findViewById(android.R.id.content)
        // In-app update: the manager, its install-state listener, and the check for an update
        appUpdateManager = AppUpdateManagerFactory.create(this)
        installStateUpdateListener = InstallStateListener(this, 0)
        // Registered before update info is requested, so state changes from any update that
        // request starts reach the listener.
        appUpdateManager!!.registerListener(installStateUpdateListener!!)
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener(ActivityCallback(0, ActivityCallbackFunction(4, this)))
    }

    fun showUpdateSnackbar() {
        // Returns without showing anything if called before onCreate has set contentView.
        val view = contentView ?: return
        SnackbarBuilder(view).apply {
            backgroundColor = AppUtils.resolveThemeColor(this@AuthActivity, R.attr.colorPrimaryDark)
            message = getString(R.string.update_downloaded)
            actionText = getString(R.string.reload)
            actionTextColor = -0x01000001
            // completeUpdate asks Play Core to install the update that has finished downloading;
            // the indefinite duration keeps this prompt up until the user acts or it is dismissed.
            actionListener = View.OnClickListener { appUpdateManager?.completeUpdate() }
            duration = Snackbar.LENGTH_INDEFINITE
        }.show()
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
