/*
 * Public fields with no accessors; ints default to 0, finished to false, and created_at is kept as
 * an untyped Object.
 */
package com.welrero.mvp.model;

/**
 * Describe:新手指南
 */
public class NewGuideBean {

    public int id;
    public int type;
    public int goal;
    public int progress;
    public boolean finished;
    public Object created_at;
    public String updated_at;
    public String price;
    public int award_type;
    public int status;
}
