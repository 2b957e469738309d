/*
 * Response bean with an integer code, a message and a double entity value; unlike the generic
 * HttpResult, its payload type is fixed and it has setters.
 */
package com.zenmetix.tea.data;

/**
 * Answer of faceMatch. Entity is the match score from 0 to 100.
 */
public class FaceHttpResult {

    private int code;
    private String msg;
    private double entity;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getEntity() {
        return entity;
    }

    public void setEntity(double entity) {
        this.entity = entity;
    }
}
