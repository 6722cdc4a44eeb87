package com.welrero.mvp.model;

/**
 * msg is "1" when a code was drawn; data is that code.
 */
public class GetLottoCodeBean {

    public String msg;
    public String data;
}
