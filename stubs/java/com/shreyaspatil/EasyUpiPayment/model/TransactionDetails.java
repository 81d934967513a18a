// Stand-in for the EasyUpiPayment library's TransactionDetails (not served here): the outcome of
// one UPI payment as PaymentUiActivity reports it. status is "SUCCESS" or "FAILURE".
package com.shreyaspatil.EasyUpiPayment.model;

public class TransactionDetails {
    private final String transactionId;
    private final String transactionRefId;
    private final String status;
    private final String amount;

    public TransactionDetails(String transactionId, String transactionRefId, String status, String amount) {
        this.transactionId = transactionId;
        this.transactionRefId = transactionRefId;
        this.status = status;
        this.amount = amount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionRefId() {
        return transactionRefId;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }
}
