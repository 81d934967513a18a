package app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows toasts through the application context, which MyApplication hands in at start. */
@SuppressLint("StaticFieldLeak")
object ToastHelper {
    lateinit var context: Context

    @JvmStatic
    @JvmOverloads
    fun show(message: String?, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, message, duration).show()
    }

    @JvmStatic
    fun show(@StringRes res: Int) {
        show(context.getString(res))
    }
}
