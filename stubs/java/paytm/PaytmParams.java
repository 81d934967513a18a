// Stand-in for the Paytm PG SDK's PaytmOrder (not served here), under the invented name
// PurchasePlansDialog uses: the order's request parameters (MID, ORDER_ID, CHECKSUMHASH, ...).
package paytm;

import java.util.HashMap;

public class PaytmParams {
    public final HashMap<String, String> paramMap;

    public PaytmParams(HashMap<String, String> paramMap) {
        this.paramMap = paramMap;
    }
}
