package app.helpers;

import java.lang.ref.Reference;

/** Holds the screen, if any, waiting for the result of a member deletion. */
public final class ResultRegistry {
    public static Reference<?> listenerRef;

    private ResultRegistry() {
    }
}
