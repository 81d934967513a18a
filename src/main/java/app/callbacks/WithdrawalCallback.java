/*
 * Reacts to the server reply after a withdrawal is saved; action 0 means a new one was added, and
 * any other value means an existing one was updated. It overrides ApiCallback hooks, and
 * handleResponseError receives the reply body as a string and parses it as a BasicStringRes. A
 * response code of "1" counts as success. On the add path a successful save updates the fragment's
 * totals, shows a toast and clears the amount field. On the update path it replaces the amount in
 * the totals, shows a toast and navigates up. Transport failures are only logged, and an exception
 * while handling the reply is shown in an error dialog.
 */
package app.callbacks;

import com.afollestad.materialdialogs.MaterialDialog;

import android.app.Activity;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.AddWithdrawalFragment;
import com.misavio.diamonddiaryonline.model.BasicStringRes;

import com.afollestad.materialdialogs.ModalDialog;
import retrofit2.Call;
import app.logging.AppLogger;
import navigation.NavigationUtils;
import app.network.ApiCallback;
import app.utils.ToastHelper;
import app.utils.AppUtils;
import com.misavio.diamonddiary.databinding.FragmentAddWithdrawalBinding;

public final class WithdrawalCallback extends ApiCallback {
    // 0 handles an added withdrawal, otherwise an updated one.
    public final int action;
    public final AddWithdrawalFragment fragment;

    public WithdrawalCallback(AddWithdrawalFragment fragment, Activity activity, int action) {
        super(activity);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void handleFailure(Call call, Throwable t) {
        switch (this.action) {
            case 0: {
                String localizedMessage = t.getLocalizedMessage();
                AppLogger.log(t, AppUtils.formatWords(localizedMessage));
                return;
            }
            default: {
                String localizedMessage = t.getLocalizedMessage();
                AppLogger.log(t, AppUtils.formatWords(localizedMessage));
                return;
            }
        }
    }

    @Override
    public final void hideProgress() {
        switch (this.action) {
            case 0: {
                AppUtils.dismissLoading();
                return;
            }
            default: {
                AppUtils.dismissLoading();
                return;
            }
        }
    }

    @Override
    public final void handleResponseError(Call call, String bodyString) {
        switch (this.action) {
            case 0: {
                try {
                    BasicStringRes reply = AppUtils.fromJson(BasicStringRes.class, bodyString);
                    // A response code other than "1" falls through with no message at all.
                    if ("1".equals(reply.getResponseCode())) {
                        // The add path also needs a result of exactly "TRUE"; any other result,
                        // including null, shows the withdrawal_already_added message in a modal
                        // dialog instead.
                        if ("TRUE".equals(reply.getResult())) {
                            AddWithdrawalFragment withdrawalFragment = this.fragment;
                            withdrawalFragment.addWithdrawalToTotals();
                            ToastHelper.show(withdrawalFragment.mContext.getString(R.string.withdrawal_added));
                            FragmentAddWithdrawalBinding binding = withdrawalFragment.binding;
                            binding.edtWithdrawalAmount.setText("");
                        } else {
                            MaterialDialog dialog = new MaterialDialog(this.fragment.mContext, ModalDialog.INSTANCE);
                            dialog.title(R.string.app_name_title, null);
                            dialog.message(R.string.withdrawal_already_added, null, null);
                            dialog.positiveButton(R.string.ok, null, null);
                            dialog.show();
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Activity activity = this.fragment.mContext;
                    String localizedMessage = e.getLocalizedMessage();
                    AppUtils.showErrorDialog(activity, AppUtils.formatWords(localizedMessage));
                    return;
                }
            }
            default: {
                try {
                    // The update path checks only the response code, not the result field.
                    if ("1".equals(AppUtils.fromJson(BasicStringRes.class, bodyString).getResponseCode())) {
                        AddWithdrawalFragment withdrawalFragment = this.fragment;
                        withdrawalFragment.replaceWithdrawalInTotals();
                        ToastHelper.show(withdrawalFragment.mContext.getString(R.string.withdrawal_updated));
                        // Navigation up happens only after the totals have been updated.
                        NavigationUtils.findNavController(withdrawalFragment).navigateUp();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Activity activity = this.fragment.mContext;
                    String localizedMessage = e.getLocalizedMessage();
                    AppUtils.showErrorDialog(activity, AppUtils.formatWords(localizedMessage));
                    return;
                }
            }
        }
    }
}
