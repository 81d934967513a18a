package app.callbacks;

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

/**
 * One observer class serves three streams, chosen by classId. With 0 or 1 the fragment must be a
 * MainOptionsFragment, and with any other value an ExportSheetFragment; a mismatch fails the cast.
 */
public final class MainOptionsObserver implements Observer {
    public final int classId;
    public final Fragment fragment;

    public MainOptionsObserver(Fragment fragment, int i) {
        this.classId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0: {
                MainOptionsFragment this$0 = (MainOptionsFragment) this.fragment;
                // Shows the primary total. The Double passes through String.valueOf, so a null
                // value reaches formatCurrency as the text "null".
                Double t = (Double) obj;
                int i = MainOptionsFragment.DEFAULT_OPTION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentMainOptionsBinding binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                binding.tvCurrentEarnings.setText(AppUtils.formatCurrency(String.valueOf(t)));
                break;
            }
            case 1: {
                MainOptionsFragment this$0 = (MainOptionsFragment) this.fragment;
                // Same as case 0 but writes the secondary total.
                Double t = (Double) obj;
                int i = MainOptionsFragment.DEFAULT_OPTION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentMainOptionsBinding binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                binding.tvCurrentWithdrawals.setText(AppUtils.formatCurrency(String.valueOf(t)));
                break;
            }
            default: {
                ExportSheetFragment exportSheetFragment = (ExportSheetFragment) this.fragment;
                ArrayList arrayList = (ArrayList) obj;
                int i = ExportSheetFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(exportSheetFragment, "this$0");
                // A non-empty list shows the sheet scroll and hides the empty text, and an empty
                // list does the reverse (0 is VISIBLE, 8 is GONE). A null list throws here.
                if (arrayList.size() > 0) {
                    FragmentExportSheetBinding scrollBinding = exportSheetFragment.binding;
                    Intrinsics.checkNotNull(scrollBinding);
                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) scrollBinding.hsvMonthlyTrans;
                    // Either view may be absent from the binding; a missing one is skipped.
                    if (horizontalScrollView != null) {
                        horizontalScrollView.setVisibility(0);
                    }
                    FragmentExportSheetBinding textBinding = exportSheetFragment.binding;
                    Intrinsics.checkNotNull(textBinding);
                    TextView textView = (TextView) textBinding.txtNoData;
                    if (textView != null) {
                        textView.setVisibility(8);
                    }
                } else {
                    FragmentExportSheetBinding scrollBinding = exportSheetFragment.binding;
                    Intrinsics.checkNotNull(scrollBinding);
                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) scrollBinding.hsvMonthlyTrans;
                    if (horizontalScrollView != null) {
                        horizontalScrollView.setVisibility(8);
                    }
                    FragmentExportSheetBinding textBinding = exportSheetFragment.binding;
                    Intrinsics.checkNotNull(textBinding);
                    TextView textView = (TextView) textBinding.txtNoData;
                    if (textView != null) {
                        textView.setVisibility(0);
                    }
                }
                // The adapter takes the fragment's current firstTime, startDate and endDate before
                // the full refresh. This runs whether the list was empty or not.
                exportSheetFragment.getMembersSheetAdapter().firstTime = exportSheetFragment.firstTime;
                exportSheetFragment.getMembersSheetAdapter().startDate = exportSheetFragment.startDate;
                exportSheetFragment.getMembersSheetAdapter().endDate = exportSheetFragment.endDate;
                exportSheetFragment.getMembersSheetAdapter().notifyDataSetChanged();
                break;
            }
        }
    }
}
