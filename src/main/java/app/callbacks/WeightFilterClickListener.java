/*
 * Handles the buttons of the weight-filter screen. Action 0 goes back. Any other action reads each
 * row's from, to and price inputs into a PricesRes and stores it on the fragment. It then posts
 * the prices as JSON, with the user's uid and access token, through savePrices. The reply goes to
 * an ApiResponseCallback constructed with 3. The three input lists are read by the same row index,
 * so toEdtTexts and pricesEdtTexts need at least as many entries as fromEdtTexts.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;

import app.utils.AppUtils;
import app.network.ApiClient;
import com.misavio.diamonddiaryonline.fragments.SaveWeightFilterFragment;
import com.misavio.diamonddiaryonline.model.Price;
import com.misavio.diamonddiaryonline.model.PricesRes;
import app.utils.ToastHelper;
import com.google.gson.Gson;
import app.logging.AppLogger;
import navigation.NavigationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class WeightFilterClickListener implements View.OnClickListener {
	// 0: navigate back, otherwise: collect and upload the price ranges
	public final int action;
	public final SaveWeightFilterFragment fragment;

	public WeightFilterClickListener(SaveWeightFilterFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		SaveWeightFilterFragment saveWeightFilterFragment = this.fragment;
		switch (this.action) {
			case 0:
				Intrinsics.checkNotNullParameter(saveWeightFilterFragment, "this$0");
				NavigationUtils.findNavController(saveWeightFilterFragment).navigateUp();
				return;
			default:
				Intrinsics.checkNotNullParameter(saveWeightFilterFragment, "this$0");
				ArrayList fromInputs = saveWeightFilterFragment.fromEdtTexts;
				if (fromInputs != null) {
					ArrayList toInputs = saveWeightFilterFragment.toEdtTexts;
					if (toInputs != null) {
						ArrayList priceInputs = saveWeightFilterFragment.pricesEdtTexts;
						if (priceInputs != null) {
							PricesRes pricesRes = new PricesRes();
							int size = fromInputs.size();
							// The row count comes from fromEdtTexts alone. A shorter toEdtTexts or
							// pricesEdtTexts makes get throw inside the try, and that row then
							// takes the catch path.
							for (int row = 0; row < size; row++) {
								try {
									Object fromInput = fromInputs.get(row);
									Intrinsics.checkNotNullExpressionValue(fromInput, "fromEdtTexts[i]");
									double from = AppUtils.getEditDouble((EditText) fromInput);
									Object toInput = toInputs.get(row);
									Intrinsics.checkNotNullExpressionValue(toInput, "toEdtTexts[i]");
									double to = AppUtils.getEditDouble((EditText) toInput);
									Object priceInput = priceInputs.get(row);
									Intrinsics.checkNotNullExpressionValue(priceInput, "pricesEdtTexts[i]");
									double rate = AppUtils.getEditDouble((EditText) priceInput);
									// Each row becomes Price(from, to, rate); for example, inputs
									// 0.5, 1.0 and 200 give one entry holding those three values.
									Price price = new Price(from, to, rate);
									ArrayList<Price> prices = pricesRes.getPrices();
									// If the PricesRes list is null, the row is dropped without
									// any error.
									if (prices != null) {
										prices.add(price);
									}
								} catch (Exception e) {
									// A row that fails is reported in a toast and logged, then
									// added as a 0, 0, 0 entry. This keeps the entry count equal
									// to the row count whenever the list exists.
									ToastHelper.show(e.getLocalizedMessage());
									AppLogger.logException(e);
									ArrayList<Price> prices = pricesRes.getPrices();
									if (prices != null) {
										prices.add(new Price(0.0d, 0.0d, 0.0d));
									}
								}
							}
							saveWeightFilterFragment.prices = pricesRes;
							AppUtils.showLoadingDialog(saveWeightFilterFragment.mContext);
							Gson gson = new Gson();
							PricesRes savedPrices = saveWeightFilterFragment.prices;
							if (savedPrices != null) {
								// Only the list of prices is serialised, not the whole PricesRes,
								// and the JSON is logged at debug level.
								String json = gson.toJson(savedPrices.getPrices());
								AppLogger.logDebug(json);
								HashMap<String, Object> params = new HashMap<>();
								params.put("uid", AppUtils.getUid(saveWeightFilterFragment.mContext));
								params.put("access_token", AppUtils.getAccessToken(saveWeightFilterFragment.mContext));
								Intrinsics.checkNotNullExpressionValue(json, "prices");
								params.put("prices", json);
								// enqueue sends the request asynchronously, so the click handler
								// returns before any reply arrives.
								ApiClient.getService(saveWeightFilterFragment.mContext).savePrices(params).enqueue(new ApiResponseCallback(saveWeightFilterFragment, saveWeightFilterFragment.mContext, 3));
								return;
							}
							Intrinsics.throwUninitializedPropertyAccessException("savedPrices");
							throw null;
						}
						Intrinsics.throwUninitializedPropertyAccessException("pricesEdtTexts");
						throw null;
					}
					Intrinsics.throwUninitializedPropertyAccessException("toEdtTexts");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("fromEdtTexts");
				throw null;
		}
	}
}
