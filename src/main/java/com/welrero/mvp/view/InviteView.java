/*
 * Each summary value reaches the screen as text through its own setter rather than in one bean, so
 * a new field needs a new method here.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;

/**
 * Invite screen: the summary arrives field by field.
 */
public interface InviteView extends MvpView, LoadStateListener {

    void setInviteUserTotal(String total);

    void setInviteIncomeTotalMoney(String money);

    void setInviteIncomePendingMoney(String money);

    void setInviteCode(String code);

    void setShareDrCode(String dirname);

    void setIsInviteMan(String isInviteMan);
}
