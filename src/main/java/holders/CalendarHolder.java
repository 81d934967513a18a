package holders;

import java.util.Calendar;

/** Holds the reminder's calendar, shared by the settings screen's switch and time listeners. */
public final class CalendarHolder {
    public Calendar calendar;
}
