package com.welrero.mvp.model;

import java.util.List;

/**
 * Who earned what, shown scrolling on the home screen.
 */
public class HomeAdShowBean {

    public String id;
    public List<user> show_user;

    public static class user {
        public String nick_name;
        public String price;
    }
}
