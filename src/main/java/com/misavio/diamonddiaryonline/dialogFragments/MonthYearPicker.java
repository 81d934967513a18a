/*
 * Shows a dialog with two number pickers under a custom action bar titled with the choose-month
 * string: one over the twelve entries of a months string array, one over the years 2000 to 2099.
 * onCreateView inflates and binds the layout. onViewCreated seeds both pickers from the "month"
 * and "year" arguments and wires the Cancel and OK buttons. onStart and onResume then adjust the
 * dialog window. The binding field is set in onCreateView and cleared in onDestroyView, so code
 * that uses it must run between those two calls.
 */
package com.misavio.diamonddiaryonline.dialogFragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.misavio.diamonddiary.databinding.FragmentMonthYearPickerBinding;

import com.misavio.diamonddiary.R;

import app.dialogs.handlers.MonthYearPickerClickListener;
import app.dialogs.handlers.MonthYearPickerListener;

import com.misavio.diamonddiary.databinding.CustomActionBarBinding;

import androidx.viewbinding.ViewBindings;

public final class MonthYearPicker extends DialogFragment {
    /**
     * Static, so one listener value is shared by every instance of this dialog rather than held
     * per dialog.
     */
    public static MonthYearPickerListener pickerListener;
    public FragmentMonthYearPickerBinding binding;

    /**
     * Filled from the arguments in onViewCreated and used to set the pickers' starting values;
     * being public, they can be read from outside the class.
     */
    public int selectedMonth;
    public int selectedYear;


    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in order, and missingId is moved to the next ID before
        // each lookup. If any lookup returns null, control falls through to the throw with the ID
        // of the first missing view. For example, a layout without btnOk yields "Missing required
        // view with ID: " followed by btnOk's resource name.
        View view = inflater.inflate(R.layout.fragment_month_year_picker, container, false);
        int missingId = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnOk;
            Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btnOk);
            if (btnOk != null) {
                missingId = R.id.customActionbar;
                View customActionbar = ViewBindings.findChildViewById(view, R.id.customActionbar);
                if (customActionbar != null) {
                    CustomActionBarBinding actionBarBinding = CustomActionBarBinding.bind(customActionbar);
                    missingId = R.id.monthPicker;
                    NumberPicker monthPicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.monthPicker);
                    if (monthPicker != null) {
                        missingId = R.id.yearPicker;
                        NumberPicker yearPicker = (NumberPicker) ViewBindings.findChildViewById(view,
                                R.id.yearPicker);
                        if (yearPicker != null) {
                            // The root is cast to LinearLayout, so the layout's root element must
                            // be one or this line throws ClassCastException.
                            binding = new FragmentMonthYearPickerBinding((LinearLayout) view, btnCancel, btnOk,
                                    actionBarBinding, monthPicker, yearPicker);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold destroyed views; nothing may read binding after
        // this point.
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Stretches the dialog to full width while its height follows the content; skipped
                // when the fragment has no dialog or the dialog has no window.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.customActionbar.ivBack.setVisibility(View.GONE);
        binding.customActionbar.tvTitle.setText(getString(R.string.choose_month));
        // Expects arguments with "month" as a 0-based index. A missing key or bundle reads as 0,
        // the first entry.
        selectedMonth = getArguments() != null ? getArguments().getInt("month", 0) : 0;
        selectedYear = getArguments() != null ? getArguments().getInt("year", 0) : 0;
        // The indices 0 to 11 line up with a twelve-entry months array, so a month argument of 4
        // shows the fifth string.
        binding.monthPicker.setMinValue(0);
        binding.monthPicker.setMaxValue(11);

        // months stays null when there is no context or resources, and setDisplayedValues(null)
        // then makes the picker show the plain numbers 0 to 11.
        String[] months = null;
        Context context = getContext();
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                months = resources.getStringArray(R.array.months);
            }
        }
        binding.monthPicker.setDisplayedValues(months);
        binding.monthPicker.setValue(selectedMonth);

        // 2000 to 2099 gives 100 selectable years.
        binding.yearPicker.setMinValue(2000);
        binding.yearPicker.setMaxValue(2099);
        binding.yearPicker.setValue(selectedYear);

        // Both buttons use the same listener class and are told apart by its second argument: 0
        // for Cancel and 1 for OK.
        binding.btnCancel.setOnClickListener(new MonthYearPickerClickListener(this, 0));
        binding.btnOk.setOnClickListener(new MonthYearPickerClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any exception thrown while reaching the dialog's window is caught and printed, so
        // onResume still completes.
        try {
            Dialog dialog = getDialog();
            WindowManager.LayoutParams layoutParams =
                    dialog != null && dialog.getWindow() != null ? dialog.getWindow().getAttributes() : null;
            if (layoutParams != null)
                layoutParams.windowAnimations = R.style.DialogAnimation;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
