/*
 * Runs the login request, reads the full response body as text and hands it to LoginTask on the
 * main thread.
 */
package app.callbacks

import app.utils.AppUtils
import com.misavio.diamonddiaryonline.fragments.LoginFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

suspend fun LoginFragment.loginCoroutine(params: HashMap<String?, Any?>) {
    try {
        val body = service.login(params)
        val response = body.source().readString(AppUtils.utf8Charset)
        withContext(Dispatchers.Main) {
            LoginTask(response, this@loginCoroutine, null).invokeSuspend(Unit)
        }
    } catch (e: Exception) {
        // A failure in the request, the read or the task itself is reported here and not rethrown.
        AppUtils.reportErrorSuspend(e, requireContextActivity())
    }

}
