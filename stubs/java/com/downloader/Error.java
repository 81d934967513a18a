// Stand-in for the PRDownloader library's Error (not served here): why a download failed. A server
// error carries the HTTP response code and the body the server sent; a connection error (no
// connection, bad URL, I/O failure) carries the exception's text as its message.
package com.downloader;

public class Error {
    private final boolean connectionError;
    private final int responseCode;
    private final String serverErrorMessage;

    public Error(boolean connectionError, int responseCode, String serverErrorMessage) {
        this.connectionError = connectionError;
        this.responseCode = responseCode;
        this.serverErrorMessage = serverErrorMessage;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    public boolean isServerError() {
        return !connectionError;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
