/*
 * Calls createUser with the given parameters, reads the response body as text and hands it to
 * RegisterTask on the main thread.
 */
package app.callbacks

import app.utils.AppUtils
import com.misavio.diamonddiaryonline.fragments.RegisterFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

suspend fun RegisterFragment.registerCoroutine(params: HashMap<String, Any>) {
    try {
        val body = service.createUser(params)
        val response = body.source().readString(AppUtils.utf8Charset)
        withContext(Dispatchers.Main) {
            RegisterTask(response, this@registerCoroutine, null).invokeSuspend(Unit)
        }
    } catch (e: Exception) {
        // Errors, including ones thrown inside RegisterTask, are reported with mContext and not
        // rethrown.
        AppUtils.reportErrorSuspend(e, mContext)
    }

}
