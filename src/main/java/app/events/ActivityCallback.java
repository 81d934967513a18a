package app.events;

import com.misavio.diamonddiaryonline.AuthActivity;
import com.misavio.diamonddiaryonline.HomeActivity;

import app.util.ActivityCallbackFunction;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback shared by two screens. Index 0 is for AuthActivity and any other index for
 * HomeActivity. Both just pass the argument to handler.
 */
public final class ActivityCallback implements OnSuccessListener<Object> {

    public final int index;
    public final Function1 handler;

    public ActivityCallback(int index, ActivityCallbackFunction handler) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object p0) {
        int index = this.index;
        Function1 handler = this.handler;
        switch (index) {
            case 0: {
                int initialState = AuthActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(p0);
                return;
            }
            default: {
                int initialState = HomeActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(p0);
                return;
            }
        }
    }
}
