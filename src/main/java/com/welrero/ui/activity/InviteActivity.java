/*
 * Shows the user's invite summary (invite code, invited-user count and invite income) and links to
 * the invite dialog, the QR code screen and the invite record and detail screens. createPresenter
 * stores the InvitePresenter in invitePresenter. initView, pull-to-refresh and the retry button
 * all call its initData, and the presenter answers through the set callbacks and the three show
 * state methods. The state methods, and the setters that touch views, null-check each view before
 * using it. The invite code and share code are saved into UserInfo as they arrive.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.presenter.InvitePresenter;
import com.welrero.mvp.view.InviteView;
import com.welrero.ui.customview.NoScrollview;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.StatusBarUtils;

public class InviteActivity extends BaseActivity implements InviteView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.header)
    View header;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.scrollView)
    NoScrollview scrollView;
    @BindView(R.id.invite_total_tv)
    TextView invite_total_tv;
    @BindView(R.id.invite_person_total_tv)
    TextView invite_person_total_tv;
    @BindView(R.id.tv_invitecode)
    TextView tv_invitecode;
    @BindView(R.id.btn_invite)
    ImageView btn_invite;

    public static void start(Context context) {
        Intent intent = new Intent(context, InviteActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "InviteActivity");
        context.startActivity(intent);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Stays "0" until the presenter calls setIsInviteMan, and it is passed as is to the invite
     * dialog.
     */
    private String inviteManFlag = "0";

    /**
     * A refresh reloads the whole summary through initData; there is no paging on this screen.
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        invitePresenter.initData();
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (net_err_lay != null) {
            net_err_lay.setVisibility(View.GONE);
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContent() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (net_err_lay != null) {
            net_err_lay.setVisibility(View.GONE);
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (net_err_lay != null) {
            net_err_lay.setVisibility(View.VISIBLE);
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isContentShown() {
        if (smartRefreshLayout == null) {
            return false;
        }
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This is the only assignment of invitePresenter. initView, onClick and the refresh
        // listener all call through the field, so it must be set before any of them runs.
        return invitePresenter = buildPresenter();
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    /**
     * Requests in this class go through this instance, the one buildPresenter() hands to the base
     * class, which detaches it when the screen closes.
     */
    private InvitePresenter invitePresenter;

    @OnClick({R.id.fail_btn, R.id.tv_invite1, R.id.tv_invite2, R.id.lay2, R.id.lay3, R.id.btn_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invite:
                // The dialog receives the current flag, which is "0" if the presenter has not
                // reported yet.
                DialogUtils.showInviteDialog(this, inviteManFlag);
                break;
            case R.id.fail_btn:
                invitePresenter.initData();
                break;
            case R.id.tv_invite1:
            case R.id.tv_invite2:
                QRCodeActivity.start(this);
                break;
            case R.id.lay2:
                InviteRecordActivity.start(this);
                break;
            case R.id.lay3:
                // Passes the text currently shown as the invite income total; InviteDetailActivity
                // displays it as its header total. The text is empty if the presenter sent
                // nothing.
                InviteDetailActivity.start(this, invite_total_tv.getText().toString());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, header);
        smartRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        // Glide is given the application context, so this image request is tied to the
        // application's lifetime rather than to this activity's.
        Glide.with(MyApplication.getInstance().getAppContext()).load(Integer.valueOf(R.mipmap.btn_yq_anniu)).into(btn_invite);
        // The first load happens here with no pull gesture, so the refresh header is not involved.
        invitePresenter.initData();
    }

    @Override
    public void setIsInviteMan(String status) {
        inviteManFlag = status;
    }

    @Override
    public void setInviteCode(String code) {
        // The code is stored and saved in UserInfo before the view is touched, so it is kept even
        // when tv_invitecode is null.
        UserInfo.getUserInfo().setInvite_code(code);
        UserInfo.getUserInfo().saveInviteCode();
        if (tv_invitecode != null) {
            tv_invitecode.setText("我的邀请码：" + code);
        }
    }

    @Override
    public void setShareDrCode(String code) {
        UserInfo.getUserInfo().setDirname(code);
        UserInfo.getUserInfo().saveDirname();
    }

    @Override
    public void setInviteIncomePendingMoney(String time) {

    }

    /**
     * Of the setters, only this one calls smartRefreshLayout.finishRefresh().
     */
    @Override
    public void setInviteUserTotal(String time) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        if (invite_person_total_tv != null) {
            invite_person_total_tv.setText(time);
        }
    }

    //邀请收益
    @Override
    public void setInviteIncomeTotalMoney(String time) {
        if (invite_total_tv != null) {
            // A null or empty amount is shown as an empty string.
            invite_total_tv.setText(TextUtils.isEmpty(time) ? "" : time);
        }
    }

    protected InvitePresenter buildPresenter() {
        return new InvitePresenter(this);
    }
}
