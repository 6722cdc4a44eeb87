/*
 * Carries three text values, coin, log_id and my_coin, through plain getters and setters; nothing
 * is parsed, so callers convert the amounts themselves.
 */
package com.welrero.mvp.model;

public class LuckyScratchRewardBean {

    private String coin;
    private String log_id;
    private String my_coin;

    public String getCoin() {
        return coin;
    }

    public String getLog_id() {
        return log_id;
    }

    public String getMy_coin() {
        return my_coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setMy_coin(String my_coin) {
        this.my_coin = my_coin;
    }
}
