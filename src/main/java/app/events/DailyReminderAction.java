package app.events;

import com.misavio.diamonddiaryonline.HomeActivity;
import com.misavio.diamonddiaryonline.fragments.ExportSheetFragment;

/**
 * Wraps one of two no-argument calls: kind 0 targets a HomeActivity, and kind 1 targets an
 * ExportSheetFragment.
 */
public final class DailyReminderAction extends xa.h_2 implements wa.a_2 {
    public final int kind;

    public DailyReminderAction(int i, Object obj) {
        super(0, obj, i != 1 ? HomeActivity.class : ExportSheetFragment.class, i != 1 ? "setDailyNotification" : "exportMonthlyReport", i != 1 ? "setDailyNotification()V" : "exportMonthlyReport()V");
        this.kind = i;
    }

    @Override
    public final Object c() {
        ma.l_2 l2Var = ma.l_2.a;
        switch (this.kind) {
            case 0:
                run();
                return l2Var;
            default:
                run();
                return l2Var;
        }
    }

    public final void run() {
        int i = this.kind;
        // This is the receiver passed to super. It must match kind, or the cast below throws.
        Object obj = this.t_2;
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
