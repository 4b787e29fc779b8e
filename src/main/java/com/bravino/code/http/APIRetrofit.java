package com.bravino.code.http;

import com.bravino.code.App;

/**
 * Static access to the server API for screens that have no presenter: the one APIService of the
 * application's Dagger component (Retrofit with Gson and RxJava 2, built in App.onCreate).
 */
public class APIRetrofit {

    private APIRetrofit() {
    }

    public static APIService getAPIService() {
        return App.getApp().getAppCommponent().getAPIService();
    }
}
