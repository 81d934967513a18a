package app.events;

import android.content.Context;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.network.ApiService;
import app.network.AuthInterceptor;
import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * One provider class for every singleton dependency. The id selects what get builds, and an
 * unknown id throws AssertionError. Ids 0 and 1 depend on the objects from ids 1, 2 and 5.
 */
public final class SwitchingProvider implements Provider<Object> {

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
                Retrofit retrofit = (Retrofit) singletonComponent.retrofitProvider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object service = retrofit.create(ApiService.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ClientInterface::class.java)");
                return (ApiService) service;
            }
            case 1: {
                OkHttpClient okHttpClient = (OkHttpClient) singletonComponent.okHttpClientProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                // The application context must be set before get is called. A null context throws
                // here instead of being passed on.
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                String storedUrl = AppUtils.getStringForeverPref(context, "serverUrl", "https://service.example/api/");
                // When the serverUrl preference is missing or null, the built-in default base URL
                // is used.
                String baseUrl = storedUrl != null ? storedUrl : "https://service.example/api/";
                Converter.Factory converterFactory = (Converter.Factory) singletonComponent.converterFactoryProvider.get();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(baseUrl);
                builder.client(okHttpClient);
                builder.addConverterFactory(converterFactory);
                // Callbacks run on the main thread, as Retrofit does on a device.
                builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
                return builder.build();
            }
            case 2: {
                // Despite their names, contextProvider yields the id 3 object and configProvider
                // yields the id 4 object. Both are cast to Interceptor.
                Interceptor networkInterceptor = (Interceptor) singletonComponent.contextProvider.get();
                Interceptor interceptor = (Interceptor) singletonComponent.configProvider.get();
                Intrinsics.checkNotNullParameter(networkInterceptor, "networkInterceptor");
                Intrinsics.checkNotNullParameter(interceptor, "interceptor");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                builder.connectTimeout(60, unit);
                builder.readTimeout(60, unit);
                builder.writeTimeout(60, unit);
                // The interceptors run in the order they are added: the id 3 object first, then
                // the id 4 object.
                builder.addInterceptor(networkInterceptor);
                builder.addInterceptor(interceptor);
                return builder.build();
            }
            case 3: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return new AuthInterceptor(context);
            }
            case 4: {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                return loggingInterceptor;
            }
            case 5: {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.serializeNulls();
                Gson gson = gsonBuilder.create();
                return GsonConverterFactory.create(gson);
            }
        }
        throw new AssertionError(id);
    }
}
