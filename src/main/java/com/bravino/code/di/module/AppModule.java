package com.bravino.code.di.module;

import android.content.Context;

import com.bravino.code.App;
import com.bravino.code.http.APIService;
import com.bravino.code.http.ServerSetting;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application-wide Dagger module: one OkHttpClient, one Retrofit for the given base URL (Gson
 * bodies, RxJava 2 Observables), the APIService built from it, and the application Context.
 */
@Module
public class AppModule {

    /**
     * Connect, read and write timeout of every request.
     */
    private static final long TIMEOUT_SECONDS = 30;

    private final App app;
    private final String baseUrl;

    public AppModule(App app, String baseUrl) {
        this.app = app;
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(ServerSetting.address(baseUrl))
                .client(okHttpClient)
                // The server writes its keys in upper camel case (Success, ErrMsg, Data), as the
                // fields of WriteOffReportEntity show; the other entities name them in lower camel.
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public APIService provideAPIService(Retrofit retrofit) {
        return retrofit.create(APIService.class);
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return app;
    }
}
