/*
 * Builds, once, the Retrofit ApiService that the app's network calls use, with fixed timeouts,
 * RxJava observables and plain-text or Gson body conversion.
 */
package com.talnemex.yibaifen.network;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.talnemex.yibaifen.common.UrlConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求
 */
public class NetworkUtil {
    private static ApiService sApiService;

    /**
     * Synchronized lazy init: the first caller builds the service and every later call returns the
     * same instance, with no race on the null check.
     */
    public static synchronized ApiService getApiService() {
        if (sApiService == null) {
            // Each request allows 15 s to connect and 30 s to read.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // Whole numbers in ResultJson.data stay whole (1, not 1.0) when callers re-serialise it.
            GsonBuilder gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE);
            // Retrofit tries converters in the order added, so String and primitive bodies go to
            // the scalars converter and everything else goes to Gson.
            sApiService = new Retrofit.Builder()
                    .baseUrl(UrlConstant.SERVER_URL)
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson.create()))
                    .build()
                    .create(ApiService.class);
        }
        return sApiService;
    }
}
