package app.callbacks

import app.utils.AppUtils
import com.misavio.diamonddiaryonline.fragments.LoginFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

suspend fun LoginFragment.LoginCoroutine(mResult: HashMap<String?, Any?>) {
    try {
        val call = viewModel.login(mResult)
        val mResponse = call.source().readString(AppUtils.utf8Charset)
        withContext(Dispatchers.Main) {
            LoginTask(mResponse, this@LoginCoroutine, null).invokeSuspend(Unit)
        }
    } catch (e: Exception) {
        AppUtils.reportErrorSuspend(e, requireContextActivity())
    }

}
