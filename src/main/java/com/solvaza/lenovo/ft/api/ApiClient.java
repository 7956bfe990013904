package com.solvaza.lenovo.ft.api;

import d.m;

public class ApiClient {
    private m retrofit=new m
            .a_2().a("http://203.0.113.7").a(d.a.a.a_2.a()).a();
    private static ApiClient instance;

    public static ApiClient getInstance() {
        if (null==instance){
            instance = new ApiClient();
        }
        return instance;
    }


    public m getRetrofit() {
        return retrofit;
    }
}
