package listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.misavio.diamonddiaryonline.fragments.AddDiamondsFragment;
import com.misavio.diamonddiaryonline.fragments.AddWithdrawalFragment;

import java.util.Calendar;

import app.callbacks.DatePickerListener;
import app.utils.AppUtils;

/**
 * Opens the date picker on the entry screens' date: kind 5 for add diamonds, kind 6 for add
 * withdrawal. The picked date goes to the screen's calendar through DatePickerListener.
 */
public final class ClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;
    public final TextView dateView;

    public ClickListener(Fragment fragment, int kind, TextView dateView) {
        this.fragment = fragment;
        this.kind = kind;
        this.dateView = dateView;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = kind == 5 ? ((AddDiamondsFragment) fragment).calendar
                : ((AddWithdrawalFragment) fragment).calendar;
        new DatePickerDialog(fragment.requireContext(), AppUtils.getDatePickerTheme(fragment.requireActivity()),
                new DatePickerListener(fragment, dateView, kind == 5 ? 0 : 1), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
