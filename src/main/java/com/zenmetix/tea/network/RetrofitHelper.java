/*
 * Keeps one Retrofit instance built on demand, with an interceptor adding the saved token to each
 * request, and rebuilds it when baseUrl changes.
 */
package com.zenmetix.tea.network;

import com.zenmetix.tea.global.UserConstants;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 帮助类
 */
public class RetrofitHelper {

    /**
     * 服务器地址（可在运行时修改，默认本机的服务器）
     */
    public static String baseUrl = "http://127.0.0.1:8089/";

    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        // baseUrl must end in '/' or the builder throws; a changed baseUrl makes the next call
        // build a fresh client.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // 每个请求带上已保存的 token
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                // The token is read on each request, so a new token applies without a rebuild; a
                // null token sends no header.
                String token = UserConstants.getInstance().token();
                if (token != null) {
                    builder.header("token", token);
                }
                return chain.proceed(builder.build());
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
