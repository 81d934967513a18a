// Stand-in for the EasyUpiPayment library's Payment model (not served here), under the shrunk name
// PaymentClickHandler fills: s = payee VPA, t = payee name, u = transaction id,
// v = transaction ref id, w = description, x = amount ("XX.XX"). Sent as the "payment" extra.
package z9;

import java.io.Serializable;

public class a_2 implements Serializable {
    private static final long serialVersionUID = 1L;

    public String s;
    public String t;
    public String u;
    public String v;
    public String w;
    public String x;
}
