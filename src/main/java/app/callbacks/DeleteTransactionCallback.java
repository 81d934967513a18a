/*
 * Handles the server's reply to deleting one transaction. On response code "1" it mirrors the
 * deletion on the device: it shows a toast, has the fragment adjust earnings by the stored entry
 * id, amount and rate, removes the row at the stored position from the shared transactions list,
 * and republishes that list. Failures are only logged, and progress is hidden through
 * AppUtils.dismissLoading.
 */
package app.callbacks;

import android.app.Activity;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.ViewDiamondsFragment;
import com.misavio.diamonddiaryonline.model.BasicStringRes;

import app.logging.AppLogger;
import retrofit2.Call;
import app.network.ApiCallback;
import app.utils.ToastHelper;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class DeleteTransactionCallback extends ApiCallback {
    public final ViewDiamondsFragment fragment;
    public final double amount;
    public final double rate;
    public final long entryId;
    public final int position;

    @Override
    public final void handleFailure(Call call, Throwable t) {
        AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
    }

    @Override
    public final void hideProgress() {
        AppUtils.dismissLoading();
    }

    public DeleteTransactionCallback(ViewDiamondsFragment fragment, long entryId, double amount, double rate, int position, Activity activity) {
        super(activity);
        this.fragment = fragment;
        this.entryId = entryId;
        this.amount = amount;
        this.rate = rate;
        this.position = position;
    }

    @Override
    public final void handleResponseError(Call call, String response) {
        ViewDiamondsFragment viewDiamondsFragment = this.fragment;
        try {
            // Any code other than "1" leaves earnings and the list unchanged and shows no message.
            if (Objects.equals(AppUtils.fromJson(BasicStringRes.class, response).getResponseCode(), "1")) {
                ToastHelper.show(viewDiamondsFragment.mContext.getString(R.string.transaction_deleted));
                // Earnings are adjusted before the row is removed. If the position is out of
                // range, the earnings change has already been applied by the time remove throws
                // into the catch.
                this.fragment.adjustEarnings(this.entryId, this.amount, this.rate);
                ArrayList list = viewDiamondsFragment.getHomeActivity().getHomeViewModel().transactions.getValue();
                if (list != null) {
                    // The list is a raw ArrayList and position is an int, so this removes by
                    // index. The position must still point at the deleted transaction's row,
                    // because any earlier change to the list shifts the indexes.
                    list.remove(this.position);
                }
                // Re-post the same list so observers refresh
                androidx.lifecycle.MutableLiveData transactions = viewDiamondsFragment.getHomeActivity().getHomeViewModel().transactions;
                transactions.setValue(transactions.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showErrorDialog(viewDiamondsFragment.mContext, AppUtils.formatWords(e.getLocalizedMessage()));
        }
    }
}
