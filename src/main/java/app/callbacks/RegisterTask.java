/*
 * Handles the server reply to a registration request as a coroutine body, started by invoke
 * through create and invokeSuspend. It requires the fragment's mContext to be set, checks the
 * reply with AppUtils.handleResponse and parses it as User. A response code of "1" shows an
 * account-created toast and pops back; any other reply leaves the screen unchanged.
 */
package app.callbacks;

import android.app.Activity;

import kotlin.ResultKt;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.RegisterFragment;
import com.misavio.diamonddiaryonline.model.User;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import app.utils.ToastHelper;
import kotlin.Unit;
import app.utils.AppUtils;

public final class RegisterTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String message;
    public final RegisterFragment fragment;

    public RegisterTask(String message, RegisterFragment fragment, Continuation completion) {
        // Arity 2 matches Function2's scope and continuation arguments.
        super(2, completion);
        this.message = message;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RegisterTask(this.message, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is passed on uncast here, unlike the other tasks, which cast it to
        // CoroutineScope.
        RegisterTask task = (RegisterTask) create(scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        ResultKt.throwOnFailure(it);
        RegisterFragment registerFragment = this.fragment;
        Activity activity = registerFragment.mContext;
        // An unset mContext throws instead of passing null to handleResponse.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // The short-circuit means the reply is parsed only after handleResponse accepts it.
        if (AppUtils.handleResponse(activity, this.message) && Intrinsics.areEqual(AppUtils.fromJson(User.class, this.message).getResponseCode(), "1")) {
            ToastHelper.show(registerFragment.getString(R.string.ac_created));
            // Returns to the previous destination instead of signing the user in, unlike
            // LoginTask.
            NavHostFragment.findNavController(registerFragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
