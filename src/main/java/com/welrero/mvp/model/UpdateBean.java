package com.welrero.mvp.model;

/**
 * Version and maintenance info. update_type "1" is optional, "2" forced; maintain "1" shows
 * announcement.
 */
public class UpdateBean {

    public String update_type;
    public String maintain;
    public String announcement;
    public String upload_url;
    public String update_title;
    public String update_desc;
    public String package_md5;
}
