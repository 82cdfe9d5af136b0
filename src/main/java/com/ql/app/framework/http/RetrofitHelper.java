/*
 * Lazily builds the one Retrofit instance the app shares and hands out service proxies from it.
 * The first getInstance call builds an OkHttp client with 5-second timeouts and the URL and log
 * interceptors, then points Retrofit at the base URL and registers Gson conversion and RxJava 2
 * call adaptation. getService reads that static Retrofit, so it works only after getInstance has
 * run.
 */
package com.ql.app.framework.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络访问对象
 */

public class RetrofitHelper {
    /**
     * 网络请求对象
     */
    private static Retrofit retrofit;
    /**
     * 访问辅助类
     */
    private static RetrofitHelper helper;

    /**
     * 初始化代码
     */
    private RetrofitHelper() {

    }

    /**
     * @return 返回单例对象
     */
    public static RetrofitHelper getInstance() {
        if (helper == null) {
            synchronized (RetrofitHelper.class) {
                // Interceptors run in the order they are added, so UrlInterceptor rewrites the
                // request before LogInterceptor sees it.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        // 超时时长
                        .connectTimeout(5000, TimeUnit.MILLISECONDS)
                        .readTimeout(5000, TimeUnit.MILLISECONDS)
                        .writeTimeout(5000, TimeUnit.MILLISECONDS)
                        // 添加拦截器
                        .addInterceptor(new UrlInterceptor())
                        .addInterceptor(new LogInterceptor());

                // Retrofit requires the base URL to end with a slash; the api.url system property,
                // read here, replaces the default.
                retrofit = new Retrofit.Builder()
                        .client(builder.build())
                        // 基本地址; the system property api.url points it elsewhere, such as the stub server
                        .baseUrl(System.getProperty("api.url", "https://api.example/pubapi/"))
                        // json解析工厂
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();

                helper = new RetrofitHelper();
            }
        }
        return helper;
    }

    /**
     * @return 网络对象
     */
    public RetrofitService getService() {
        // Each call creates a new proxy; BaseModel calls it once per model instance.
        return retrofit.create(RetrofitService.class);
    }
}
