/*
 * Parses API response strings into view-model updates and user feedback for several screens. The
 * int action given at construction picks both the response model and the fragment class the stored
 * fragment is cast to: 0 is the monthly report (ExportSheetFragment), 1 the current-month totals
 * (MainOptionsFragment), 2 members (MembersListFragment), 3 saving prices
 * (SaveWeightFilterFragment), 4 a data reset (SettingsFragment), and any other value diamond
 * transactions (ViewDiamondsFragment). Each branch acts only on response code "1". An exception
 * inside a branch's try block is printed and shown in an error dialog. Failure logging and
 * progress dismissal are the same for every action.
 */
package app.callbacks;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Objects;

public final class ApiResponseCallback extends ApiCallback {

    /**
     * Set once in the constructor. The fragment passed in must be the class that this action's
     * branch casts to, because each branch reaches its screen only through that cast.
     */
    public final int action;
    public final Fragment fragment;

    public ApiResponseCallback(Fragment fragment, Activity activity, int action) {
        super(activity);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void handleFailure(Call apiCall, Throwable t) {
        // Every case, the default included, does the same thing: it logs the throwable with its
        // localized message passed through AppUtils.formatWords. Nothing is shown to the user
        // here.
        switch (this.action) {
            case 0:
                AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
                return;
            case 1:
                AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
                return;
            case 2:
                AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
                return;
            case 3:
                AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
                return;
            case 4:
                AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
                return;
            default:
                AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
                return;
        }
    }

    @Override
    public final void hideProgress() {
        // All branches call AppUtils.dismissLoading, so the action value has no effect on this
        // method.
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
    public final void handleResponseError(Call apiCall, String response) {
        // Each branch parses the string with AppUtils.fromJson into its own model. A response code
        // other than "1" leaves the screen and view model untouched and shows no message.
        Fragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                try {
                    MonthlyReportRes monthlyReportRes = AppUtils.fromJson(MonthlyReportRes.class, response);
                    // The report goes into the HomeActivity's view model, so it reaches the screen
                    // through observers of monthlyReport rather than through direct view changes
                    // here.
                    if (Objects.equals(monthlyReportRes.getResponseCode(), "1")) {
                        HomeActivity homeActivity = ((ExportSheetFragment) fragment).homeActivity;
                        homeActivity.getHomeViewModel().monthlyReport.setValue(monthlyReportRes.getMonthlyReport());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached when parsing fails or a getter in the branch throws. The formatted
                    // exception message is shown in a dialog on the fragment's activity, and the
                    // other branches handle errors the same way.
                    AppUtils.showErrorDialog(((ExportSheetFragment) fragment).mContext, AppUtils.formatWords(e.getLocalizedMessage()));
                }
                return;
            case 1:
                try {
                    TotalEarningWithdrawalRes totalEarningWithdrawalRes = AppUtils.fromJson(TotalEarningWithdrawalRes.class, response);
                    // Both current-month values are read from the same totals object. If
                    // getTotals() returns null, the first call throws, neither value is set, and
                    // the error dialog is shown.
                    if (Objects.equals(totalEarningWithdrawalRes.getResponseCode(), "1")) {
                        ((MainOptionsFragment) fragment).getHomeActivity().getHomeViewModel().currentMonthEarnings.setValue(totalEarningWithdrawalRes.getTotals().getCurrent_month_earnings());
                        ((MainOptionsFragment) fragment).getHomeActivity().getHomeViewModel().currentMonthWithdrawal.setValue(totalEarningWithdrawalRes.getTotals().getCurrent_month_withdrawal());
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    AppUtils.showErrorDialog(((MainOptionsFragment) fragment).getContextActivity(), AppUtils.formatWords(e2.getLocalizedMessage()));
                }
                return;
            case 2:
                try {
                    Members members = AppUtils.fromJson(Members.class, response);
                    if (Objects.equals(members.getResponseCode(), "1")) {
                        // subUpdatedDate must be a decimal long. It is parsed once for the
                        // preference and again for the view model, and a non-numeric value throws
                        // before the preference is written, so the members list is not updated
                        // either.
                        AppUtils.putPreference(((MembersListFragment) fragment).mContext, "subUpdatedDate", Long.parseLong(members.getSubUpdatedDate()));
                        ((MembersListFragment) fragment).getHomeActivity().getHomeViewModel().subUpdatedDate.setValue(Long.parseLong(members.getSubUpdatedDate()));
                        ((MembersListFragment) fragment).getHomeActivity().getHomeViewModel().members.setValue(members.getMember());
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    AppUtils.showErrorDialog(((MembersListFragment) fragment).mContext, AppUtils.formatWords(e3.getLocalizedMessage()));
                }
                return;
            case 3:
                try {
                    // Only "1" counts as saved. The saved prices are then copied into the cached
                    // user, which is written back to the "LoginRes" preference.
                    if (!Objects.equals(AppUtils.fromJson(BasicStringRes.class, response).getResponseCode(), "1")) {
                        return;
                    }
                    SaveWeightFilterFragment saveWeightFilterFragment = (SaveWeightFilterFragment) fragment;
                    User currentUser = saveWeightFilterFragment.getUser();
                    UserDetails user;
                    // When the fragment has no User, or the User has no details, the prices are
                    // not copied, but the preference below is still written from getUser().
                    if (currentUser != null) {
                        user = currentUser.getUser();
                    } else {
                        user = null;
                    }
                    if (user != null) {
                        PricesRes savedPrices = saveWeightFilterFragment.prices;
                        user.setSaved_prices(savedPrices.getPrices());
                    }
                    Activity activity = saveWeightFilterFragment.mContext;
                    // Whatever getUser() returns at this point, after the price copy above, is
                    // serialized as JSON and stored under "LoginRes".
                    String json = new Gson().toJson(saveWeightFilterFragment.getUser());
                    AppUtils.putPreference(activity, "LoginRes", json);
                    String message = saveWeightFilterFragment.getString(R.string.prices_saved);
                    ToastHelper.show(String.format(message), Toast.LENGTH_SHORT);
                } catch (Exception e4) {
                    e4.printStackTrace();
                    AppUtils.showErrorDialog(((SaveWeightFilterFragment) fragment).mContext, AppUtils.formatWords(e4.getLocalizedMessage()));
                }
                return;
            case 4:
                try {
                    // On "1" a confirmation toast is shown first and then AppUtils.openHome is
                    // called with the fragment's activity. Any other code does nothing.
                    if (Objects.equals(AppUtils.fromJson(BasicStringRes.class, response).getResponseCode(), "1")) {
                        ToastHelper.show(((SettingsFragment) fragment).mContext.getString(R.string.data_resetted));
                        AppUtils.openHome(((SettingsFragment) fragment).mContext);
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                    AppUtils.showErrorDialog(((SettingsFragment) fragment).mContext, AppUtils.formatWords(e5.getLocalizedMessage()));
                }
                return;
            default:
                try {
                    DiamondsRes diamondsRes = AppUtils.fromJson(DiamondsRes.class, response);
                    if (Objects.equals(diamondsRes.getResponseCode(), "1")) {
                        ((ViewDiamondsFragment) fragment).getHomeActivity().getHomeViewModel().transactions.setValue(diamondsRes.getDiamondsTrans());
                        // Headings are refreshed only when the fragment exposes a label list and
                        // the response carries a transaction list.
                        if (((ViewDiamondsFragment) fragment).getPriceLabels() != null && diamondsRes.getDiamondsTrans() != null) {
                            ViewDiamondsFragment viewDiamondsFragment = (ViewDiamondsFragment) fragment;
                            // Labels come from the latest transaction that has prices, else from the user's saved prices
                            boolean found = false;
                            // The scan runs from the newest end backwards. For example, with three
                            // transactions where index 2 has no priced diamonds and index 1 has
                            // two, labels 0 and 1 get index 1's headings and the loop stops there.
                            for (int i = diamondsRes.getDiamondsTrans().size() - 1; i >= 0; i--) {
                                if (diamondsRes.getDiamondsTrans().get(i).getDiamonds_with_price() == null) {
                                    continue;
                                }
                                Iterable diamondsWithPrice = diamondsRes.getDiamondsTrans().get(i).getDiamonds_with_price();
                                if (diamondsWithPrice != null) {
                                    int index = 0;
                                    // Each entry fills the label at the same position, so the
                                    // label list must be at least as long as the entry list. A
                                    // shorter list makes get throw, and the catch then shows the
                                    // error dialog. Labels past the entry count keep their earlier
                                    // text.
                                    for (Object o : diamondsWithPrice) {
                                        Diamond diamond = (Diamond) o;
                                        ArrayList priceLabels = viewDiamondsFragment.getPriceLabels();
                                        TextView textLabel = (TextView) priceLabels.get(index);
                                        String format = viewDiamondsFragment.getString(R.string.format_diamonds_heading);
                                        Object[] headingArgs = new Object[3];
                                        // Each heading combines three values in
                                        // format_diamonds_heading: the price formatted through
                                        // format_double_digit, then the from and to amounts passed
                                        // through AppUtils.formatAmount.
                                        String priceFormat = viewDiamondsFragment.requireContext().getString(R.string.format_double_digit, new Object[]{diamond.getPrice()});
                                        headingArgs[0] = String.format(priceFormat);
                                        headingArgs[1] = AppUtils.formatAmount(diamond.getFrom());
                                        headingArgs[2] = AppUtils.formatAmount(diamond.getTo());
                                        textLabel.setText(String.format(format, headingArgs));
                                        index++;
                                    }
                                }
                                found = true;
                                break;
                            }
                            // This fallback runs when no transaction has priced diamonds. The
                            // user's saved prices from AppUtils.getUserDetails fill the labels in
                            // the same way. With no details or no saved prices, the labels stay as
                            // they were.
                            if (!found) {
                                UserDetails userDetails = AppUtils.getUserDetails(viewDiamondsFragment.mContext);
                                if (userDetails != null) {
                                    Iterable saved_prices = userDetails.getSaved_prices();
                                    if (saved_prices != null) {
                                        int index = 0;
                                        for (Object o : saved_prices) {
                                            Price price = (Price) o;
                                            ArrayList priceLabels = viewDiamondsFragment.getPriceLabels();
                                            TextView textLabel = (TextView) priceLabels.get(index);
                                            String format = viewDiamondsFragment.getString(R.string.format_diamonds_heading);
                                            Object[] headingArgs = new Object[3];
                                            String priceFormat = viewDiamondsFragment.requireContext().getString(R.string.format_double_digit, new Object[]{price.getPrice()});
                                            headingArgs[0] = String.format(priceFormat);
                                            headingArgs[1] = AppUtils.formatAmount(price.getFrom());
                                            headingArgs[2] = AppUtils.formatAmount(price.getTo());
                                            textLabel.setText(String.format(format, headingArgs));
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
                    AppUtils.showErrorDialog(((ViewDiamondsFragment) fragment).mContext, AppUtils.formatWords(e6.getLocalizedMessage()));
                }
                return;
        }
    }
}
