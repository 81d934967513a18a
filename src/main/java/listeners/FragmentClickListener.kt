/*
 * Reads one screen's input fields into a request map and starts that screen's network call; the
 * kind number decides which screen target is cast to. Kind 6 sends a member through ApiClient and
 * hands the reply to an AddMemberCallback. Kind 7, and every other kind, runs the forgot-password
 * or the login coroutine on Dispatchers.IO inside the fragment's lifecycleScope. Each branch shows
 * the loading dialog before its request starts.
 */
package listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.callbacks.forgotPasswordCoroutine
import app.callbacks.loginCoroutine
import app.dialogs.handlers.AddMemberCallback
import app.network.ApiClient
import app.utils.AppUtils
import com.misavio.diamonddiaryonline.dialogFragments.AddMemberDialogFragment
import com.misavio.diamonddiaryonline.fragments.ForgotPassword
import com.misavio.diamonddiaryonline.fragments.LoginFragment
import com.misavio.diamonddiaryonline.model.Member
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Button handlers of three screens, chosen by kind: 6 saves a member (add or edit), 7 asks for a
 * forgotten password, 8 signs in.
 */
class FragmentClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind other than 6 and 7 is taken as sign-in, so target must then be a LoginFragment
        // or the cast throws ClassCastException.
        when (kind) {
            6 -> {
                val fragment = target as AddMemberDialogFragment
                val activity = fragment.getHostActivity()
                val binding = fragment.binding!!
                // An edit passes the member in the fragment's arguments under "member"; a missing
                // argument means a new member.
                val member = fragment.arguments?.getSerializable("member") as Member?
                val map = HashMap<String, Any>()
                map["uid"] = AppUtils.getUid(activity)
                map["access_token"] = AppUtils.getAccessToken(activity)
                // Number and name are trimmed, and empty values are sent as they are, with no
                // check here.
                map["m_no"] = binding.edtMNo.text.toString().trim()
                map["m_name"] = binding.edtMName.text.toString().trim()
                AppUtils.showLoadingDialog(activity)
                // A create sends the map without "mid", while an update adds the member's mid. The
                // last argument, 0 or 1, tells AddMemberCallback which of the two calls it
                // answers.
                if (member == null) {
                    ApiClient.getService(activity).createMember(map).enqueue(AddMemberCallback(fragment, activity, 0))
                } else {
                    map["mid"] = member.mid
                    ApiClient.getService(activity).updateMember(map).enqueue(AddMemberCallback(fragment, activity, 1))
                }
            }
            7 -> {
                val fragment = target as ForgotPassword
                // The trimmed email is kept on the fragment as well as put in the map.
                fragment.email = fragment.binding.edtForPassEmail.text.toString().trim()
                val map = HashMap<String?, Any?>()
                map["email"] = fragment.email
                AppUtils.showLoadingDialog(fragment.activity)
                // Because lifecycleScope is tied to the fragment, the request is cancelled if the
                // fragment is destroyed first.
                fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.forgotPasswordCoroutine(map) }
            }
            else -> {
                val fragment = target as LoginFragment
                val binding = fragment.binding
                fragment.email = binding.edtEmail.text.toString().trim()
                // Unlike the email, the password is not trimmed, so leading or trailing spaces
                // stay part of it.
                fragment.password = binding.edtPassword.text.toString()
                val map = HashMap<String?, Any?>()
                map["email"] = fragment.email
                map["password"] = fragment.password
                AppUtils.showLoadingDialog(fragment.requireContextActivity())
                fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.loginCoroutine(map) }
            }
        }
    }
}
