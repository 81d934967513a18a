/*
 * An IOException whose localized message is always the no_internet string, looked up through the
 * held AuthInterceptor's context each time it is asked for.
 */
package app.network;

import com.misavio.diamonddiary.R;

import java.io.IOException;

public final class NoInternetException extends IOException {
    public final AuthInterceptor interceptor;

    public NoInternetException(AuthInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override // java.lang.Throwable
    public final String getLocalizedMessage() {
        return this.interceptor.context.getString(R.string.no_internet);
    }
}
