/*
 * Rewrites each request before it is sent. When a request carries a url header, a GET is
 * redirected to that header value with the original query string appended, while form and
 * multipart POSTs are rebuilt with their own URL, method and body. Every request, with or without
 * the header, gets its User-Agent replaced.
 */
package com.ql.app.framework.http;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Objects;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 根据url的头部决定不同频道的域名
 */
public class UrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.header("url");
        if (!TextUtils.isEmpty(url)) {
            String method = request.method();
            if (method.equals("GET")) {
                if (request.url().queryParameterNames().size() > 0) {
                    url += request.url().toString().substring(request.url().toString().indexOf("?") + 1);
                }
                request = request.newBuilder().url(Objects.requireNonNull(url)).build();
            }
            // 正常表单提交
            else if (method.equals("POST") && request.body() instanceof FormBody) {
                // newBuilder copies the headers, so the url header is still sent with the request.
                request = request.newBuilder().url(request.url()).method(request.method(), request.body()).build();
            }
            // 有文件提交
            else if (method.equals("POST") && request.body() instanceof MultipartBody) {
                request = request.newBuilder().url(request.url()).method(request.method(), request.body()).build();
            }
        }
        // 替换User-Agent
        request = request.newBuilder().removeHeader("User-Agent").addHeader("User-Agent", "Pinjam Uang/1.0422.0").build();
        // Hands the rewritten request to the next interceptor.
        return chain.proceed(request);
    }
}
