/*
 * Unchecked exception whose message is the given string, unchanged; both error handlers show that
 * message in a toast.
 */
package com.zenmetix.tea.network.callback;

/**
 * API异常
 */
public class ApiException extends RuntimeException{
    public ApiException(String detailMessage) {
        super(getStatusInfo(detailMessage));
    }
    private static String getStatusInfo(String code){
        return code;
    }

}
