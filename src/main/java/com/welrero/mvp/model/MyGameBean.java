package com.welrero.mvp.model;

import java.util.List;

/**
 * The user's running game tasks.
 */
public class MyGameBean {

    public List<GameTaskBean> runing_list;
}
