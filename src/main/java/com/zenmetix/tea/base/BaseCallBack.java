/*
 * Retrofit callback base: a 2xx answer with a body goes to the subclass's onSuccess, any other
 * answer goes to onError, and a transport failure goes to onFailure; by default both error paths
 * end in ErrorHandler.doError.
 */
package com.zenmetix.tea.base;

import com.zenmetix.tea.network.callback.ErrorHandler;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * 网络请求回调基类：成功且有返回体时回调 onSuccess，其余交给 onError / onFailure
 */
public abstract class BaseCallBack<T> implements Callback<T> {

    @Override
    public void onResponse(@NotNull Call<T> call, @NotNull Response<T> response) {
        // A 2xx with no body, such as 204, also goes to onError, so onSuccess may use body()
        // without a null check.
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(call, response);
        } else {
            onError(call, response);
        }
    }

    @Override
    public void onFailure(@NotNull Call<T> call, @NotNull Throwable t) {
        ErrorHandler.doError(t);
    }

    public abstract void onSuccess(@NotNull Call<T> call, @NotNull Response<T> response);

    public void onError(@NotNull Call<T> call, @NotNull Response<T> response) {
        ErrorHandler.doError(new HttpException(response));
    }
}
