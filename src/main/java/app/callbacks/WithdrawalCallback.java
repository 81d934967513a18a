package app.callbacks;

import com.afollestad.materialdialogs.MaterialDialog;

import android.app.Activity;
import android.widget.EditText;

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

/**
 * Handles the reply to a withdrawal request sent by WithdrawalClickListener.
 */
public final class WithdrawalCallback extends ApiCallback {
    // 0 handles an added withdrawal, otherwise an updated one.
    public final int action;
    public final AddWithdrawalFragment fragment;

    public WithdrawalCallback(AddWithdrawalFragment fragment, Activity activity, int i) {
        super(activity);
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void handleFailure(Call call, Throwable t) {
        // Failures are only logged, the same way for both actions, and the user sees no message
        // from here.
        switch (this.action) {
            case 0: {
                String localizedMessage = t.getLocalizedMessage();
                AppLogger.log(t, AppUtils.formatWords(localizedMessage));
                return;
            }
            default: {
                String localizedMessage2 = t.getLocalizedMessage();
                AppLogger.log(t, AppUtils.formatWords(localizedMessage2));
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
        // Only responseCode "1" leads to any action. Other codes are ignored without a message.
        switch (this.action) {
            case 0: {
                try {
                    BasicStringRes success = (BasicStringRes) AppUtils.fromJson(BasicStringRes.class, bodyString);
                    // For an add, result "TRUE" means it was saved. Any other result with code "1"
                    // is shown as already added.
                    if ("1".equals(success.getResponseCode())) {
                        if ("TRUE".equals(success.getResult())) {
                            AddWithdrawalFragment contex = this.fragment;
                            contex.addWithdrawalToTotals();
                            ToastHelper.show(contex.mContext.getString(R.string.withdrawal_added));
                            // The amount is cleared so the screen stays ready for another entry.
                            // An update navigates back instead.
                            FragmentAddWithdrawalBinding binding = contex.binding;
                            ((EditText) binding.edtWithdrawalAmount).setText("");
                        } else {
                            AddWithdrawalFragment contex2 = this.fragment;
                            MaterialDialog dialog = new MaterialDialog(contex2.mContext, ModalDialog.INSTANCE);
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
                    AddWithdrawalFragment contex3 = this.fragment;
                    Activity activity = contex3.mContext;
                    String localizedMessage = e.getLocalizedMessage();
                    AppUtils.showErrorDialog(activity, AppUtils.formatWords(localizedMessage));
                    return;
                }
            }
            default: {
                try {
                    // Updates check only responseCode and ignore result.
                    if ("1".equals(((BasicStringRes) AppUtils.fromJson(BasicStringRes.class, bodyString)).getResponseCode())) {
                        AddWithdrawalFragment contex4 = this.fragment;
                        contex4.replaceWithdrawalInTotals();
                        ToastHelper.show(contex4.mContext.getString(R.string.withdrawal_updated));
                        NavigationUtils.findNavController(contex4).navigateUp();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    AddWithdrawalFragment contex5 = this.fragment;
                    Activity activity2 = contex5.mContext;
                    String localizedMessage2 = e2.getLocalizedMessage();
                    AppUtils.showErrorDialog(activity2, AppUtils.formatWords(localizedMessage2));
                    return;
                }
            }
        }
    }
}
