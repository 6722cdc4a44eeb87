package com.welrero.mvp.model;

import java.util.List;

/**
 * A page of invited friends with what they brought in.
 */
public class InviteBean {

    public String total;
    public List<Data> lists;

    public static class Data {
        public String m_id;
        public String username;
        public String headimg;
        public String amount;
        public String created_at;
    }
}
