// Stand-in for the EasyUpiPayment library's Payment model (not served here), with the fields
// PaymentClickHandler fills (a written-out EasyUpiPayment.Builder): vpa = payee VPA, name = payee
// name, txnId, txnRefId, description, amount ("XX.XX"). Sent as the "payment" extra.
package com.shreyaspatil.EasyUpiPayment.model;

import java.io.Serializable;

public class Payment implements Serializable {
    private static final long serialVersionUID = 1L;

    public String vpa;
    public String name;
    public String txnId;
    public String txnRefId;
    public String description;
    public String amount;
}
