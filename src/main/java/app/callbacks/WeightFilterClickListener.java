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

/**
 * Click handler for the weight-filter screen. Action 0 goes back; any other code builds the price
 * list from the inputs and uploads it.
 */
public final class WeightFilterClickListener implements View.OnClickListener {
	// 0: navigate back, otherwise: collect and upload the price ranges
	public final int action;
	public final SaveWeightFilterFragment fragment;

	public WeightFilterClickListener(SaveWeightFilterFragment saveWeightFilterFragment, int i) {
		this.action = i;
		this.fragment = saveWeightFilterFragment;
	}

	@Override
	public final void onClick(View view) {
		int i = this.action;
		SaveWeightFilterFragment saveWeightFilterFragment = this.fragment;
		switch (i) {
			case 0:
				int i2 = SaveWeightFilterFragment.INITIAL_INDEX;
				Intrinsics.checkNotNullParameter(saveWeightFilterFragment, "this$0");
				NavigationUtils.findNavController(saveWeightFilterFragment).navigateUp();
				return;
			default:
				int i3 = SaveWeightFilterFragment.INITIAL_INDEX;
				Intrinsics.checkNotNullParameter(saveWeightFilterFragment, "this$0");
				ArrayList arrayList = saveWeightFilterFragment.fromEdtTexts;
				// The three input lists are read with the same index. toEdts and priceEdts must
				// hold at least as many entries as fromEdts, or that row throws inside the loop
				// and is sent as zeros.
				if (arrayList != null) {
					ArrayList arrayList2 = saveWeightFilterFragment.toEdtTexts;
					if (arrayList2 != null) {
						ArrayList arrayList3 = saveWeightFilterFragment.pricesEdtTexts;
						if (arrayList3 != null) {
							PricesRes pricesRes = new PricesRes();
							int size = arrayList.size();
							// Each row becomes one Price made of its from, to and price values,
							// kept in input order.
							for (int i4 = 0; i4 < size; i4++) {
								try {
									Object obj = arrayList.get(i4);
									Intrinsics.checkNotNullExpressionValue(obj, "fromEdtTexts[i]");
									double editDouble = AppUtils.getEditDouble((EditText) obj);
									Object obj2 = arrayList2.get(i4);
									Intrinsics.checkNotNullExpressionValue(obj2, "toEdtTexts[i]");
									double editDouble2 = AppUtils.getEditDouble((EditText) obj2);
									Object obj3 = arrayList3.get(i4);
									Intrinsics.checkNotNullExpressionValue(obj3, "pricesEdtTexts[i]");
									double editDouble3 = AppUtils.getEditDouble((EditText) obj3);
									Price price = new Price(editDouble, editDouble2, editDouble3);
									ArrayList<Price> prices = pricesRes.getPrices();
									if (prices != null) {
										prices.add(price);
									}
								} catch (Exception e) {
									ToastHelper.show(e.getLocalizedMessage());
									AppLogger.logException(e);
									ArrayList<Price> prices2 = pricesRes.getPrices();
									if (prices2 != null) {
										prices2.add(new Price(0.0d, 0.0d, 0.0d));
									}
								}
							}
							// The list is stored on the fragment first, because the JSON below is
							// built from that field.
							saveWeightFilterFragment.prices = pricesRes;
							AppUtils.showLoadingDialog(saveWeightFilterFragment.mContext);
							Gson jsonParser = new Gson();
							PricesRes pricesRes2 = saveWeightFilterFragment.prices;
							if (pricesRes2 != null) {
								// All the prices are sent as a single JSON string field in the
								// form map, next to uid and access_token.
								String json = jsonParser.toJson(pricesRes2.getPrices());
								AppLogger.logDebug(json);
								HashMap<String, Object> hashMap = new HashMap<>();
								hashMap.put("uid", AppUtils.getUid(saveWeightFilterFragment.mContext));
								hashMap.put("access_token", AppUtils.getAccessToken(saveWeightFilterFragment.mContext));
								Intrinsics.checkNotNullExpressionValue(json, "prices");
								hashMap.put("prices", json);
								// The save reply is handled by ApiResponseCallback with action
								// code 3.
								ApiClient.getService(saveWeightFilterFragment.mContext).savePrices(hashMap).enqueue(new ApiResponseCallback(saveWeightFilterFragment, saveWeightFilterFragment.mContext, 3));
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
