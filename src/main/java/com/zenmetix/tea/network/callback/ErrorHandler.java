/*
 * Static alternative to ErrorAction that maps a throwable to a message and shows it through
 * Toasts.
 */
package com.zenmetix.tea.network.callback;

import com.zenmetix.tea.tool.Toasts;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;

/**
 * 异常处理
 */

public class ErrorHandler {
    public static Action1<Throwable> throwableError(){
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                doError(throwable);
            }
        };
    }

    /**
     * IOException is tested first. An HttpException leaves errorMsg null, so the null check at the
     * end shows no toast, while an ApiException shows its own message.
     */
    public static void doError(Throwable throwable) {
        String errorMsg=null;
        if(throwable instanceof IOException){
            errorMsg="网络异常,请检查网络";
        }else if(throwable instanceof  HttpException){
            //HTTP错误不提示
        }else if(throwable instanceof  ApiException){
            errorMsg=throwable.getMessage();
        }else{
            errorMsg="未知错误";
        }
        if(errorMsg!=null){
            Toasts.showShort(errorMsg);
        }
    }
}
