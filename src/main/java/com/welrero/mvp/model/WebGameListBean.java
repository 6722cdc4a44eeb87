/*
 * Holds one web game entry's reward, icon, id, link, mark and name as strings with plain getters
 * and setters. Gson maps each field by its own name, except game_id.
 */
package com.welrero.mvp.model;

import com.google.gson.annotations.SerializedName;

public class WebGameListBean {

    private String all_reward;
    private String game_icon;
    /**
     * Gson reads and writes this field under the JSON key "id", while the Java accessors use
     * game_id. Renaming or removing the annotation breaks that mapping.
     */
    @SerializedName("id")
    private String game_id;
    private String game_link;
    private String game_mark;
    private String game_name;

    public String getAll_reward() {
        return all_reward;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_link() {
        return game_link;
    }

    public String getGame_mark() {
        return game_mark;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setAll_reward(String all_reward) {
        this.all_reward = all_reward;
    }


    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGame_link(String game_link) {
        this.game_link = game_link;
    }

    public void setGame_mark(String game_mark) {
        this.game_mark = game_mark;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }
}
