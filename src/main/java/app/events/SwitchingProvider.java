package app.events;

import android.content.Context;

import ec.t0_2;
import ec.u0_2;

import java.util.concurrent.TimeUnit;

import mb.a0_2;
import mb.z_2;

import app.api.ClientInterface;
import app.network.NetworkCheck;
import app.utils.AppUtils;

/**
 * One provider class for every singleton dependency. The id selects what get builds, and an
 * unknown id throws AssertionError. Ids 0 and 1 depend on the objects from ids 1, 2 and 5.
 */
public final class SwitchingProvider implements la.a_2 {

    public final SingletonComponentImpl singletonComponent;
    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                // The retrofit object comes from id 1 via retrofitProvider.
                u0_2 retrofit = (u0_2) singletonComponent.retrofitProvider.get();
                m5.d_2.l(retrofit, "retrofit");
                Object service = retrofit.b();
                m5.d_2.k(service, "retrofit.create(ClientInterface::class.java)");
                return (ClientInterface) service;
            }
            case 1: {
                a0_2 okHttpClient = (a0_2) singletonComponent.okHttpClientProvider.get();
                Context context = singletonComponent.applicationContextModule.s;
                // The application context must be set before get is called. A null context throws
                // here instead of being passed on.
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                String storedUrl = AppUtils.getStringForeverPref(context, "serverUrl", "https://service.example/api/");
                // When the serverUrl preference is missing or null, the built-in default base URL
                // is used.
                String baseUrl = storedUrl != null ? storedUrl : "https://service.example/api/";
                ec.k_2 converterFactory = (ec.k_2) singletonComponent.converterFactoryProvider.get();
                m5.d_2.l(okHttpClient, "okHttpClient");
                m5.d_2.l(converterFactory, "converterFactory");
                t0_2 builder = new t0_2();
                builder.a(baseUrl);
                builder.b = okHttpClient;
                builder.d.add(converterFactory);
                return builder.b();
            }
            case 2: {
                // Despite their names, contextProvider yields the id 3 object and configProvider
                // yields the id 4 object. Both are cast to mb.u_2.
                mb.u_2 networkInterceptor = (mb.u_2) singletonComponent.contextProvider.get();
                mb.u_2 interceptor = (mb.u_2) singletonComponent.configProvider.get();
                m5.d_2.l(networkInterceptor, "networkInterceptor");
                m5.d_2.l(interceptor, "interceptor");
                z_2 builder = new z_2();
                TimeUnit unit = TimeUnit.SECONDS;
                m5.d_2.l(unit, "unit");
                builder.r = nb.b_2.b(unit);
                builder.s = nb.b_2.b(unit);
                builder.t = nb.b_2.b(unit);
                // The interceptors run in the order they are added: the id 3 object first, then
                // the id 4 object.
                builder.c.add(networkInterceptor);
                builder.c.add(interceptor);
                return new a0_2(builder);
            }
            case 3: {
                Context context = singletonComponent.applicationContextModule.s;
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return new NetworkCheck(context);
            }
            case 4: {
                yb.b_2 loggingInterceptor = new yb.b_2();
                loggingInterceptor.c = 1;
                return loggingInterceptor;
            }
            case 5: {
                t8.o_2 gsonBuilder = new t8.o_2();
                gsonBuilder.g = true;
                t8.n_2 gson = gsonBuilder.a();
                return new fc.a_2(gson);
            }
        }
        throw new AssertionError(id);
    }
}
