package com.welrero.mvp.model;

import java.util.List;

/**
 * A page of the user's screenshot tasks.
 */
public class MyScreenshotBean {

    public List<ScreenshotTaskBean> lists;
    public String total;
}
