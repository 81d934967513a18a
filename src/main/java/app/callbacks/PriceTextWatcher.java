package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.misavio.diamonddiaryonline.fragments.AddDiamondsFragment;
import com.misavio.diamonddiary.databinding.FragmentAddDiamondsBinding;
import app.logging.AppLogger;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recomputes one row's total from the watched field, then the grand total and the total diamonds
 * across all rows.
 */
public final class PriceTextWatcher implements TextWatcher {
	/**
	 * Position in totalTextViews and pricesTextViews; it must be a valid index in both lists.
	 */
	public final int index;
	public final AddDiamondsFragment fragment;

	public PriceTextWatcher(AddDiamondsFragment addDiamondsFragment, int i) {
		this.fragment = addDiamondsFragment;
		this.index = i;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		int size;
		String valueOf = String.valueOf(editable);
		// For non-empty text, the row total is the entered value times the row's price, e.g. 12.5
		// × 40 gives "500.0". Empty text sets the row total to "0".
		if (valueOf.length() > 0) {
			try {
				ArrayList arrayList = this.fragment.totalTextViews;
				if (arrayList != null) {
					TextView totalView = (TextView) arrayList.get(this.index);
					// Text that is not a number, such as a lone ".", throws here. The exception is
					// only logged, and the row and grand totals keep their earlier values.
					double parseDouble = Double.parseDouble(valueOf);
					ArrayList pricesTextViews = this.fragment.pricesTextViews;
					if (pricesTextViews == null) {
						Intrinsics.throwUninitializedPropertyAccessException("pricesTextViews");
						throw null;
					}
					totalView.setText(String.valueOf(parseDouble * Double.parseDouble(((TextView) pricesTextViews.get(this.index)).getText().toString())));
					AddDiamondsFragment addDiamondsFragment = this.fragment;
					ArrayList arrayList2 = addDiamondsFragment.totalTextViews;
					if (arrayList2 != null) {
						Iterator it = arrayList2.iterator();
						double d = 0.0d;
						while (it.hasNext()) {
							// Row totals that don't parse count as 0, so one bad row cannot stop
							// the sum.
							Double w = StringsKt.toDoubleOrNull(((TextView) it.next()).getText().toString());
							d += w != null ? w.doubleValue() : 0.0d;
						}
						FragmentAddDiamondsBinding binding = addDiamondsFragment.binding;
						Intrinsics.checkNotNull(binding);
						binding.tvFinalTotal.setText(String.valueOf(d));
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("totalTextViews");
						throw null;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("totalTextViews");
					throw null;
				}
			} catch (Exception e) {
				AppLogger.logException(e);
			}
		} else {
			ArrayList arrayList3 = this.fragment.totalTextViews;
			if (arrayList3 != null) {
				((TextView) arrayList3.get(this.index)).setText("0");
				AddDiamondsFragment addDiamondsFragment2 = this.fragment;
				ArrayList arrayList4 = addDiamondsFragment2.totalTextViews;
				if (arrayList4 != null) {
					Iterator it2 = arrayList4.iterator();
					double d2 = 0.0d;
					while (it2.hasNext()) {
						Double w2 = StringsKt.toDoubleOrNull(((TextView) it2.next()).getText().toString());
						d2 += w2 != null ? w2.doubleValue() : 0.0d;
					}
					FragmentAddDiamondsBinding binding2 = addDiamondsFragment2.binding;
					Intrinsics.checkNotNull(binding2);
					binding2.tvFinalTotal.setText(String.valueOf(d2));
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("totalTextViews");
					throw null;
				}
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("totalTextViews");
				throw null;
			}
		}
		// Runs on every edit, even after a logged parse error. It sums all diamond inputs and
		// skips empty or unparseable ones.
		ArrayList arrayList5 = this.fragment.diamondsEdTexts;
		if (arrayList5 != null) {
			Iterator it3 = arrayList5.iterator();
			double d3 = 0.0d;
			while (it3.hasNext()) {
				String obj = ((EditText) it3.next()).getText().toString();
				if (obj.length() > 0) {
					size = 1;
				} else {
					size = 0;
				}
				if (size != 0) {
					Double w3 = StringsKt.toDoubleOrNull(obj);
					d3 += w3 != null ? w3.doubleValue() : 0.0d;
				}
			}
			FragmentAddDiamondsBinding binding3 = this.fragment.binding;
			Intrinsics.checkNotNull(binding3);
			// Two decimals, e.g. 3 + 1.5 shows "4.50". String.format uses the default locale, so
			// the decimal separator can be a comma.
			String formatted = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d3)}, 1));
			Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
			binding3.tvDiamondsTotal.setText(formatted);
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("diamondsEdTexts");
		throw null;
	}

	/**
	 * Only the final text is used, so the other two callbacks are left empty.
	 */
	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
}
