// Stand-in for the Paytm PG SDK's PaytmPaymentTransactionCallback (not served here): how
// PaytmPGService.startPaymentTransaction reports back (app.dialogs.handlers.PaymentResultHandler
// implements it). The stand-in only ever calls onTransactionResponse.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void clientAuthenticationFailed(String inErrorMessage);

    void someUIErrorOccurred(String inErrorMessage);

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);
}
