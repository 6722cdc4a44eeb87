package com.welrero.mvp.model;

import java.util.List;

/**
 * Rank members of a game task.
 */
public class RankInfoBean {

    public String all_demand;
    public List<Data> data;

    public static class Data {
        public String account;
        public String created_at;
        public String is_complete;
    }
}
