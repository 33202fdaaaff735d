/*
 * Declares Retrofit POST endpoints under portalapi/v1/companyProduct, each returning an RxJava
 * Observable of an untyped body. The first two send a caller-built request body, and the third
 * sends the store and product codes as URL query parameters.
 */
package com.raldavel.padorder.retrofithttp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 检查饭店注册码是否可用
     */
    @POST("portalapi/v1/companyProduct/checkRegisterCode")
    Observable<Object> checkRegisterCode(@Body RequestBody body);

    /**
     * Takes the same kind of raw RequestBody as checkRegisterCode; what the body holds is left to
     * the caller.
     */
    @POST("portalapi/v1/companyProduct/registerCodeBind")
    Observable<Object> registerCodeBind(@Body RequestBody body);

    @POST("portalapi/v1/companyProduct/checkProductInfo")
    Observable<Object> checkProductInfo(@Query("storeCode")String storeCode,@Query("productNo")String productNo);

}
