/*
 * Single public list field with no logic; null unless filled.
 */
package com.welrero.mvp.model;

import java.util.List;

/**
 * Screenshot task list.
 */
public class ScreenshotBean {

    public List<ScreenshotTaskBean> task_list;
}
