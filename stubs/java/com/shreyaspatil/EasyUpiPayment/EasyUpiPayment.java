// Stand-in for the EasyUpiPayment library's EasyUpiPayment and its Builder (not served here), as
// PaymentClickHandler uses them with build() and startPayment() written out: the Builder's activity
// and payment, set after construction; EasyUpiPayment(activity, payment), the built request, with
// mActivity = the activity that starts the payment and mPayment = the Payment.
package com.shreyaspatil.EasyUpiPayment;

import android.app.Activity;

import com.shreyaspatil.EasyUpiPayment.model.Payment;

public final class EasyUpiPayment {
    public final Activity mActivity;
    public final Payment mPayment;

    public EasyUpiPayment(Activity activity, Payment payment) {
        this.mActivity = activity;
        this.mPayment = payment;
    }

    public static final class Builder {
        public Activity activity;
        public Payment payment;
    }
}
