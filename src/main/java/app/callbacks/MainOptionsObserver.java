/*
 * Observes LiveData values for two screens, with classId picking what each update means. Values 0
 * and 1 expect a Double total from the main options screen and write it, formatted as currency,
 * into the earnings or withdrawals text. Any other value expects the monthly report list for the
 * export sheet. That case switches between the sheet and the empty text, copies the fragment's
 * date range and firstTime into the members adapter, and redraws it. The fragment is cast per
 * case, so classId must match the fragment passed in.
 */
package app.callbacks;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.misavio.diamonddiary.databinding.FragmentExportSheetBinding;
import com.misavio.diamonddiaryonline.fragments.ExportSheetFragment;
import com.misavio.diamonddiaryonline.fragments.MainOptionsFragment;
import com.misavio.diamonddiary.databinding.FragmentMainOptionsBinding;
import kotlin.jvm.internal.Intrinsics;
import app.utils.AppUtils;

import java.util.ArrayList;

public final class MainOptionsObserver implements Observer {
    public final int classId;
    /**
     * Typed as Fragment because two fragment classes share this observer; the case casts it.
     */
    public final Fragment fragment;

    public MainOptionsObserver(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.classId) {
            case 0: {
                MainOptionsFragment mainOptionsFragment = (MainOptionsFragment) this.fragment;
                // Throws ClassCastException if the LiveData carries anything but a Double.
                // String.valueOf on a null Double yields "null", which is then passed to
                // formatCurrency.
                Double total = (Double) value;
                Intrinsics.checkNotNullParameter(mainOptionsFragment, "this$0");
                FragmentMainOptionsBinding binding = mainOptionsFragment.binding;
                Intrinsics.checkNotNull(binding);
                // For example, a total of 1250.5 becomes the string "1250.5" before
                // AppUtils.formatCurrency formats it.
                binding.tvCurrentEarnings.setText(AppUtils.formatCurrency(String.valueOf(total)));
                break;
            }
            case 1: {
                MainOptionsFragment mainOptionsFragment = (MainOptionsFragment) this.fragment;
                Double total = (Double) value;
                Intrinsics.checkNotNullParameter(mainOptionsFragment, "this$0");
                FragmentMainOptionsBinding binding = mainOptionsFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.tvCurrentWithdrawals.setText(AppUtils.formatCurrency(String.valueOf(total)));
                break;
            }
            default: {
                // Any classId other than 0 or 1 lands here, and the cast fails unless an
                // ExportSheetFragment was passed.
                ExportSheetFragment exportSheetFragment = (ExportSheetFragment) this.fragment;
                ArrayList monthlyReport = (ArrayList) value;
                Intrinsics.checkNotNullParameter(exportSheetFragment, "this$0");
                // A non-empty list shows the sheet scroll and hides the empty text, and an empty
                // list does the reverse. A null list throws here.
                if (monthlyReport.size() > 0) {
                    FragmentExportSheetBinding scrollBinding = exportSheetFragment.binding;
                    Intrinsics.checkNotNull(scrollBinding);
                    HorizontalScrollView horizontalScrollView = scrollBinding.hsvMonthlyTrans;
                    // The two views are null-checked and skipped when absent, while the binding
                    // itself must be non-null.
                    if (horizontalScrollView != null) {
                        horizontalScrollView.setVisibility(View.VISIBLE);
                    }
                    FragmentExportSheetBinding textBinding = exportSheetFragment.binding;
                    Intrinsics.checkNotNull(textBinding);
                    TextView textView = textBinding.txtNoData;
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    FragmentExportSheetBinding scrollBinding = exportSheetFragment.binding;
                    Intrinsics.checkNotNull(scrollBinding);
                    HorizontalScrollView horizontalScrollView = scrollBinding.hsvMonthlyTrans;
                    if (horizontalScrollView != null) {
                        horizontalScrollView.setVisibility(View.GONE);
                    }
                    FragmentExportSheetBinding textBinding = exportSheetFragment.binding;
                    Intrinsics.checkNotNull(textBinding);
                    TextView textView = textBinding.txtNoData;
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                }
                // The adapter gets the current firstTime and start and end dates before
                // notifyDataSetChanged, so redrawn rows use the range that was just loaded.
                exportSheetFragment.getMembersSheetAdapter().firstTime = exportSheetFragment.firstTime;
                exportSheetFragment.getMembersSheetAdapter().startDate = exportSheetFragment.startDate;
                exportSheetFragment.getMembersSheetAdapter().endDate = exportSheetFragment.endDate;
                // The adapter redraws even when the list is empty.
                exportSheetFragment.getMembersSheetAdapter().notifyDataSetChanged();
                break;
            }
        }
    }
}
