package com.welrero.mvp.model;

import java.util.List;

/**
 * A page of cards. total is a count held as text.
 */
public class DoubleCardBean {

    public List<CouponsBean> data;
    public String total;
}
