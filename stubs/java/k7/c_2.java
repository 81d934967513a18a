// Stand-in for the EasyUpiPayment library's EasyUpiPayment (the built request; not served here),
// under the shrunk name PaymentClickHandler uses: t = the activity that starts the payment,
// u = the Payment (z9.a_2).
package k7;

import android.app.Activity;

public class c_2 {
    public final Activity t;
    public final z9.a_2 u;

    public c_2(Activity activity, z9.a_2 payment) {
        this.t = activity;
        this.u = payment;
    }
}
