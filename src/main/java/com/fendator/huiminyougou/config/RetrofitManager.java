/*
 * Builds one Retrofit client on first use, with the HostConfig base address, Gson conversion and
 * an RxJava 2 call adapter, so service methods can return observables. Later calls reuse that
 * client, and the lock stops concurrent first calls from building two.
 */
package com.fendator.huiminyougou.config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private static Retrofit sRetrofit;

    public static synchronized Retrofit getInstance() {
        if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(HostConfig.getDomain())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}
