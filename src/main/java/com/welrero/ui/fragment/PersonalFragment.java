/*
 * Shows the user's profile page: avatar, nickname, ID label, unread-message badge, invite-code
 * status and a banner ad. Taps on menu entries open other screens or dialogs. A PersonalPresenter
 * made by newPresenter is queried on resume and whenever the page becomes visible, and results
 * come back through the PersonalView callbacks getInviteCode and bindInviter. Binding an inviter
 * is a loop: getInviteCode sets canBindInvite, a tap on llInvite opens the bind dialog, an
 * event-bus message with code 1012 hands a string to presenter.bind, and bindInviter re-queries
 * and closes the dialog.
 */
package com.welrero.ui.fragment;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welrero.R;
import com.welrero.application.AppConfig;
import com.welrero.application.MyApplication;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.BindInviterBean;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.model.UserInviteBean;
import com.welrero.mvp.presenter.PersonalPresenter;
import com.welrero.mvp.view.PersonalView;
import com.welrero.ui.activity.AboutActivity;
import com.welrero.ui.activity.DoubleCardActivity;
import com.welrero.ui.activity.EarnedActivity;
import com.welrero.ui.activity.FeedbackActivity;
import com.welrero.ui.activity.IncomeActivity;
import com.welrero.ui.activity.InviteActivity;
import com.welrero.ui.activity.InviteRecordActivity;
import com.welrero.ui.activity.QRCodeActivity;
import com.welrero.ui.activity.SecretBookActivity;
import com.welrero.ui.activity.WithDrawListActivity;
import com.welrero.utils.AdConfig;
import com.welrero.utils.BannerAdLoader;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.ToastUtils;

public class PersonalFragment extends BaseFragment implements PersonalView {


    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_message_num)
    TextView tv_message_num;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    @BindView(R.id.ivInviteMan)
    ImageView ivInviteMan;
    @BindView(R.id.relay_info)
    RelativeLayout relay_info;
    @BindView(R.id.flBannerContainer)
    FrameLayout mExpressContainer;
    /**
     * Starts false, so taps on llInvite do nothing until getInviteCode has reported that binding
     * is allowed.
     */
    private boolean canBindInvite = false;
    /**
     * Set only when onClick opens the bind dialog. bindInviter dismisses the dialog and clears
     * this field, so a later bind never touches an old dialog.
     */
    private AlertDialog inviteDialog;

    @Override
    protected void onBusEvent(EventBusBaseBean bean) {
        super.onBusEvent(bean);
        // Only code 1012 is handled. Its data must be a String, or the cast throws
        // ClassCastException. Every other code gets nothing beyond the super call.
        switch (bean.getCode()) {
            case 1012:
                String num = (String) bean.getData();
                ((PersonalPresenter) presenter).bind(num);
                break;
            default:
                break;
        }
    }

    @Override
    public void bindInviter(BindInviterBean bean) {
        ((PersonalPresenter) presenter).query();
        ToastUtils.show("绑定成功");
        // The user may have closed the dialog already, which is why isShowing is checked before
        // dismissing.
        if (inviteDialog != null && inviteDialog.isShowing()) {
            inviteDialog.dismiss();
            inviteDialog = null;
        }
    }

    @Override
    protected void onLazyLoad() {
        // AppConfig.appCode is shown as the badge count, capped at 99. For example, 5 shows "5"
        // and 150 shows "99". Zero or a negative value hides the badge.
        if (AppConfig.appCode > 0) {
            tv_message_num.setVisibility(View.VISIBLE);
            tv_message_num.setText(String.valueOf(AppConfig.appCode > 99 ? 99 : AppConfig.appCode));
        } else {
            tv_message_num.setVisibility(View.GONE);
        }
        // The ID label joins the user's id with AppConfig.cachedImei inside the bracketed "joined
        // … days" text.
        tv_username.setText("ID:" + UserInfo.getUserInfo().getId() + "(已加入" + AppConfig.cachedImei + "天)");
        // If getIs_invite_man() returns null, equals throws and the catch hides the icon. Any
        // value other than "1" leaves the icon's visibility as it was.
        try {
            if (UserInfo.getUserInfo().getIs_invite_man().equals("1")) {
                ivInviteMan.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            ivInviteMan.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), relay_info);
        UserInfo userInfo = UserInfo.getUserInfo();
        // Loading through the application context ties the request to the app rather than to this
        // fragment. An empty or null head-image URL falls back to R.mipmap.icon. Both branches are
        // cast to Object so the conditional has one type for load.
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(TextUtils.isEmpty(userInfo.getHeadimg()) ? (Object) Integer.valueOf(R.mipmap.icon) : (Object) userInfo.getHeadimg())
                .apply(RequestOptions.circleCropTransform())
                .into(iv_wx);
        tv_nickname.setText(userInfo.getNickname());

        // The banner width comes from AdConfig.getBannerWidth applied to the screen width. The
        // banner is destroyed in onDestroy.
        BannerAdLoader.getInstance().showBannerAt(activity, mExpressContainer, AdConfig.getBannerWidth(activity, AdConfig.getScreenWidth(activity)));
    }


    @Override
    public void getInviteCode(UserInviteBean bean) {
        // A can_band of "1" allows binding, and the label shows a gray prompt to tap and bind.
        // Otherwise an empty code or "0" shows "无" ("none") in gray, and any other
        // parent_invite_code, such as "A1B2", is shown as it is in orange. A null can_band throws
        // NullPointerException here.
        canBindInvite = bean.can_band.equals("1") ? true : false;
        if (canBindInvite) {
            tv_invite.setText("点击绑定邀请码");
            tv_invite.setTextColor(getResources().getColor(R.color.public_gray));
        } else {
            if (TextUtils.isEmpty(bean.parent_invite_code) || bean.parent_invite_code.equals("0")) {
                tv_invite.setText("无");
                tv_invite.setTextColor(getResources().getColor(R.color.public_gray));
            } else {
                tv_invite.setText(bean.parent_invite_code);
                tv_invite.setTextColor(getResources().getColor(R.color.public_orange));
            }
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, which is protected so a subclass can supply its own
        // PersonalPresenter.
        return newPresenter();
    }

    @Override
    protected boolean useEventBus() {
        // Returning true is what lets onBusEvent receive the code 1012 message.
        return true;
    }


    protected PersonalPresenter newPresenter() {
        return new PersonalPresenter(this);
    }


    @OnClick({
            R.id.layout_secret,
            R.id.layout_invite_record,
            R.id.layout_kefu,
            R.id.layout_card,
            R.id.layout_invite,
            R.id.layout_setting,
            R.id.income_detail_lay,
            R.id.layout_withdraw_record,
            R.id.iv_qrcode,
            R.id.layout_feedback,
            R.id.linear_message,
            R.id.llInvite,
            R.id.iv_wx
    })
    public void onClick(View view) {
        // Each id in the annotation has a matching case. Most cases open another screen using this
        // fragment's activity.
        switch (view.getId()) {
            case R.id.layout_secret:
                SecretBookActivity.start(activity);
                break;
            case R.id.layout_invite_record:
                InviteRecordActivity.start(activity);
                break;
            case R.id.layout_kefu:
                DialogUtils.showContactOfficialDialog(activity);
                break;
            case R.id.layout_card:
                DoubleCardActivity.start(activity);
                break;
            case R.id.layout_invite:
                InviteActivity.start(activity);
                break;
            case R.id.layout_setting:
                AboutActivity.start(activity);
                break;
            case R.id.income_detail_lay:
                IncomeActivity.start(activity);
                break;
            case R.id.layout_withdraw_record:
                WithDrawListActivity.start(activity);
                break;
            case R.id.iv_qrcode:
                QRCodeActivity.start(activity);
                break;
            case R.id.layout_feedback:
                FeedbackActivity.start(activity);
                break;
            // Opening messages hides the badge at once and zeroes AppConfig.appCode, so the next
            // onLazyLoad keeps the badge hidden.
            case R.id.linear_message:
                EarnedActivity.start(activity, "消息中心");
                tv_message_num.setVisibility(View.GONE);
                AppConfig.appCode = 0;
                break;
            case R.id.iv_wx:
                ToastUtils.show("这个头像真好看");
                break;
            case R.id.llInvite:
                // The bind dialog is offered only while canBindInvite is true. The returned dialog
                // is kept so bindInviter can close it after a bind.
                if (canBindInvite) {
                    inviteDialog = DialogUtils.showBindInviteDialog(activity);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with bindBannerAd in initData.
        BannerAdLoader.getInstance().destroyBannerAd();
    }

    @Override
    public void onResume() {
        // Queries on every resume, so the invite state is fetched again after the user returns
        // from a screen opened by onClick.
        super.onResume();
        ((PersonalPresenter) presenter).query();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the presenter exists. Any exception from the query is
        // therefore swallowed, and the fetch is left to onResume.
        if (isVisibleToUser) {
            try {
                ((PersonalPresenter) presenter).query();
            } catch (Exception e) {
            }
        }
    }
}
