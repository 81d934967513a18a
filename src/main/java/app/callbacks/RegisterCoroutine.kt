package app.callbacks

import app.utils.AppUtils
import com.misavio.diamonddiaryonline.fragments.RegisterFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

suspend fun RegisterFragment.RegisterCoroutine(mResult: HashMap<String, Any>) {
    try {
        val call = service.createUser(mResult)
        val mResponse = call.source().readString(AppUtils.utf8Charset)
        withContext(Dispatchers.Main) {
            RegisterTask(mResponse, this@RegisterCoroutine, null).invokeSuspend(Unit)
        }
    } catch (e: Exception) {
        AppUtils.reportErrorSuspend(e, mContext)
    }

}
