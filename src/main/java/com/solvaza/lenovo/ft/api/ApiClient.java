/*
 * Shares one lazily created ApiClient whose Retrofit is built once with a Gson converter and a
 * base URL passed through url(). getInstance creates the instance on its first call and returns
 * the same one after that.
 */
package com.solvaza.lenovo.ft.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private Retrofit retrofit=new Retrofit
            .Builder().baseUrl(url("http://203.0.113.7")).addConverterFactory(GsonConverterFactory.create()).build();
    private static ApiClient instance;

    public static ApiClient getInstance() {
        if (null==instance){
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * The server-address setting: when the ft.server system property is set, it takes the place
     * of the scheme and host of the given fixed address.
     */
    public static String url(String address) {
        String server = System.getProperty("ft.server");
        return server == null ? address : address.replaceFirst("^https?://[^/]+", server);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
