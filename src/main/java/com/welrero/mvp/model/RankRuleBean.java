package com.welrero.mvp.model;

import java.util.List;

/**
 * Rank rewards of a game task.
 */
public class RankRuleBean {

    public String all_demand;
    public String reward;
    public List<GameTaskDetailItemBean> data;
}
