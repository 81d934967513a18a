// Stand-in for the Facebook Audience Network SDK's AdError (not served here): the code and message
// the app's listeners log. The stand-ins report NETWORK_ERROR_CODE (1000) on every load, one of the
// codes InterstitialAdHandler does not reload on.
package com.facebook.ads;

public class AdError {
    public static final int NETWORK_ERROR_CODE = 1000;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
