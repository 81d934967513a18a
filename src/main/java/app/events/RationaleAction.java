/*
 * Kotlin function object that shows a permission rationale dialog for a PermissionRequest. Kind 0
 * targets HomeActivity and the notification permission; kind 1 targets ExportSheetFragment and
 * storage. The constructor hands FunctionReferenceImpl the matching class, method name and
 * signature. invoke forwards each call to showRationale, which builds and shows the dialog on the
 * receiver's context.
 */
package app.events;

import permissions.dispatcher.PermissionRequest;

import com.afollestad.materialdialogs.MaterialDialog;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.HomeActivity;
import com.misavio.diamonddiaryonline.fragments.ExportSheetFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import com.afollestad.materialdialogs.ModalDialog;

public final class RationaleAction extends FunctionReferenceImpl implements Function1 {

    public final int kind;

    public RationaleAction(int kind, Object receiver) {
        // Any kind other than 1 describes the HomeActivity notification method.
        super(1, receiver, (kind != 1) ? HomeActivity.class : ExportSheetFragment.class,
                (kind != 1) ? "showRationaleForNotification" : "showRationaleForStorage",
                (kind != 1) ? "showRationaleForNotification(Lpermissions/dispatcher/PermissionRequest;)V"
                        : "showRationaleForStorage(Lpermissions/dispatcher/PermissionRequest;)V", 0);
        this.kind = kind;
    }

    /**
     * Each dialog gets the permission-required title and a kind-specific explanation. Its OK
     * button is wired to a DialogClickHandler around the request; its Cancel button has no click
     * handler.
     */
    public final void showRationale(PermissionRequest request) {
        Integer cancel = R.string.cancel;
        Integer ok = R.string.ok;
        Integer permissionRequired = R.string.permission_required;
        ModalDialog behavior = ModalDialog.INSTANCE;
        int kind = this.kind;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(request, "p0");
                HomeActivity activity = (HomeActivity) receiver;
                // Uses the activity from getActivity as the dialog context; the fragment branch
                // uses requireContext, which throws if the fragment is not attached.
                MaterialDialog builder = new MaterialDialog(activity.getActivity(), behavior);
                builder.title(permissionRequired, null);
                builder.message(R.string.notification_perm_explanation, null, null);
                builder.positiveButton(ok, null, new DialogClickHandler(request, 0));
                builder.negativeButton(cancel, null, null);
                builder.show();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(request, "p0");
                ExportSheetFragment fragment = (ExportSheetFragment) receiver;
                MaterialDialog builder = new MaterialDialog(fragment.requireContext(), behavior);
                builder.title(permissionRequired, null);
                builder.message(R.string.ext_storage_perm_explanation, null, null);
                builder.positiveButton(ok, null, new DialogClickHandler(request, 1));
                builder.negativeButton(cancel, null, null);
                builder.show();
                return;
            }
        }
    }

    @Override
    public final Unit invoke(Object request) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                showRationale((PermissionRequest) request);
                return unit;
            }
            default: {
                showRationale((PermissionRequest) request);
                return unit;
            }
        }
    }
}
