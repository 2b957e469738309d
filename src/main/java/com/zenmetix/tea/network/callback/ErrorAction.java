/*
 * Turns a failed request's throwable into a short toast and can be passed directly as an RxJava
 * error action. call forwards to onFail, which checks connectivity first and then picks one
 * handler by exception type. Each handler is public and not final, so a subclass can override it
 * to react differently.
 */
package com.zenmetix.tea.network.callback;

import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.zenmetix.tea.App;
import com.zenmetix.tea.tool.NetworkUtils;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;

/**
 * 异常处理基类
 */
public class ErrorAction implements Action1<Throwable> {
    @Override
    public void call(final Throwable throwable) {
        onFail(throwable);
    }

    /**
     * Connectivity is checked first: with no network, every throwable, even an ApiException, goes
     * to onNetWorkDisabled. Otherwise the first matching instanceof branch runs, and any other
     * type falls through to onUnknownException.
     */
    public void onFail(final Throwable throwable) {
        //判断网络问题
        if (!NetworkUtils.isNetworkConnected()) {
            onNetWorkDisabled(throwable);
        } else {//判断异常类型
            if (throwable instanceof HttpException) {
                onNetWorkException(throwable);
            } else if (throwable instanceof ApiException) {
                onServiceException(throwable);
            } else if (throwable instanceof JsonParseException) {
                onJsonException(throwable);
            } else {
                onUnknownException(throwable);
            }
        }
    }

    /**
     * 未知异常
     *
     * @param throwable
     */
    public void onUnknownException(Throwable throwable) {
        Toast.makeText(App.getContext(),"请求错误,未知异常",Toast.LENGTH_SHORT).show();
    }

    /**
     * 解析异常
     *
     * @param throwable
     */
    public void onJsonException(Throwable throwable) {
        Toast.makeText(App.getContext(),"数据解析异常",Toast.LENGTH_SHORT).show();
    }

    /**
     * 服务器异常
     *
     * @param throwable
     */
    public void onServiceException(Throwable throwable) {
        // Shows the exception's own message, which for an ApiException is the string it was built
        // with.
        Toast.makeText(App.getContext(),throwable.getMessage(),Toast.LENGTH_SHORT).show();
    }

    /**
     * 网络服务器异常
     *
     * @param throwable
     */
    public void onNetWorkException(Throwable throwable) {
        Toast.makeText(App.getContext(),"服务器异常",Toast.LENGTH_SHORT).show();
    }

    /**
     * 网路不可用回调
     *
     */
    public void onNetWorkDisabled(Throwable throwable) {
        Toast.makeText(App.getContext(),"网络不可用",Toast.LENGTH_SHORT).show();
    }
}
