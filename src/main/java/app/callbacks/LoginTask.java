/*
 * Handles the server reply to a login request as a coroutine body, started through invoke, which
 * builds a fresh task with create and runs invokeSuspend. A reply accepted by
 * AppUtils.handleResponse and parsed as User with response code "1" is stored in preferences,
 * optionally together with a keep-signed-in flag. It then shows a toast, navigates to the home
 * activity and finishes the current activity. Any other reply changes nothing here.
 */
package app.callbacks;

import android.app.Activity;

import com.misavio.diamonddiary.databinding.FragmentLoginBinding;

import kotlin.ResultKt;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.LoginFragment;
import com.misavio.diamonddiaryonline.model.User;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.CoroutineScope;
import app.utils.ToastHelper;
import kotlin.Unit;
import app.utils.AppUtils;

public final class LoginTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Raw JSON reply, both parsed and stored verbatim under "LoginRes".
     */
    public final String response;
    public final LoginFragment fragment;

    public LoginTask(String response, LoginFragment loginFragment, Continuation completion) {
        // Arity 2 matches Function2's scope and continuation arguments.
        super(2, completion);
        this.response = response;
        this.fragment = loginFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoginTask(this.response, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LoginTask task = (LoginTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        ResultKt.throwOnFailure(it);
        LoginFragment loginFragment = this.fragment;
        // requireContextActivity is used here in place of the late-init field that the other tasks
        // read.
        Activity activity = loginFragment.requireContextActivity();
        if (AppUtils.handleResponse(activity, this.response) && Intrinsics.areEqual(AppUtils.fromJson(User.class, this.response).getResponseCode(), "1")) {
            FragmentLoginBinding binding = loginFragment.binding;
            // Throws if the fragment's view binding has already been cleared, for example after
            // its view was destroyed.
            Intrinsics.checkNotNull(binding);
            // keepLogin is only ever written as TRUE here; an unchecked box leaves any earlier
            // value untouched.
            if (binding.cbKeepSignedIn.isChecked()) {
                AppUtils.putPreference(loginFragment.requireContextActivity(), "keepLogin", Boolean.TRUE);
            }
            // Stores the whole reply string, not just selected fields.
            AppUtils.putPreference(loginFragment.requireContextActivity(), "LoginRes", this.response);
            ToastHelper.show(loginFragment.getString(R.string.login_success));
            NavHostFragment.findNavController(loginFragment).navigate(R.id.action_loginFragment_to_homeActivity, null, null);
            // Finishing after navigating removes the login activity from the back stack, so Back
            // from home does not return here.
            loginFragment.requireContextActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
