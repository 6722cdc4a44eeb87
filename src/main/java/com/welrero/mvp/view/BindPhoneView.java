package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.UserTagBean;

import java.util.List;

/**
 * Phone binding screen. The presenter reads nothing from it; it sends the tags, the code result and
 * the bind result.
 */
public interface BindPhoneView extends MvpView, LoadStateListener {

    void showBindSuccess();

    void showCodeSuccess();

    void showData(List<UserTagBean> tags);

    String getMobile();

    String getInviteCode();

    String getCode();
}
