package com.welrero.mvp.model;

import java.util.List;

/**
 * Running tasks in three groups: daily, screenshot (wrapped in runing_data_screen) and game.
 */
public class AllRuningBean {

    public List<ScreenshotTaskBean> runing_list_daily;
    public RuningDataScreenBean runing_data_screen;
    public List<GameTaskBean> runing_list_game;

    public static class RuningDataScreenBean {
        public List<ScreenshotTaskBean> lists;
    }
}
