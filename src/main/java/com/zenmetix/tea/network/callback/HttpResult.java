/*
 * Generic response envelope filled from the body by Gson: code, message, a payload in data or
 * entity, and a token; it has getters only.
 */
package com.zenmetix.tea.network.callback;

/**
 * 接口返回的统一格式
 */
public class HttpResult<T> {

    private int code;
    private String msg;
    private T data;
    private T entity;
    private String token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getEntity() {
        return entity;
    }

    public String getToken() {
        return token;
    }
}
