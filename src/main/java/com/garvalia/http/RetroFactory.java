/*
 * Builds one Retrofit ApiService lazily and shares it; getInstance is synchronized so that
 * concurrent first calls cannot build two.
 */
package com.garvalia.http;

import com.garvalia.bean.init.ResponeL;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class RetroFactory {

    private static ApiService service;

    public interface ApiService {
        @GET
        Observable<ResponeL> list(@Url String url);
    }

    public static synchronized ApiService getInstance() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl("http://www.dongqiudi.net/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
