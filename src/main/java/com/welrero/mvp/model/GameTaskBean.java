/*
 * Holds a game task's values as public String fields, prices included, with no methods, so the
 * caller must parse any number it needs.
 */
package com.welrero.mvp.model;

/**
 * A game task as listed and as running.
 */
public class GameTaskBean {

    public String id;
    public String title;
    public String name;
    public String app_name;
    public String app_image;
    public String price;
    public String all_price;
    public String end_day;
    public String sub_name;
    public String sub_name_2;
    public String first_price;
    public String first_price_2;
    public String degree;
}
