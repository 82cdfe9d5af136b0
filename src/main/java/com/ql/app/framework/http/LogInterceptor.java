/*
 * Interceptor that passes each request on unchanged and returns the response from the rest of the
 * chain.
 */
package com.ql.app.framework.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 日志拦截器，直接放行请求
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "OkHttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request);
    }
}
