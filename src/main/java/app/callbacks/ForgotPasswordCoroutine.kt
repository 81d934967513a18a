/*
 * Sends a forgot-password request, reads the whole response body as text and passes it to
 * ForgotPasswordTask on the main thread, reporting any exception with the fragment's activity.
 */
package app.callbacks

import app.utils.AppUtils
import com.misavio.diamonddiaryonline.fragments.ForgotPassword
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

suspend fun ForgotPassword.forgotPasswordCoroutine(params: HashMap<String?, Any?>) {
    try {
        val body = service.forgotPass(params)
        val response = body.source().readString(AppUtils.utf8Charset)
        // Only the task switches to the main thread; the request and the read run in the caller's
        // context.
        withContext(Dispatchers.Main) {
            ForgotPasswordTask(response, this@forgotPasswordCoroutine, null).invokeSuspend(Unit)
        }
    } catch (e: Exception) {
        AppUtils.reportErrorSuspend(e, activity)
    }

}
