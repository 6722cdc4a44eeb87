/*
 * Holds two lists with plain getters and setters. The process list holds ProcessBean items, each
 * with an id, position, title, title_desc, creation and update times and an image list. The
 * process_title list holds strings. Nothing here links entries of the two lists or checks that
 * their sizes match.
 */
package com.welrero.mvp.model;

import java.util.List;

public class SecretBookListBean {


    /**
     * Stays null until set, so any code that loops over it needs a null check first.
     */
    private List<ProcessBean> process;

    private List<String> process_title;


    public List<ProcessBean> getProcess() {
        return process;
    }


    public List<String> getProcess_title() {
        return process_title;
    }


    public void setProcess(List<ProcessBean> process) {
        this.process = process;
    }

    public void setProcess_title(List<String> process_title) {
        this.process_title = process_title;
    }

    public static class ProcessBean {

        private String id;
        /**
         * The position is stored as a string, so ordering by it needs parsing: as text, "10" sorts
         * before "2".
         */
        private String position;
        private String title;
        private String title_desc;
        private String created_at;
        private String updated_at;
        /**
         * Each element is one image string. The list stays null if never set.
         */
        private List<String> img_list;

        public String getId() {
            return id;
        }

        public String getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_desc() {
            return title_desc;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public List<String> getImg_list() {
            return img_list;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle_desc(String title_desc) {
            this.title_desc = title_desc;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setImg_list(List<String> img_list) {
            this.img_list = img_list;
        }
    }
}
