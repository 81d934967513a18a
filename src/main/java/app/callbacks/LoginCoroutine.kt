package app.callbacks

import app.utils.AppUtils
import com.misavio.diamonddiaryonline.fragments.LoginFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

suspend fun LoginFragment.LoginCoroutine(mResult: HashMap<String?, Any?>) {
    try {
        val call = apiClientInterface.login(mResult)
        val mResponse = call.source().readString(AppUtils.apiResponseCharset)
        withContext(Dispatchers.Main) {
            LoginTask(mResponse)
        }
    } catch (e: Exception) {
        AppUtils.reportErrorSuspend(e, requireContextActivity())
    }

}
