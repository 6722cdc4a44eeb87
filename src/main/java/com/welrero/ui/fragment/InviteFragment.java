/*
 * Shows the user's invitation figures and actions inside a pull-to-refresh layout, and acts as the
 * InviteView for an InvitePresenter. initView() sets up refresh, hides the toolbar, loads the
 * invite button image and asks the presenter for data; pull-to-refresh and the retry button repeat
 * that request. The callbacks onLoadStart, onLoadSuccess and onLoadFailure switch between the
 * loading, error and content views. The setter callbacks update labels and the shared UserInfo.
 * Clicks open detail, record and QR code screens, or an invite dialog.
 */
package com.welrero.ui.fragment;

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
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.presenter.InvitePresenter;
import com.welrero.mvp.view.InviteView;
import com.welrero.ui.activity.InviteDetailActivity;
import com.welrero.ui.activity.InviteRecordActivity;
import com.welrero.ui.activity.QRCodeActivity;
import com.welrero.ui.customview.NoScrollview;
import com.welrero.utils.DialogUtils;

public class InviteFragment extends BaseFragment implements InviteView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.invite_total_tv)
    TextView invite_total_tv;
    @BindView(R.id.invite_person_total_tv)
    TextView invite_person_total_tv;
    @BindView(R.id.btn_invite)
    ImageView btn_invite;
    @BindView(R.id.scrollView)
    NoScrollview scrollView;
    /**
     * Passed to the invite dialog when btn_invite is clicked. It starts as "0" and is replaced
     * only by setIsInviteMan().
     */
    private String inviteCode = "0";
    @BindView(R.id.tv_invitecode)
    TextView tv_invitecode;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Pull-to-refresh handler. It only re-requests data; the refresh animation is ended in
     * setInviteUserTotal(), not here.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        invitePresenter.initData();
    }

    public static InviteFragment newInstance() {
        InviteFragment view = new InviteFragment();
        return view;
    }

    /**
     * Updates the shared UserInfo and then calls its saveDirname(), the same set-then-save pattern
     * that setInviteCode() uses.
     */
    @Override
    public void setShareDrCode(String dirName) {
        UserInfo.getUserInfo().setDirname(dirName);
        UserInfo.getUserInfo().saveDirname();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        toolbar.setVisibility(View.INVISIBLE);

        Glide.with(MyApplication.getInstance().getAppContext())
                .load(R.mipmap.btn_yq_anniu)
                .into(btn_invite);
        // Needs invitePresenter to be assigned by createPresenter() already. The first data
        // request starts as soon as the views are set up.
        invitePresenter.initData();
    }

    /**
     * Every call in this class goes through this instance, the one createPresenter() hands to the
     * base class, which detaches it with the view.
     */
    private InvitePresenter invitePresenter;

    @Override
    protected BasePresenter createPresenter() {
        return invitePresenter = createInvitePresenter();
    }

    /**
     * Each of the three load callbacks shows exactly one of the loading view, the error layout and
     * the content. The null checks make a callback that arrives after Butter Knife has cleared the
     * fields do nothing.
     */
    @Override
    public void onLoadStart() {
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
    public void onLoadSuccess() {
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
    public void onLoadFailure() {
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

    /**
     * True only while smartRefreshLayout is bound and visible. In this class only the three load
     * callbacks change that visibility, so after onLoadSuccess() it stays true until the next
     * onLoadStart() or onLoadFailure().
     */
    @Override
    public boolean isLoadingMore() {
        return smartRefreshLayout != null ? smartRefreshLayout.getVisibility() == View.VISIBLE : false;
    }

    /**
     * Protected factory called from createPresenter(); a subclass can override it to supply
     * another InvitePresenter.
     */
    protected InvitePresenter createInvitePresenter() {
        return new InvitePresenter(this);
    }

    @OnClick({R.id.fail_btn, R.id.lay2, R.id.lay3, R.id.tv_invite1, R.id.tv_invite2,
            R.id.btn_invite})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.fail_btn:
                invitePresenter.initData();
                break;
            case R.id.lay3:
                // Passes whatever text invite_total_tv currently shows, so the value is empty
                // until setInviteIncomeTotalMoney() has run.
                InviteDetailActivity.start(activity, invite_total_tv.getText().toString());
                break;
            case R.id.btn_invite:
                DialogUtils.showInviteDialog(activity, inviteCode);
                break;
            case R.id.tv_invite1:
            case R.id.tv_invite2:
                QRCodeActivity.start(activity);
                break;
            case R.id.lay2:
                InviteRecordActivity.start(activity);
                break;
        }
    }

    @Override
    public void setIsInviteMan(String isInviteMan) {
        inviteCode = isInviteMan;
    }

    @Override
    public void setInviteCode(String code) {
        UserInfo.getUserInfo().setInvite_code(code);
        UserInfo.getUserInfo().saveInviteCode();
        if (tv_invitecode != null) {
            // Prefixes the code with a fixed label. The UserInfo update above still happens when
            // the label view has already been unbound.
            tv_invitecode.setText("我的邀请码：" + code);
        }
    }

    @Override
    public void setInviteIncomeTotalMoney(String money) {//总收益
        if (invite_total_tv != null) {
            // A null or empty amount both show as an empty label.
            invite_total_tv.setText(TextUtils.isEmpty(money) ? "" : money);
        }
    }

    @Override
    public void setInviteIncomePendingMoney(String money) {//待收益

    }

    @Override
    public void setInviteUserTotal(String total) {// 邀请人数
        // In this class this is the only call to finishRefresh(), so a pull-to-refresh ends only
        // when the invite user total arrives.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        if (invite_person_total_tv != null) {
            invite_person_total_tv.setText(total);
        }
    }
}
