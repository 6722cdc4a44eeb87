/*
 * Holds four text fields with plain accessors; nothing is parsed or checked, so all_reward comes
 * back exactly as set, for example "1.50" stays text and a field never set stays null.
 */
package com.welrero.mvp.model;

public class RushRewardBean {

    private String title;
    private String all_reward;
    private String id;
    private String app_image;

    public String getAll_reward() {
        return all_reward;
    }

    public String getApp_image() {
        return app_image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setAll_reward(String all_reward) {
        this.all_reward = all_reward;
    }

    public void setApp_image(String app_image) {
        this.app_image = app_image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
