package app.events;

import permissions.dispatcher.PermissionRequest;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Forwards a dialog result to a listener. Both kinds behave identically.
 */
public final class DialogClickHandler extends xa.i_2 implements wa.l_2 {
    public final int kind;
    public final PermissionRequest action;

    public DialogClickHandler(PermissionRequest a_2Var, int i) {
        super(1);
        this.kind = i;
        this.action = a_2Var;
    }

    public final void handleResult(MaterialDialog result) {
        int kind = this.kind;
        PermissionRequest action = this.action;
        switch (kind) {
            case 0:
                m5.d_2.l(result, "it");
                // The listener is fetched from action on every click. If it yields null, the click
                // is ignored.
                action.proceed();
                return;
            default:
                m5.d_2.l(result, "it");
                action.proceed();
                return;
        }
    }

    @Override
    public final Object m(Object o) {
        ma.l_2 l2Var = ma.l_2.a;
        switch (this.kind) {
            case 0:
                // Any argument that is not a MaterialDialog throws ClassCastException here.
                handleResult((MaterialDialog) o);
                return l2Var;
            default:
                handleResult((MaterialDialog) o);
                return l2Var;
        }
    }
}
