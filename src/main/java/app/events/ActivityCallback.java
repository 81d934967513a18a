package app.events;

import com.misavio.diamonddiaryonline.AuthActivity;
import com.misavio.diamonddiaryonline.HomeActivity;

import app.util.ActivityCallbackFunction;

/**
 * One callback shared by two screens. Index 0 is for AuthActivity and any other index for
 * HomeActivity. Both just pass the argument to handler.
 */
public final class ActivityCallback implements y6.c_2 {

    public final int index;
    public final wa.l_2 handler;

    public ActivityCallback(int index, ActivityCallbackFunction handler) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public final void f(Object p0) {
        int index = this.index;
        wa.l_2 handler = this.handler;
        switch (index) {
            case 0: {
                int initialState = AuthActivity.INITIAL_STATE;
                m5.d_2.l(handler, "$tmp0");
                handler.m(p0);
                return;
            }
            default: {
                int initialState = HomeActivity.INITIAL_STATE;
                m5.d_2.l(handler, "$tmp0");
                handler.m(p0);
                return;
            }
        }
    }
}
