// Stand-in for the Paytm PG SDK's PaytmOrder (not served here), as PurchasePlansDialog uses it:
// PaytmOrder(params) and getRequestParamMap(), the order's request parameters (MID, ORDER_ID,
// CHECKSUMHASH, ...).
package com.paytm.pgsdk;

import java.util.HashMap;

public class PaytmOrder {
    private final HashMap<String, String> mRequestParamMap;

    public PaytmOrder(HashMap<String, String> requestParamMap) {
        this.mRequestParamMap = requestParamMap;
    }

    public HashMap<String, String> getRequestParamMap() {
        return mRequestParamMap;
    }
}
