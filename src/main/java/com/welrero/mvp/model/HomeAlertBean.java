package com.welrero.mvp.model;

/**
 * What the home alert asks for: type picks the dialog, ad is the task it is about. isJump and
 * message are set on the client.
 */
public class HomeAlertBean {

    public String type;
    public AdBean ad;
    public boolean isJump;
    public String message;

    public static class AdBean {
        public String ad_id;
        public String daily_id;
        public String app_name;
        public String app_image;
    }
}
