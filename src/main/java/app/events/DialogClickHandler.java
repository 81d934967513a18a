package app.events;

/**
 * Forwards a dialog result to a listener. Both kinds behave identically.
 */
public final class DialogClickHandler extends xa.i_2 implements wa.l_2 {
    public final int kind;
    public final bc.a_2 action;

    public DialogClickHandler(bc.a_2 a_2Var, int i) {
        super(1);
        this.kind = i;
        this.action = a_2Var;
    }

    public final void handleResult(p2.d_2 result) {
        int kind = this.kind;
        bc.a_2 action = this.action;
        switch (kind) {
            case 0:
                m5.d_2.l(result, "it");
                // The listener is fetched from action on every click. If it yields null, the click
                // is ignored.
                wa.a_2 listener = (wa.a_2) ((cc.b_2) action).a.get();
                if(listener != null)
                listener.c();
                return;
            default:
                m5.d_2.l(result, "it");
                wa.a_2 listener1 = (wa.a_2) ((cc.b_2) action).a.get();
                if(listener1 != null)
                listener1.c();
                return;
        }
    }

    @Override
    public final Object m(Object o) {
        ma.l_2 l2Var = ma.l_2.a;
        switch (this.kind) {
            case 0:
                // Any argument that is not a p2.d_2 throws ClassCastException here.
                handleResult((p2.d_2) o);
                return l2Var;
            default:
                handleResult((p2.d_2) o);
                return l2Var;
        }
    }
}
