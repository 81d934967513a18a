/*
 * Wraps a no-argument call on a receiver as a Kotlin function reference. invoke delegates to run
 * and returns Unit. For kind 0, run calls scheduleReminder on a HomeActivity receiver; for any
 * other kind, it calls exportReport on an ExportSheetFragment receiver.
 */
package app.events;

import com.misavio.diamonddiaryonline.HomeActivity;
import com.misavio.diamonddiaryonline.fragments.ExportSheetFragment;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class DailyReminderAction extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public DailyReminderAction(int kind, Object receiver) {
        // The reflective metadata names ExportSheetFragment.exportMonthlyReport for kind 1 and
        // HomeActivity.setDailyNotification for every other kind. Arity 0 matches Function0.
        super(0, receiver, kind != 1 ? HomeActivity.class : ExportSheetFragment.class, kind != 1 ? "setDailyNotification" : "exportMonthlyReport", kind != 1 ? "setDailyNotification()V" : "exportMonthlyReport()V", 0);
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }

    public final void run() {
        int kind = this.kind;
        // receiver is the object given to the constructor. The casts below throw
        // ClassCastException if its type does not suit the kind.
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                ((HomeActivity) receiver).scheduleReminder();
                return;
            default:
                ((ExportSheetFragment) receiver).exportReport();
                return;
        }
    }
}
