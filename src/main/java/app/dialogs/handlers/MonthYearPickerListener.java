package app.dialogs.handlers;

/** Marks the screen that receives the month picker's choice (the monthly report sheet). */
public interface MonthYearPickerListener {
}
