/*
 * Three strings, id, nick_name and headimg, filled from a response.
 */
package com.welrero.mvp.model;

public class BindInviterBean {

    public String id;
    public String nick_name;
    public String headimg;
}
