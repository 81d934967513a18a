// Stand-in for the EasyUpiPayment library's PaymentUiActivity (not served here): started by
// PaymentClickHandler with the Payment as the "payment" extra, it reports to the listener held in
// Singleton.instance.listener and finishes. Billing stand-in, no UPI app is asked and no money
// moves: by default every payment answers failed (onTransactionCompleted, then
// onTransactionFailed). Only test code may set answerPaid = true; then it answers
// onTransactionCompleted, then onTransactionSuccess. Default: unpaid.
// The app's manifest must declare it.
package com.shreyaspatil.EasyUpiPayment.ui;

import android.app.Activity;
import android.os.Bundle;

import com.shreyaspatil.EasyUpiPayment.Singleton;
import com.shreyaspatil.EasyUpiPayment.listener.PaymentStatusListener;
import com.shreyaspatil.EasyUpiPayment.model.Payment;
import com.shreyaspatil.EasyUpiPayment.model.TransactionDetails;

public class PaymentUiActivity extends Activity {
    /** Test hook: true makes payments answer paid. Default false (every payment fails). */
    public static volatile boolean answerPaid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Payment payment = (Payment) getIntent().getSerializableExtra("payment");
        PaymentStatusListener listener = Singleton.instance != null ? Singleton.instance.listener : null;
        if (listener != null && payment != null) {
            boolean paid = answerPaid;
            listener.onTransactionCompleted(new TransactionDetails(payment.txnId, payment.amount));
            if (paid) listener.onTransactionSuccess();
            else listener.onTransactionFailed();
        }
        finish();
    }
}
