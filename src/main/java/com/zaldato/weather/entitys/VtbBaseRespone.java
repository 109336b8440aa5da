package com.zaldato.weather.entitys;

/**
 * The data service's answer: {code, msg, data}; code 10000 is success.
 */
public class VtbBaseRespone {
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
