package app.events;

import permissions.dispatcher.PermissionRequest;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Lets a permission request proceed when its rationale dialog's button is clicked. Both kinds
 * behave identically.
 */
public final class DialogClickHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final PermissionRequest action;

    public DialogClickHandler(PermissionRequest action, int kind) {
        super(1);
        this.kind = kind;
        this.action = action;
    }

    public final void handleResult(MaterialDialog result) {
        int kind = this.kind;
        PermissionRequest action = this.action;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "it");
                // The request proceeds on every click, without a further check.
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
