package app.callbacks

import app.utils.AppUtils
import com.misavio.diamonddiaryonline.fragments.ForgotPassword
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

suspend fun ForgotPassword.ForgotPasswordCoroutine(mResult: HashMap<String?, Any?>) {
    try {
        val call = viewModel.forgotPass(mResult)
        val mResponse = call.source().readString(AppUtils.utf8Charset)
        withContext(Dispatchers.Main) {
            ForgotPasswordTask(mResponse, this@ForgotPasswordCoroutine, null).invokeSuspend(Unit)
        }
    } catch (e: Exception) {
        AppUtils.reportErrorSuspend(e, activity)
    }

}
