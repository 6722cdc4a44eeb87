/*
 * Wraps a single public String message, which stays null until assigned.
 */
package com.welrero.mvp.model;

public class NewGetRewardBean {

    public String message;

}
