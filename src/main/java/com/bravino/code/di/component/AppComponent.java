/*
 * Dagger singleton component built on AppModule. It injects App and exposes APIService, Retrofit,
 * OkHttpClient and Context as shared instances.
 */
package com.bravino.code.di.component;

import android.content.Context;

import com.bravino.code.App;
import com.bravino.code.di.module.AppModule;
import com.bravino.code.http.APIService;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    void inject(App app);

    APIService getAPIService();

    Retrofit getRetrofit();

    OkHttpClient getOkHttpClient();


    Context getContext();
}
