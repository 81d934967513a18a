// Stand-in for the EasyUpiPayment library's TransactionDetails (not served here): the outcome of
// one UPI payment as PaymentUiActivity reports it, with the members the app reads.
package com.shreyaspatil.EasyUpiPayment.model;

public class TransactionDetails {
    private final String transactionId;
    private final String amount;

    public TransactionDetails(String transactionId, String amount) {
        this.transactionId = transactionId;
        this.amount = amount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getAmount() {
        return amount;
    }
}
