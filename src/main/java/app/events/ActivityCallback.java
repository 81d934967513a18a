/*
 * Adapts a Play services success callback to a Kotlin one-argument function, so each success
 * result is handed to the stored handler. The index picks a switch branch, but both branches do
 * the same thing.
 */
package app.events;

import com.misavio.diamonddiaryonline.AuthActivity;
import com.misavio.diamonddiaryonline.HomeActivity;

import app.util.ActivityCallbackFunction;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityCallback implements OnSuccessListener<Object> {

    public final int index;
    public final Function1 handler;

    public ActivityCallback(int index, ActivityCallbackFunction handler) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object result) {
        int index = this.index;
        Function1 handler = this.handler;
        switch (index) {
            case 0: {
                // Both cases run the same check and call: the check throws if handler is null,
                // otherwise the handler receives the result unchanged.
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(result);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(result);
                return;
            }
        }
    }
}
