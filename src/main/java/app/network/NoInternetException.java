package app.network;

import com.misavio.diamonddiary.R;

import java.io.IOException;

/**
 * As an IOException, this can pass through OkHttp's call chain. Its text is looked up from the
 * interceptor's context only when the message is read.
 */
public final class NoInternetException extends IOException {
    public final AuthInterceptor context;

    public NoInternetException(AuthInterceptor authInterceptor) {
        this.context = authInterceptor;
    }

    @Override // java.lang.Throwable
    public final String getLocalizedMessage() {
        String string = this.context.context.getString(R.string.no_internet);
        return string;
    }
}
