/*
 * Recomputes the add-diamonds totals whenever one row's diamonds input changes. The watcher for a
 * row multiplies the entered count by that row's price text and writes the result to the row's
 * total view. It then sums every row total into tvFinalTotal, and sums every non-empty diamonds
 * input into tvDiamondsTotal with two decimals. It relies on the fragment's totalTextViews,
 * pricesTextViews and diamondsEdTexts lists being filled in the same row order, with index inside
 * their range.
 */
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
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class PriceTextWatcher implements TextWatcher {
	/**
	 * This row position is used to index all three parallel fragment lists.
	 */
	public final int index;
	public final AddDiamondsFragment fragment;

	public PriceTextWatcher(AddDiamondsFragment fragment, int index) {
		this.fragment = fragment;
		this.index = index;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		boolean hasText;
		String text = String.valueOf(editable);
		// For non-empty text, row total = entered × price. For example, entered 12 with price text
		// 2.5 sets the row's total view to "30.0".
		if (text.length() > 0) {
			try {
				ArrayList totalViews = this.fragment.totalTextViews;
				if (totalViews != null) {
					TextView totalView = (TextView) totalViews.get(this.index);
					double entered = Double.parseDouble(text);
					ArrayList pricesTextViews = this.fragment.pricesTextViews;
					if (pricesTextViews == null) {
						Intrinsics.throwUninitializedPropertyAccessException("pricesTextViews");
						throw null;
					}
					totalView.setText(String.valueOf(entered * Double.parseDouble(((TextView) pricesTextViews.get(this.index)).getText().toString())));
					AddDiamondsFragment addDiamondsFragment = this.fragment;
					ArrayList rowTotals = addDiamondsFragment.totalTextViews;
					if (rowTotals != null) {
						// Row totals that do not parse, such as empty text, count as 0. So rows
						// "30.0", "12.5" and "" give a final total of 42.5.
						Iterator it = rowTotals.iterator();
						double total = 0.0d;
						while (it.hasNext()) {
							Double rowTotal = StringsKt.toDoubleOrNull(((TextView) it.next()).getText().toString());
							total += rowTotal != null ? rowTotal.doubleValue() : 0.0d;
						}
						FragmentAddDiamondsBinding binding = addDiamondsFragment.binding;
						Intrinsics.checkNotNull(binding);
						binding.tvFinalTotal.setText(String.valueOf(total));
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("totalTextViews");
						throw null;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("totalTextViews");
					throw null;
				}
			} catch (Exception e) {
				// A parse error or missing list in this branch is only logged, and the diamonds
				// total below is still recomputed.
				AppLogger.logException(e);
			}
		} else {
			// Cleared input sets this row's total to "0" and re-sums the final total. A missing
			// list here is not caught and propagates to the caller.
			ArrayList totalViews = this.fragment.totalTextViews;
			if (totalViews != null) {
				((TextView) totalViews.get(this.index)).setText("0");
				AddDiamondsFragment addDiamondsFragment = this.fragment;
				ArrayList rowTotals = addDiamondsFragment.totalTextViews;
				if (rowTotals != null) {
					Iterator it = rowTotals.iterator();
					double total = 0.0d;
					while (it.hasNext()) {
						Double rowTotal = StringsKt.toDoubleOrNull(((TextView) it.next()).getText().toString());
						total += rowTotal != null ? rowTotal.doubleValue() : 0.0d;
					}
					FragmentAddDiamondsBinding binding = addDiamondsFragment.binding;
					Intrinsics.checkNotNull(binding);
					binding.tvFinalTotal.setText(String.valueOf(total));
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("totalTextViews");
					throw null;
				}
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("totalTextViews");
				throw null;
			}
		}
		// The diamonds total is built from the raw inputs, not from the row totals. Inputs that
		// are empty or not numeric add 0, so "3", "" and "1.5" give 4.50.
		ArrayList diamondInputs = this.fragment.diamondsEdTexts;
		if (diamondInputs != null) {
			Iterator it = diamondInputs.iterator();
			double diamonds = 0.0d;
			while (it.hasNext()) {
				String input = ((EditText) it.next()).getText().toString();
				if (input.length() > 0) {
					hasText = true;
				} else {
					hasText = false;
				}
				if (hasText) {
					Double value = StringsKt.toDoubleOrNull(input);
					diamonds += value != null ? value.doubleValue() : 0.0d;
				}
			}
			FragmentAddDiamondsBinding binding = this.fragment.binding;
			Intrinsics.checkNotNull(binding);
			// String.format uses the default locale, so the decimal separator shown follows the
			// device's language settings.
			String formatted = String.format("%.2f", diamonds);
			Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
			binding.tvDiamondsTotal.setText(formatted);
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("diamondsEdTexts");
		throw null;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
