package app.listeners;

/** Receives the result code of a finished request. */
public interface ResultListener {
    void onResult(int code);
}
