package app.events;

import com.misavio.diamonddiaryonline.HomeActivity;
import com.misavio.diamonddiaryonline.fragments.ExportSheetFragment;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

/**
 * Wraps one of two no-argument calls: kind 0 targets a HomeActivity, and kind 1 targets an
 * ExportSheetFragment.
 */
public final class DailyReminderAction extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public DailyReminderAction(int i, Object obj) {
        super(0, obj, i != 1 ? HomeActivity.class : ExportSheetFragment.class, i != 1 ? "setDailyNotification" : "exportMonthlyReport", i != 1 ? "setDailyNotification()V" : "exportMonthlyReport()V", 0);
        this.kind = i;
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
        int i = this.kind;
        // This is the receiver passed to super. It must match kind, or the cast below throws.
        Object obj = this.receiver;
        switch (i) {
            case 0:
                int i2 = HomeActivity.INITIAL_STATE;
                ((HomeActivity) obj).scheduleReminder();
                return;
            default:
                int i3 = ExportSheetFragment.DEFAULT_INDEX;
                ((ExportSheetFragment) obj).exportReport();
                return;
        }
    }
}
