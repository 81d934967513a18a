/*
 * Reaches the ApiService through the application's singleton component. The context's application
 * is cast to HiltBaseApplication and its component to SingletonComponentImpl, and the service
 * comes from that component's apiClientProvider.
 */
package app.network;

import android.content.Context;

import app.events.HiltBaseApplication;
import app.events.SingletonComponentImpl;

/** Hands out the ApiService that the application's singleton component builds. */
public final class ApiClient {
    private ApiClient() {
    }

    public static ApiService getService(Context context) {
        HiltBaseApplication application = (HiltBaseApplication) context.getApplicationContext();
        return (ApiService) ((SingletonComponentImpl) application.generatedComponent()).apiClientProvider.get();
    }
}
