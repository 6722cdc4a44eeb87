package com.welrero.mvp.model;

/**
 * Bus event from the NanFeng game page: which kind of ad the game asked for.
 */
public class NanFengCodeBean {

    private int code;

    public NanFengCodeBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
