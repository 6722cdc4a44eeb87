/*
 * Result model with a type, a message, an isJump flag and an Ad carrying daily_id, ad_id, app
 * image, app name and play_time.
 */
package com.welrero.mvp.model;

public class FindCheckIdBean {

    private String type;
    private String message;
    /**
     * With a default Gson the JSON key is "isJump", matching the field name, even though the
     * accessors are named isJump and setJump.
     */
    private boolean isJump;
    private Ad ad;

    /**
     * Ad is an inner class, not static, so code outside an outer instance must create one as
     * bean.new Ad(), unlike the static nested beans elsewhere in this package.
     */
    public class Ad{
        private String daily_id;
        private String ad_id;
        private String app_image;
        private String app_name;

        /**
         * Kept as a string like the ids, so parse it before using it as a number.
         */
        private String play_time;

        public String getDaily_id() {
            return daily_id;
        }

        public void setDaily_id(String daily_id) {
            this.daily_id = daily_id;
        }

        public String getAd_id() {
            return ad_id;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public String getApp_image() {
            return app_image;
        }

        public void setApp_image(String app_image) {
            this.app_image = app_image;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getPlay_time() {
            return play_time;
        }

        public void setPlay_time(String play_time) {
            this.play_time = play_time;
        }
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isJump() {
        return isJump;
    }

    public void setJump(boolean jump) {
        isJump = jump;
    }

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }
}
