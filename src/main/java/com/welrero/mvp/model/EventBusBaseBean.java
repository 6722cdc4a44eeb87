package com.welrero.mvp.model;

/**
 * An event on the bus: a code saying what happened and, for some codes, its data.
 */
public class EventBusBaseBean {

    private final int code;
    private final Object data;

    public EventBusBaseBean(int code) {
        this(code, null);
    }

    public EventBusBaseBean(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
