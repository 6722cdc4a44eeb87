/*
 * Receives friends through setData with an int total beside the list; load states come through
 * LoadStateListener.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.InviteBean;

import java.util.List;

/**
 * Invited friends list.
 */
public interface InviteDetailView extends MvpView, LoadStateListener {

    void setData(List<InviteBean.Data> items, int total);
}
