/*
 * Handles two buttons of the withdrawal form: action 0 goes back, and any other action checks the
 * entered amount and sends it. The amount is accepted only if, after trimming, it is not empty,
 * parses as a double and is not zero; otherwise a toast asks for a valid amount. When the fragment
 * holds a DiamondItem model, an update request carrying its tid is sent. Without a model, an add
 * request is sent with the member id and the date. Either way a loading dialog opens first, and a
 * WithdrawalCallback with the matching action handles the reply.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.AddWithdrawalFragment;
import com.misavio.diamonddiaryonline.model.DiamondItem;
import com.misavio.diamonddiaryonline.model.Member;
import com.misavio.diamonddiaryonline.model.User;
import com.misavio.diamonddiaryonline.model.UserDetails;

import app.network.ApiClient;
import retrofit2.Call;
import navigation.NavigationUtils;
import okhttp3.ResponseBody;
import app.utils.ToastHelper;
import app.utils.AppUtils;
import com.misavio.diamonddiary.databinding.FragmentAddWithdrawalBinding;
import kotlin.text.StringsKt;

import java.util.Calendar;
import java.util.HashMap;

public final class WithdrawalClickListener implements View.OnClickListener {
    // 0 navigates back, otherwise saves the entered withdrawal.
    public final int action;
    public final AddWithdrawalFragment fragment;

    public WithdrawalClickListener(AddWithdrawalFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                AddWithdrawalFragment addWithdrawalFragment = this.fragment;
                NavigationUtils.findNavController(addWithdrawalFragment).navigateUp();
                return;
            }
            default: {
                AddWithdrawalFragment addWithdrawalFragment = this.fragment;
                FragmentAddWithdrawalBinding binding = addWithdrawalFragment.binding;
                // Trimming strips surrounding whitespace, so "  12.5 " becomes "12.5" and an
                // all-blank field becomes empty.
                String amount = StringsKt.trim(binding.edtWithdrawalAmount.getText().toString()).toString();
                if (!(amount.length() > 0)) {
                    String message = addWithdrawalFragment.getString(R.string.please_enter_valid_amount);
                    ToastHelper.show(String.format(message), Toast.LENGTH_SHORT);
                    return;
                }
                boolean isNumber = true;
                try {
                    // This parse only tests the text; "12,5" throws and ends at the toast below.
                    // Negative values parse and are not zero, so they pass.
                    Double.parseDouble(amount);
                } catch (Exception e) {
                    isNumber = false;
                }
                if (isNumber) {
                    // Zero in any spelling, such as "0", "0.00" or "-0", is rejected, since -0.0
                    // == 0.0.
                    if (!(Double.parseDouble(amount) == 0.0d)) {
                        AppUtils.showLoadingDialog(addWithdrawalFragment.mContext);
                        Calendar calendar = addWithdrawalFragment.calendar;
                        UserDetails userDetails = null;
                        // A non-null model selects the update request; the add branch sends no
                        // tid.
                        if (addWithdrawalFragment.model != null) {
                            User user = addWithdrawalFragment.user;
                            if (user != null) {
                                if (user != null) {
                                    userDetails = user.getUser();
                                }
                                // Both paths need user details with non-null saved prices, though
                                // the prices themselves are not sent.
                                if (!(userDetails == null || userDetails.getSaved_prices() == null)) {
                                    // setHourOfDay runs on both paths, but only the add path sends
                                    // the date afterwards.
                                    AppUtils.setHourOfDay(calendar, 0);
                                    HashMap<String, Object> params = new HashMap<>();
                                    DiamondItem diamondItem = addWithdrawalFragment.model;
                                    params.put("tid", diamondItem.getTid());
                                    User uidUser = addWithdrawalFragment.user;
                                    UserDetails uidDetails = uidUser == null ? null : uidUser.getUser();
                                    String uid = uidDetails == null ? null : uidDetails.getUid();
                                    // A missing uid or access token is sent as an empty string
                                    // rather than left out.
                                    params.put("uid", uid == null ? "" : uid);
                                    User tokenUser = addWithdrawalFragment.user;
                                    UserDetails tokenDetails = tokenUser == null ? null : tokenUser.getUser();
                                    String accessToken = tokenDetails != null ? tokenDetails.getAccess_token() : null;
                                    params.put("access_token", accessToken == null ? "" : accessToken);
                                    // The amount is read again from the untrimmed field.
                                    // Double.parseDouble ignores surrounding whitespace, so " 12.5
                                    // " still gives 12.5, the same value checked above.
                                    params.put("withdrawal_amount", Double.valueOf(Double.parseDouble(addWithdrawalFragment.binding.edtWithdrawalAmount.getText().toString())));
                                    Call<ResponseBody> call = ApiClient.getService(addWithdrawalFragment.mContext).updateWithdrawal(params);
                                    // Action 1 makes the callback replace the amount in the totals
                                    // and navigate up on success.
                                    call.enqueue(new WithdrawalCallback(addWithdrawalFragment, addWithdrawalFragment.mContext, 1));
                                    return;
                                }
                            }
                        } else {
                            User user = addWithdrawalFragment.user;
                            if (user != null) {
                                if (user != null) {
                                    userDetails = user.getUser();
                                }
                                if (!(userDetails == null || userDetails.getSaved_prices() == null)) {
                                    AppUtils.setHourOfDay(calendar, 0);
                                    HashMap<String, Object> params = new HashMap<>();
                                    User uidUser = addWithdrawalFragment.user;
                                    UserDetails uidDetails = uidUser == null ? null : uidUser.getUser();
                                    String uid = uidDetails == null ? null : uidDetails.getUid();
                                    params.put("uid", uid == null ? "" : uid);
                                    User tokenUser = addWithdrawalFragment.user;
                                    UserDetails tokenDetails = tokenUser == null ? null : tokenUser.getUser();
                                    String accessToken = tokenDetails != null ? tokenDetails.getAccess_token() : null;
                                    params.put("access_token", accessToken == null ? "" : accessToken);
                                    Member member = addWithdrawalFragment.member;
                                    if (member != null) {
                                        // mid is left out of the request when the fragment has no
                                        // member.
                                        params.put("mid", member.getMid());
                                    }
                                    params.put("withdrawal_amount", Double.valueOf(Double.parseDouble(addWithdrawalFragment.binding.edtWithdrawalAmount.getText().toString())));
                                    // The date, in milliseconds since the epoch, is read only
                                    // after setHourOfDay has run on the fragment's calendar.
                                    params.put("date", Long.valueOf(calendar.getTimeInMillis()));
                                    Call<ResponseBody> call = ApiClient.getService(addWithdrawalFragment.mContext).addWithdrawal(params);
                                    // Action 0 makes the callback add the amount to the totals and
                                    // clear the field on success.
                                    call.enqueue(new WithdrawalCallback(addWithdrawalFragment, addWithdrawalFragment.mContext, 0));
                                    return;
                                }
                            }
                        }
                        // Without user details or saved prices nothing is sent, so the loading
                        // dialog goes again.
                        AppUtils.dismissLoading();
                        return;
                    }
                }
                // Reached when the text is not a number or equals zero.
                String message = addWithdrawalFragment.getString(R.string.please_enter_valid_amount);
                ToastHelper.show(String.format(message), Toast.LENGTH_SHORT);
                return;
            }
        }
    }
}
