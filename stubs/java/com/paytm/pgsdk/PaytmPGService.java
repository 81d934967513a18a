// Stand-in for the Paytm PG SDK's PaytmPGService (not served here), as PurchasePlansDialog uses
// it: getProductionService(), the fields its written-out initialize sets (mOrder, mid, orderId), and
// startPaymentTransaction(context, hideHeader, sendAllChecksumResponseParametersToPGServer,
// callback). Billing stand-in, no payment is ever taken: by default every transaction answers
// failed, i.e. the callback's onTransactionResponse gets STATUS "TXN_FAILURE" with a RESPMSG
// (posted to the main looper). Only test code may set answerPaid = true; then it answers STATUS
// "TXN_SUCCESS" with the order's ORDER_ID (as ORDERID) and CHECKSUMHASH. Default: unpaid.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class PaytmPGService {
    private static final PaytmPGService mService = new PaytmPGService();

    /** Test hook: true makes transactions answer paid. Default false (every payment fails). */
    public static volatile boolean answerPaid = false;

    public PaytmOrder mOrder;
    public String mid;
    public String orderId;

    public static PaytmPGService getProductionService() {
        return mService;
    }

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
            boolean sendAllChecksumResponseParametersToPGServer, PaytmPaymentTransactionCallback callback) {
        Map<String, String> params = mOrder != null ? mOrder.getRequestParamMap() : null;
        Bundle response = new Bundle();
        if (params != null) {
            response.putString("MID", params.get("MID"));
            response.putString("ORDERID", params.get("ORDER_ID"));
            response.putString("TXNAMOUNT", params.get("TXN_AMOUNT"));
        }
        if (answerPaid) {
            response.putString("STATUS", "TXN_SUCCESS");
            response.putString("RESPMSG", "Txn Success");
            if (params != null) response.putString("CHECKSUMHASH", params.get("CHECKSUMHASH"));
        } else {
            response.putString("STATUS", "TXN_FAILURE");
            response.putString("RESPMSG", "Payments are not available in this build.");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(response));
    }
}
