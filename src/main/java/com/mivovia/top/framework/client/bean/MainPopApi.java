/*
 * Declares one Retrofit POST whose map entries become query parameters; the body arrives as an
 * RxJava String Observable.
 */
package com.mivovia.top.framework.client.bean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MainPopApi {
    @POST("v3/blueMain/v313/pinToTop")
    Observable<String> pinToTop(@QueryMap Map<String, Object> options);
}
