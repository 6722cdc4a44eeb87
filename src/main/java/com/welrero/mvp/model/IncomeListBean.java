/*
 * A plain page holder: a total kept as text and a list of records, each made only of text fields.
 */
package com.welrero.mvp.model;

import java.util.List;

/**
 * A page of balance records.
 */
public class IncomeListBean {

    public String total;
    public List<list> lists;

    public static class list {
        public String amount;
        public String created_at;
        public String event;
        public String note;
        public String admin_desc;
    }
}
