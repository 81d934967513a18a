// Stand-in for the EasyUpiPayment library's Singleton (not served here), under the shrunk name
// PaymentClickHandler uses: b = the one instance (the app creates it), a = the payment listener
// that PaymentUiActivity reports to.
package y9;

import com.shreyaspatil.EasyUpiPayment.listener.PaymentStatusListener;

public class a_2 {
    public static a_2 b;

    public PaymentStatusListener a;
}
