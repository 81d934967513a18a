package app.callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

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

/**
 * Click handler for the withdrawal screen. What the save path sends depends on whether the
 * fragment holds a model, a user and a member.
 */
public final class WithdrawalClickListener implements View.OnClickListener {
    // 0 navigates back, otherwise saves the entered withdrawal.
    public final int action;
    public final AddWithdrawalFragment fragment;

    public WithdrawalClickListener(AddWithdrawalFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                int i = AddWithdrawalFragment.DEFAULT_INDEX;
                AddWithdrawalFragment addWithdrawalFragment = this.fragment;
                NavigationUtils.findNavController(addWithdrawalFragment).navigateUp();
                return;
            }
            default: {
                int i = AddWithdrawalFragment.DEFAULT_INDEX;
                AddWithdrawalFragment addWithdrawalFragment = this.fragment;
                FragmentAddWithdrawalBinding binding = addWithdrawalFragment.binding;
                // The trimmed text is used only for validation. The amount sent later is parsed
                // again from the raw field, and that works because Double.parseDouble ignores
                // surrounding whitespace.
                String amount = StringsKt.trim(((EditText) binding.edtWithdrawalAmount).getText().toString()).toString();
                if (!(amount.length() > 0)) {
                    String message = addWithdrawalFragment.getString(R.string.please_enter_valid_amount);
                    Object[] formatArgs = new Object[0];
                    ToastHelper toaster = ToastHelper.INSTANCE;
                    ToastHelper.show(String.format(message, formatArgs), 0);
                    return;
                }
                boolean isNumber = true;
                // Text that Double.parseDouble rejects falls through to the same invalid amount
                // toast as empty input.
                try {
                    Double.parseDouble(amount);
                } catch (Exception e) {
                    isNumber = false;
                }
                if (isNumber) {
                    // Zero in any spelling, such as 0, 0.00 or -0, is rejected. Negative amounts
                    // are not.
                    if (!(Double.parseDouble(amount) == 0.0d)) {
                        AppUtils.showLoadingDialog(addWithdrawalFragment.mContext);
                        Calendar calendar = addWithdrawalFragment.calendar;
                        UserDetails userDetails = null;
                        // An existing model means an edit, which updates that entry by tid and
                        // sends no date. Without a model a new withdrawal is added, with the date
                        // and, when a member is set, its mid.
                        if (addWithdrawalFragment.model != null) {
                            User user = addWithdrawalFragment.user;
                            if (user != null) {
                                if (user != null) {
                                    userDetails = user.getUser();
                                }
                                // No request is sent unless the user details and their saved
                                // prices are both present.
                                if (!(userDetails == null || userDetails.getSaved_prices() == null)) {
                                    AppUtils.setHourOfDay(calendar, 0);
                                    HashMap<String, Object> hashMap = new HashMap<>();
                                    DiamondItem diamondItem = addWithdrawalFragment.model;
                                    hashMap.put("tid", diamondItem.getTid());
                                    User user2 = addWithdrawalFragment.user;
                                    UserDetails user3 = user2 == null ? null : user2.getUser();
                                    String uid = user3 == null ? null : user3.getUid();
                                    // A missing uid or access token is sent as an empty string
                                    // rather than left out.
                                    hashMap.put("uid", uid == null ? "" : uid);
                                    User user4 = addWithdrawalFragment.user;
                                    UserDetails user5 = user4 == null ? null : user4.getUser();
                                    String accessToken = user5 != null ? user5.getAccess_token() : null;
                                    hashMap.put("access_token", accessToken == null ? "" : accessToken);
                                    FragmentAddWithdrawalBinding binding2 = addWithdrawalFragment.binding;
                                    hashMap.put("withdrawal_amount", Double.valueOf(Double.parseDouble(((EditText) binding2.edtWithdrawalAmount).getText().toString())));
                                    Call<ResponseBody> call = ApiClient.getService(addWithdrawalFragment.mContext).updateWithdrawal(hashMap);
                                    Activity activity = addWithdrawalFragment.mContext;
                                    // Callback action 1 handles the reply as an update.
                                    call.enqueue(new WithdrawalCallback(addWithdrawalFragment, activity, 1));
                                    return;
                                }
                            }
                        } else {
                            User user6 = addWithdrawalFragment.user;
                            if (user6 != null) {
                                if (user6 != null) {
                                    userDetails = user6.getUser();
                                }
                                if (!(userDetails == null || userDetails.getSaved_prices() == null)) {
                                    AppUtils.setHourOfDay(calendar, 0);
                                    HashMap<String, Object> hashMap2 = new HashMap<>();
                                    User user7 = addWithdrawalFragment.user;
                                    UserDetails user8 = user7 == null ? null : user7.getUser();
                                    String uid2 = user8 == null ? null : user8.getUid();
                                    hashMap2.put("uid", uid2 == null ? "" : uid2);
                                    User user9 = addWithdrawalFragment.user;
                                    UserDetails user10 = user9 == null ? null : user9.getUser();
                                    String accessToken2 = user10 != null ? user10.getAccess_token() : null;
                                    hashMap2.put("access_token", accessToken2 == null ? "" : accessToken2);
                                    Member member = addWithdrawalFragment.member;
                                    if (member != null) {
                                        // mid is left out entirely when no member is set.
                                        hashMap2.put("mid", member.getMid());
                                    }
                                    FragmentAddWithdrawalBinding binding3 = addWithdrawalFragment.binding;
                                    hashMap2.put("withdrawal_amount", Double.valueOf(Double.parseDouble(((EditText) binding3.edtWithdrawalAmount).getText().toString())));
                                    // The date, in milliseconds since the epoch, is read only
                                    // after setHourOfDay has run on the fragment's calendar.
                                    hashMap2.put("date", Long.valueOf(calendar.getTimeInMillis()));
                                    Call<ResponseBody> call2 = ApiClient.getService(addWithdrawalFragment.mContext).addWithdrawal(hashMap2);
                                    Activity activity2 = addWithdrawalFragment.mContext;
                                    // Callback action 0 handles the reply as an add.
                                    call2.enqueue(new WithdrawalCallback(addWithdrawalFragment, activity2, 0));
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
                // Reached for unparsable amounts and for zero.
                String message2 = addWithdrawalFragment.getString(R.string.please_enter_valid_amount);
                Object[] formatArgs2 = new Object[0];
                ToastHelper toaster2 = ToastHelper.INSTANCE;
                ToastHelper.show(String.format(message2, formatArgs2), 0);
                return;
            }
        }
    }
}
