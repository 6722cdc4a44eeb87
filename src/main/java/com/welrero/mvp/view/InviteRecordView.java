/*
 * The per-day rows arrive in one setData call with no total, so no paging count comes with them.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.InviteRecordBean;

import java.util.List;

/**
 * Invite report by day.
 */
public interface InviteRecordView extends MvpView, LoadStateListener {

    void setData(List<InviteRecordBean> items);
}
