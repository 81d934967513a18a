// Stand-in for the EasyUpiPayment library's PaymentStatusListener (not served here): what
// PaymentUiActivity tells the listener held in Singleton.instance.listener
// (app.dialogs.handlers.PurchaseArgs implements it). The stand-in calls onTransactionCompleted,
// then onTransactionSuccess or onTransactionFailed.
package com.shreyaspatil.EasyUpiPayment.listener;

import com.shreyaspatil.EasyUpiPayment.model.TransactionDetails;

public interface PaymentStatusListener {
    void onTransactionCompleted(TransactionDetails transactionDetails);

    void onTransactionSuccess();

    void onTransactionSubmitted();

    void onTransactionFailed();

    void onTransactionCancelled();

    void onAppNotFound();
}
