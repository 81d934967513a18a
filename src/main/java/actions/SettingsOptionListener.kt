/*
 * Opens a picker when a settings row is tapped, chosen by kind, with value as its input. Kind 7
 * shows a MaterialDialog listing R.array.languages and passes each pick to a
 * LanguageSelectListener that holds value as a TextView along with the dialog. Any other kind
 * treats value as a CalendarHolder and opens a TimePickerDialog at its calendar's time. A value of
 * the wrong type for its kind fails with ClassCastException on tap.
 */
package actions

import android.app.TimePickerDialog
import android.view.View
import android.widget.TextView
import app.callbacks.LanguageSelectListener
import app.callbacks.SettingsTimeListener
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.misavio.diamonddiary.R
import com.misavio.diamonddiaryonline.fragments.SettingsFragment
import holders.CalendarHolder
import java.util.Calendar

/**
 * Settings rows that open a picker, chosen by kind: 7 the language list (the pick goes to
 * LanguageSelectListener with the row's label), 8 the reminder's time picker (SettingsTimeListener).
 */
class SettingsOptionListener(
    private val fragment: SettingsFragment,
    private val kind: Int,
    private val value: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 7) {
            val dialog = MaterialDialog(fragment.mContext)
            // Only the three-argument function shape is checked at runtime; its parameter types
            // are not.
            @Suppress("UNCHECKED_CAST")
            val selection = LanguageSelectListener(value as TextView, dialog) as (MaterialDialog, Int, CharSequence) -> Unit
            dialog.show {
                title(R.string.choose_language)
                listItems(R.array.languages, selection = selection)
            }
        } else {
            val reminder = value as CalendarHolder
            val calendar = reminder.calendar
            // false asks the dialog for a 12-hour clock rather than a 24-hour one.
            TimePickerDialog(
                fragment.mContext, SettingsTimeListener(reminder, fragment),
                calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], false
            ).show()
        }
    }
}
