package com.welrero.mvp.model;

import java.util.List;

/**
 * A page of earnings. total and each record's type (2 for money out) are numbers.
 */
public class EarnedBean {

    public List<Data> data;
    public int total;

    public static class Data {
        public String amount;
        public String app_image;
        public String created_at;
        public String note;
        public int type;
    }
}
