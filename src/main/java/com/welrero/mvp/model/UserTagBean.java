package com.welrero.mvp.model;

import java.util.List;

/**
 * A group of tags the user may pick from.
 */
public class UserTagBean {

    public String type_name;
    public List<Data> data;

    public static class Data {
        public String id;
        public String tag;
    }
}
