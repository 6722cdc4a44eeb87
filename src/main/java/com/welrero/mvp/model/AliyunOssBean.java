package com.welrero.mvp.model;

/**
 * Temporary OSS credentials and the bucket the screenshots are uploaded to.
 */
public class AliyunOssBean {

    public String accesskeyid;
    public String accesskeysecret;
    public String securitytoken;
    public String endpoint;
    public String bucket;
    public String domain;
    public String dirname;
}
