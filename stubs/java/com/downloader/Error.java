// Stand-in for the PRDownloader library's Error (not served here): why a download failed. A server
// error carries the body the server sent; a connection error (no connection, bad URL, I/O failure)
// carries the exception's text as its message.
package com.downloader;

public class Error {
    private final String serverErrorMessage;

    public Error(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
