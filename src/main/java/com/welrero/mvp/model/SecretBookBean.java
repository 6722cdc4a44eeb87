package com.welrero.mvp.model;

import java.util.List;

/**
 * One chapter of the secret book: a title and its images.
 */
public class SecretBookBean {

    private String title;
    private List<String> imageList;

    public SecretBookBean(String title, List<String> imageList) {
        this.title = title;
        this.imageList = imageList;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
