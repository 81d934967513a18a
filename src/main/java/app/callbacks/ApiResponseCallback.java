package app.callbacks;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.HomeActivity;
import com.misavio.diamonddiaryonline.fragments.ExportSheetFragment;
import com.misavio.diamonddiaryonline.fragments.MainOptionsFragment;
import com.misavio.diamonddiaryonline.fragments.MembersListFragment;
import com.misavio.diamonddiaryonline.fragments.SaveWeightFilterFragment;
import com.misavio.diamonddiaryonline.fragments.SettingsFragment;
import com.misavio.diamonddiaryonline.fragments.ViewDiamondsFragment;
import com.misavio.diamonddiaryonline.model.BasicStringRes;
import com.misavio.diamonddiaryonline.model.Diamond;
import com.misavio.diamonddiaryonline.model.DiamondItem;
import com.misavio.diamonddiaryonline.model.DiamondsRes;
import com.misavio.diamonddiaryonline.model.Members;
import com.misavio.diamonddiaryonline.model.MonthlyReportRes;
import com.misavio.diamonddiaryonline.model.Price;
import com.misavio.diamonddiaryonline.model.PricesRes;
import com.misavio.diamonddiaryonline.model.TotalEarningWithdrawalRes;
import com.misavio.diamonddiaryonline.model.User;
import com.misavio.diamonddiaryonline.model.UserDetails;

import app.logging.AppLogger;
import retrofit2.Call;
import app.network.ApiCallback;
import app.utils.ToastHelper;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * One callback class serves several requests, and the action code picks how the reply is parsed.
 * The fragment must match the code: 0 ExportSheetFragment, 1 MainOptionsFragment, 2
 * MembersListFragment, 3 SaveWeightFilterFragment, 4 SettingsFragment, any other
 * ViewDiamondsFragment.
 */
public final class ApiResponseCallback extends ApiCallback {

    public final int action;
    public final Fragment fragment;

    public ApiResponseCallback(Fragment fragment, Activity activity, int i) {
        super(activity);
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void handleFailure(Call apiCall, Throwable th) {
        // Every action code logs a failure the same way.
        switch (this.action) {
            case 0:
                AppLogger.log(th, AppUtils.formatWords(th.getLocalizedMessage()));
                return;
            case 1:
                AppLogger.log(th, AppUtils.formatWords(th.getLocalizedMessage()));
                return;
            case 2:
                AppLogger.log(th, AppUtils.formatWords(th.getLocalizedMessage()));
                return;
            case 3:
                AppLogger.log(th, AppUtils.formatWords(th.getLocalizedMessage()));
                return;
            case 4:
                AppLogger.log(th, AppUtils.formatWords(th.getLocalizedMessage()));
                return;
            default:
                AppLogger.log(th, AppUtils.formatWords(th.getLocalizedMessage()));
                return;
        }
    }

    @Override
    public final void hideProgress() {
        // Every action code dismisses the loading dialog.
        switch (this.action) {
            case 0:
                AppUtils.dismissLoading();
                return;
            case 1:
                AppUtils.dismissLoading();
                return;
            case 2:
                AppUtils.dismissLoading();
                return;
            case 3:
                AppUtils.dismissLoading();
                return;
            case 4:
                AppUtils.dismissLoading();
                return;
            default:
                AppUtils.dismissLoading();
                return;
        }
    }

    @Override
    public final void handleResponseError(Call apiCall, String str) {
        int i = this.action;
        Fragment fragment2 = this.fragment;
        switch (i) {
            case 0:
                try {
                    MonthlyReportRes monthlyReportRes = (MonthlyReportRes) AppUtils.fromJson(MonthlyReportRes.class, str);
                    // Only "1" publishes the report. Other codes leave the previous report in
                    // place.
                    if (Objects.equals(monthlyReportRes.getResponseCode(), "1")) {
                        HomeActivity homeActivity = ((ExportSheetFragment) fragment2).homeActivity;
                        homeActivity.getHomeViewModel().monthlyReport.setValue(monthlyReportRes.getMonthlyReport());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showErrorDialog(((ExportSheetFragment) fragment2).mContext, AppUtils.formatWords(e.getLocalizedMessage()));
                }
                return;
            case 1:
                try {
                    TotalEarningWithdrawalRes totalEarningWithdrawalRes = (TotalEarningWithdrawalRes) AppUtils.fromJson(TotalEarningWithdrawalRes.class, str);
                    // Both current-month totals come from one response. A null getTotals() throws,
                    // which ends in the error dialog.
                    if (Objects.equals(totalEarningWithdrawalRes.getResponseCode(), "1")) {
                        ((MainOptionsFragment) fragment2).getHomeActivity().getHomeViewModel().currentMonthEarnings.setValue(totalEarningWithdrawalRes.getTotals().getCurrent_month_earnings());
                        ((MainOptionsFragment) fragment2).getHomeActivity().getHomeViewModel().currentMonthWithdrawal.setValue(totalEarningWithdrawalRes.getTotals().getCurrent_month_withdrawal());
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    AppUtils.showErrorDialog(((MainOptionsFragment) fragment2).getContextActivity(), AppUtils.formatWords(e2.getLocalizedMessage()));
                }
                return;
            case 2:
                try {
                    Members members = (Members) AppUtils.fromJson(Members.class, str);
                    if (Objects.equals(members.getResponseCode(), "1")) {
                        // subUpdatedDate must be a whole-number string. The preference is written
                        // first, so a parse failure stops before the view model or member list is
                        // updated.
                        AppUtils.putPreference(((MembersListFragment) fragment2).mContext, "subUpdatedDate", Long.parseLong(members.getSubUpdatedDate()));
                        ((MembersListFragment) fragment2).getHomeActivity().getHomeViewModel().subUpdatedDate.setValue(Long.parseLong(members.getSubUpdatedDate()));
                        ((MembersListFragment) fragment2).getHomeActivity().getHomeViewModel().members.setValue(members.getMember());
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    AppUtils.showErrorDialog(((MembersListFragment) fragment2).mContext, AppUtils.formatWords(e3.getLocalizedMessage()));
                }
                return;
            case 3:
                try {
                    // Only "1" counts as saved. The saved prices are then copied into the cached
                    // user, which is written back to the "LoginRes" preference.
                    if (!Objects.equals(((BasicStringRes) AppUtils.fromJson(BasicStringRes.class, str)).getResponseCode(), "1")) {
                        return;
                    }
                    SaveWeightFilterFragment saveWeightFilterFragment = (SaveWeightFilterFragment) fragment2;
                    User currentUser = saveWeightFilterFragment.getUser();
                    UserDetails user;
                    if (currentUser != null) {
                        user = currentUser.getUser();
                    } else {
                        user = null;
                    }
                    // With no current user the prices aren't copied, but the preference is still
                    // rewritten.
                    if (user != null) {
                        PricesRes savedPrices = saveWeightFilterFragment.prices;
                        user.setSaved_prices(savedPrices.getPrices());
                    }
                    Activity activity = saveWeightFilterFragment.mContext;
                    String json = new Gson().toJson(saveWeightFilterFragment.getUser());
                    AppUtils.putPreference(activity, "LoginRes", json);
                    String string = saveWeightFilterFragment.getString(R.string.prices_saved);
                    Object[] args = new Object[0];
                    ToastHelper.show(String.format(string, args), 0);
                } catch (Exception e4) {
                    e4.printStackTrace();
                    AppUtils.showErrorDialog(((SaveWeightFilterFragment) fragment2).mContext, AppUtils.formatWords(e4.getLocalizedMessage()));
                }
                return;
            case 4:
                try {
                    if (Objects.equals(((BasicStringRes) AppUtils.fromJson(BasicStringRes.class, str)).getResponseCode(), "1")) {
                        ToastHelper.show(((SettingsFragment) fragment2).mContext.getString(R.string.data_resetted));
                        // After a successful reset the app returns to the home screen.
                        AppUtils.openHome(((SettingsFragment) fragment2).mContext);
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                    AppUtils.showErrorDialog(((SettingsFragment) fragment2).mContext, AppUtils.formatWords(e5.getLocalizedMessage()));
                }
                return;
            default:
                try {
                    DiamondsRes diamondsRes = (DiamondsRes) AppUtils.fromJson(DiamondsRes.class, str);
                    if (Objects.equals(diamondsRes.getResponseCode(), "1")) {
                        ((ViewDiamondsFragment) fragment2).getHomeActivity().getHomeViewModel().transactions.setValue(diamondsRes.getDiamondsTrans());
                        // The list is posted first. Labels are set only when the label list exists
                        // and the response holds transactions.
                        if (((ViewDiamondsFragment) fragment2).getPriceLabels() != null && diamondsRes.getDiamondsTrans() != null) {
                            ViewDiamondsFragment viewDiamondsFragment = (ViewDiamondsFragment) fragment2;
                            // Labels come from the latest transaction that has prices, else from the user's saved prices
                            boolean found = false;
                            // Scans from the end, so the latest transaction with a price list
                            // wins. Transactions whose list is null are skipped.
                            for (int i2 = diamondsRes.getDiamondsTrans().size() - 1; i2 >= 0; i2--) {
                                if (((DiamondItem) diamondsRes.getDiamondsTrans().get(i2)).getDiamonds_with_price() == null) {
                                    continue;
                                }
                                Iterable diamonds_with_price = ((DiamondItem) diamondsRes.getDiamondsTrans().get(i2)).getDiamonds_with_price();
                                if (diamonds_with_price != null) {
                                    int index = 0;
                                    // Labels are filled by position. A price list longer than
                                    // tvPriceLabels throws IndexOutOfBoundsException and lands in
                                    // the error dialog.
                                    for (Object o : diamonds_with_price) {
                                        Diamond diamond = (Diamond) o;
                                        ArrayList arrayList = viewDiamondsFragment.getPriceLabels();
                                        TextView textLabel = (TextView) arrayList.get(index);
                                        String format = viewDiamondsFragment.getString(R.string.format_diamonds_heading);
                                        // Heading arguments are price, from and to, in that order.
                                        Object[] objArr = new Object[3];
                                        String priceFormat = viewDiamondsFragment.requireContext().getString(R.string.format_double_digit, new Object[]{diamond.getPrice()});
                                        objArr[0] = String.format(priceFormat, Arrays.copyOf(new Object[0], 0));
                                        objArr[1] = AppUtils.formatAmount(diamond.getFrom());
                                        objArr[2] = AppUtils.formatAmount(diamond.getTo());
                                        textLabel.setText(String.format(format, Arrays.copyOf(objArr, 3)));
                                        index++;
                                    }
                                }
                                // A non-null price list ends the search even when it is empty, and
                                // then saved prices are not used.
                                found = true;
                                break;
                            }
                            // Saved prices from the stored user details fill the labels only when
                            // no transaction had a price list.
                            if (!found) {
                                UserDetails userDetails = AppUtils.getUserDetails(viewDiamondsFragment.mContext);
                                if (userDetails != null) {
                                    Iterable saved_prices = userDetails.getSaved_prices();
                                    if (saved_prices != null) {
                                        int index = 0;
                                        // Same positional fill as above, so more saved prices than
                                        // labels also throws.
                                        for (Object o : saved_prices) {
                                            Price price = (Price) o;
                                            ArrayList arrayList2 = viewDiamondsFragment.getPriceLabels();
                                            TextView textLabel = (TextView) arrayList2.get(index);
                                            String format2 = viewDiamondsFragment.getString(R.string.format_diamonds_heading);
                                            Object[] objArr2 = new Object[3];
                                            String priceFormat = viewDiamondsFragment.requireContext().getString(R.string.format_double_digit, new Object[]{price.getPrice()});
                                            objArr2[0] = String.format(priceFormat, Arrays.copyOf(new Object[0], 0));
                                            objArr2[1] = AppUtils.formatAmount(price.getFrom());
                                            objArr2[2] = AppUtils.formatAmount(price.getTo());
                                            textLabel.setText(String.format(format2, Arrays.copyOf(objArr2, 3)));
                                            index++;
                                        }
                                    }
                                    return;
                                }
                            }
                            return;
                        }
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                    AppUtils.showErrorDialog(((ViewDiamondsFragment) fragment2).mContext, AppUtils.formatWords(e6.getLocalizedMessage()));
                }
                return;
        }
    }
}
