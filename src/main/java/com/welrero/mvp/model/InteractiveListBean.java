/*
 * Holds a finished value as a string and a list of links, each with id, link and link_name.
 */
package com.welrero.mvp.model;

import java.util.List;

public class InteractiveListBean {

    private String finished;
    /**
     * Null when the key is absent; elements keep only id, link and link_name, and other keys are
     * dropped.
     */
    private List<LinksBean> links;

    public String getFinished() {
        return finished;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public List<LinksBean> getLinks() {
        return links;
    }

    public void setLinks(List<LinksBean> links) {
        this.links = links;
    }

    /**
     * Static, so Gson can build elements without an enclosing instance.
     */
    public static class LinksBean {

        private String id;
        private String link;
        private String link_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLink_name() {
            return link_name;
        }

        public void setLink_name(String link_name) {
            this.link_name = link_name;
        }
    }
}
