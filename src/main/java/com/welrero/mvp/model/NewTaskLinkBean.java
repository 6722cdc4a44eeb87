package com.welrero.mvp.model;

import java.util.List;

/**
 * Links of the new-user task; finished is a count held as text.
 */
public class NewTaskLinkBean {

    public String finished;
    public List<InteractiveListBean.LinksBean> links;
}
