package com.welrero.mvp.model;

/**
 * Result of the old clock-in. It is passed on to the view as a whole.
 */
public class DailySignResultBean {

}
