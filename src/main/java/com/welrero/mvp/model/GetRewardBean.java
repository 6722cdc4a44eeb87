/*
 * Holds the single reward value from a response, as a string.
 */
package com.welrero.mvp.model;

public class GetRewardBean {

    public String reward;
}
