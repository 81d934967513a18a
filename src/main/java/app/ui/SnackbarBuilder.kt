/*
 * Callers set the public fields and then call show(), which reads them once to create, colour,
 * display and return a snackbar. Changing a field afterwards does not touch a snackbar already
 * shown.
 */
package app.ui

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Builds and shows a Material snackbar from the settings its callers fill in. */
class SnackbarBuilder(private val view: View) {
    /**
     * If left at 0, the background is fully transparent.
     */
    @JvmField var backgroundColor: Int = 0
    @JvmField var message: String = ""
    @JvmField var actionText: String? = null
    @JvmField var actionTextColor: Int = 0
    @JvmField var actionListener: View.OnClickListener? = null
    @JvmField var duration: Int = Snackbar.LENGTH_LONG

    fun show(): Snackbar {
        val snackbar = Snackbar.make(view, message, duration)
        snackbar.view.setBackgroundColor(backgroundColor)
        // The action and its text colour are applied only when actionText is set.
        if (actionText != null) {
            snackbar.setAction(actionText, actionListener)
            snackbar.setActionTextColor(actionTextColor)
        }
        snackbar.show()
        return snackbar
    }
}
