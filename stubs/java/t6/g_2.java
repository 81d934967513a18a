// Stand-in for an R8-merged two-field holder (not served here) with the two uses the app makes of
// the shrunk name: g_2(13) is EasyUpiPayment's Builder in PaymentClickHandler (t = activity,
// u = Payment, both set after construction); g_2(a, 14, b) is HiltBaseActivity's pair (t = the
// ViewModel keys, u = the component builder). The int is R8's merge selector and is kept in kind.
package t6;

public class g_2 {
    public final int kind;
    public Object t;
    public Object u;

    public g_2(int kind) {
        this.kind = kind;
    }

    public g_2(Object t, int kind, Object u) {
        this.t = t;
        this.kind = kind;
        this.u = u;
    }
}
