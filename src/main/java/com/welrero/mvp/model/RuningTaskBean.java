package com.welrero.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One running task of any kind. type is 1 for a game, 2 for a screenshot task and 3 for a daily
 * task; only the matching bean is set.
 */
public class RuningTaskBean implements MultiItemEntity {

    private int type;
    public GameTaskBean gameTaskBean;
    public ScreenshotTaskBean screenshotTaskBean;
    public ScreenshotTaskBean dailyTaskBean;

    public RuningTaskBean(int type, GameTaskBean gameTaskBean,
                          ScreenshotTaskBean screenshotTaskBean,
                          ScreenshotTaskBean dailyTaskBean) {
        this.type = type;
        this.gameTaskBean = gameTaskBean;
        this.screenshotTaskBean = screenshotTaskBean;
        this.dailyTaskBean = dailyTaskBean;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
