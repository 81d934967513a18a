package app.events;

import permissions.dispatcher.PermissionRequest;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a dialog result to a listener. Both kinds behave identically.
 */
public final class DialogClickHandler extends Lambda<Unit> implements Function1<Object, Unit> {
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
                Intrinsics.checkNotNullParameter(result, "it");
                // The listener is fetched from action on every click. If it yields null, the click
                // is ignored.
                action.proceed();
                return;
            default:
                Intrinsics.checkNotNullParameter(result, "it");
                action.proceed();
                return;
        }
    }

    @Override
    public final Unit invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Any argument that is not a MaterialDialog throws ClassCastException here.
                handleResult((MaterialDialog) o);
                return unit;
            default:
                handleResult((MaterialDialog) o);
                return unit;
        }
    }
}
