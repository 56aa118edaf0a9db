/*
 * Getters only; code reads 0 when never filled, and untyped data needs a cast by callers.
 */
package com.talnemex.yibaifen.model;

/**
 * 接口返回 {code, msg, data}：code 200 成功，-201 登录失效
 */
public class ResultJson {
    private int code;

    private String msg;

    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
