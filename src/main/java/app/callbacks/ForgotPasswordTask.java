/*
 * Handles the server reply to a password-reset request as a coroutine body. invoke builds a fresh
 * task through create and runs invokeSuspend on it at once. invokeSuspend needs the fragment's
 * activity to be set, checks the reply through AppUtils.handleResponse and parses it as
 * BasicStringRes. Only a response code of "1" shows the confirmation toast and leaves the screen;
 * any other reply leaves the screen as it is.
 */
package app.callbacks;

import android.app.Activity;

import kotlin.ResultKt;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.ForgotPassword;
import com.misavio.diamonddiaryonline.model.BasicStringRes;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.CoroutineScope;
import app.utils.ToastHelper;
import kotlin.Unit;
import app.utils.AppUtils;

public final class ForgotPasswordTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Raw reply text, read twice: once by handleResponse and again by fromJson.
     */
    public final String message;
    public final ForgotPassword fragment;

    public ForgotPasswordTask(String message, ForgotPassword fragment, Continuation completion) {
        // The arity 2 matches the two arguments (scope and continuation) that invoke accepts
        // through Function2.
        super(2, completion);
        this.message = message;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies both captured fields into the new instance, so each run works on its own object
        // with the same reply and fragment.
        return new ForgotPasswordTask(this.message, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy bound to the given completion and runs its body at once; the value
        // returned is always Unit.INSTANCE.
        ForgotPasswordTask task = (ForgotPasswordTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // Rethrows if the resume value is a failed Result; invoke always passes Unit, so that path
        // carries on.
        ResultKt.throwOnFailure(it);
        ForgotPassword forgotPassword = this.fragment;
        Activity activity = forgotPassword.activity;
        // The activity field is assigned late; reading it before then stops with an exception
        // rather than carrying on with null.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // Because of the short-circuit, fromJson only runs when handleResponse returns true, and
        // the code is compared as the string "1", not as a number.
        if (AppUtils.handleResponse(activity, this.message) && Intrinsics.areEqual(AppUtils.fromJson(BasicStringRes.class, this.message).getResponseCode(), "1")) {
            ToastHelper.show(forgotPassword.getString(R.string.pass_sent_to_mail));
            // Pops back to the previous destination only after the toast has been queued.
            NavHostFragment.findNavController(forgotPassword).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
