package com.welrero.mvp.model;

import java.util.List;

/**
 * Game task list.
 */
public class GameBean {

    public List<GameTaskBean> task_list;
}
