// Stand-in for the EasyUpiPayment library's PaymentUiActivity (not served here): started by
// PaymentClickHandler with the Payment (z9.a_2) as the "payment" extra, it reports to the listener
// held in y9.a_2.b.a and finishes. Billing stand-in, no UPI app is asked and no money moves: by
// default every payment answers failed (onTransactionCompleted, then onTransactionFailed). Only
// test code may set answerPaid = true; then it answers onTransactionCompleted, then
// onTransactionSuccess. Default: unpaid.
// The app's manifest must declare it.
package com.shreyaspatil.EasyUpiPayment.ui;

import android.app.Activity;
import android.os.Bundle;

import com.shreyaspatil.EasyUpiPayment.listener.PaymentStatusListener;
import com.shreyaspatil.EasyUpiPayment.model.TransactionDetails;

public class PaymentUiActivity extends Activity {
    /** Test hook: true makes payments answer paid. Default false (every payment fails). */
    public static volatile boolean answerPaid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        z9.a_2 payment = (z9.a_2) getIntent().getSerializableExtra("payment");
        PaymentStatusListener listener = y9.a_2.b != null ? y9.a_2.b.a : null;
        if (listener != null && payment != null) {
            boolean paid = answerPaid;
            listener.onTransactionCompleted(new TransactionDetails(payment.u, payment.x));
            if (paid) listener.onTransactionSuccess();
            else listener.onTransactionFailed();
        }
        finish();
    }
}
