package com.welrero.mvp.model;

import java.util.List;

/**
 * Limited-time welfare. is_all_complete "2" means the reward was claimed.
 */
public class LimitedTaskBean {

    public String is_all_complete;
    public List<Ad> ad;

    public static class Ad {
        public String id;
        public String status;
        public String tip_text;
    }
}
