package com.welrero.mvp.model;

/**
 * A hot game category.
 */
public class GameMenuBean {

    public String id;
    public String title;
}
