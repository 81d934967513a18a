// Stand-in for the EasyUpiPayment library's Singleton (not served here), as PaymentClickHandler
// uses it: instance = the one instance (the app creates it), listener = the payment listener that
// PaymentUiActivity reports to.
package com.shreyaspatil.EasyUpiPayment;

import com.shreyaspatil.EasyUpiPayment.listener.PaymentStatusListener;

public class Singleton {
    public static Singleton instance;

    public PaymentStatusListener listener;
}
