package ja;

import dagger.internal.DoubleCheck;

/** Shrunk name of Dagger's {@link DoubleCheck}: {@code a(p)} caches the first value p gives. */
public final class a_2 {
    private a_2() {
    }

    public static la.a_2 a(la.a_2 provider) {
        javax.inject.Provider<Object> cached = DoubleCheck.provider(provider);
        return cached::get;
    }
}
