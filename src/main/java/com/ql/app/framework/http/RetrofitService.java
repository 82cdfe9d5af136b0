/*
 * Declares one POST endpoint whose three path segments are appended to the base URL and whose
 * three form fields are sent url-encoded. The reply is emitted as an Observable of JSONObject for
 * BaseModel.observer.
 */
package com.ql.app.framework.http;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit请求接口
 */

public interface RetrofitService {
    @FormUrlEncoded
    @POST("{first}/{second}/{third}")
    Observable<JSONObject> initApp(
            @Path("first") String first,
            @Path("second") String second,
            @Path("third") String third,
            @Field("g_abc111") String g,
            @Field("b_abc111") String b,
            @Field("abc111") String data
    );
}
