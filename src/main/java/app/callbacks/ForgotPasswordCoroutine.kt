package app.callbacks

import app.utils.AppUtils
import com.misavio.diamonddiaryonline.fragments.ForgotPassword
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

suspend fun ForgotPassword.ForgotPasswordCoroutine(mResult: HashMap<String?, Any?>) {
    try {
        val call = apiClientInterface.forgotPass(mResult)
        val mResponse = call.source().readString(AppUtils.apiResponseCharset)
        withContext(Dispatchers.Main) {
            ForgotPasswordTask(mResponse)
        }
    } catch (e: Exception) {
        AppUtils.reportErrorSuspend(e, mContext)
    }

}
