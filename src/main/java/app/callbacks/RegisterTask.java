package app.callbacks;

import android.app.Activity;

import com.google.android.gms.internal.measurement.o3_2;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.RegisterFragment;
import com.misavio.diamonddiaryonline.model.User;
import com.kaopiz.kprogresshud.f_2;

import coroutine.SuspendBlock;
import functions.TwoArgFunction;
import resume.Completion;
import runtime.Intrinsics;
import scope.NavHelper;
import scope.TaskScope;
import toast.ToastHelper;
import unit.UnitValue;
import app.utils.AppUtils;

/**
 * Handles the registration response on the task scope for RegisterFragment.
 */
public final class RegisterTask extends SuspendBlock implements TwoArgFunction {

    public final String $message;
    public final RegisterFragment this$0;

    public RegisterTask(String message, RegisterFragment fragment, Completion completion) {
        super(2, completion);
        this.$message = message;
        this.this$0 = fragment;
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        return new RegisterTask(this.$message, this.this$0, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RegisterTask task = (RegisterTask) create((TaskScope) p1, (Completion) p2);
        UnitValue result = UnitValue.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        o3_2.t(it);
        f_2 progressHud = AppUtils.progressHud;
        RegisterFragment registerFragment = this.this$0;
        Activity activity = registerFragment.mContext;
        // Reading mContext before it is set stops with an exception naming the property rather
        // than carrying on with null.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        String str = this.$message;
        // The toast and nav controller call run only when handleResponse accepts the text and the
        // User code equals "1". Unlike login, the response is not stored.
        if (AppUtils.handleResponse(activity, str) && Intrinsics.areEqual(((User) AppUtils.fromJson(User.class, str)).getResponseCode(), "1")) {
            ToastHelper.show(registerFragment.getString(R.string.ac_created));
            NavHelper.findNavController(registerFragment).k();
        }
        return UnitValue.INSTANCE;
    }
}
