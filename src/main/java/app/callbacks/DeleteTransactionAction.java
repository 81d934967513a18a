/*
 * Sends the delete request for one diamond transaction when invoked. The fragment, transaction id,
 * list position, entry id, and the amount and rate as text are all fixed at construction. invoke
 * builds the request body from the stored user id, access token and transaction id, then hands the
 * call to a DeleteTransactionCallback along with the values it needs to update the screen after
 * the server replies.
 */
package app.callbacks;

import com.misavio.diamonddiaryonline.fragments.ViewDiamondsFragment;

import app.network.ApiClient;
import retrofit2.Call;
import okhttp3.ResponseBody;
import app.utils.AppUtils;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class DeleteTransactionAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ViewDiamondsFragment fragment;
    public final String amountText;
    public final long entryId;
    public final int position;
    public final String rateText;
    public final String transactionId;

    public DeleteTransactionAction(ViewDiamondsFragment fragment, String transactionId, int position, long entryId, String amountText, String rateText) {
        // Arity 1 matches the single-argument Function1 this class implements.
        super(1);
        this.fragment = fragment;
        this.transactionId = transactionId;
        this.position = position;
        this.entryId = entryId;
        this.amountText = amountText;
        this.rateText = rateText;
    }

    @Override
    public final Unit invoke(Object p1) {
        // Both texts are parsed before the request is built, so a non-numeric amount or rate
        // throws NumberFormatException and no request is sent.
        double amount = Double.parseDouble(this.amountText);
        double rate = Double.parseDouble(this.rateText);
        ViewDiamondsFragment viewDiamondsFragment = this.fragment;
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", AppUtils.getUid(viewDiamondsFragment.mContext));
        map.put("access_token", AppUtils.getAccessToken(viewDiamondsFragment.mContext));
        map.put("tid", this.transactionId);
        Call<ResponseBody> call = ApiClient.getService(viewDiamondsFragment.mContext).deleteDiamondsTrans(map);
        // enqueue runs the call asynchronously, so invoke returns Unit at once without waiting for
        // the reply.
        call.enqueue(new DeleteTransactionCallback(viewDiamondsFragment, this.entryId, amount, rate, this.position, viewDiamondsFragment.mContext));
        return Unit.INSTANCE;
    }
}
