/*
 * Runs the withdrawal screen: the presenter loads the account state into setData, the user picks
 * WeChat or Alipay and an amount tier, asks for an SMS code, and submits. Clicks read fields that
 * setData fills in (balance, task counts, names, coupon tiers), so tier buttons reject every
 * amount until data has loaded, because balance starts at 0. The activity implements the view
 * interface the presenter calls back into: loading and error states, code-sent and countdown
 * updates, and withdrawal success or failure. Each success triggers a reload, which clears the
 * chosen amount.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.mvp.model.ClickWithdrawOneBean;
import com.welrero.mvp.model.CouponsBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.model.WithdrawBean;
import com.welrero.mvp.presenter.WithdrawPresenter;
import com.welrero.mvp.view.WithDrawView;
import com.welrero.ui.customview.CountDownTextView;
import com.welrero.ui.customview.CountView;
import com.welrero.ui.customview.LooperTextView;
import com.welrero.utils.ClickUtils;
import com.welrero.utils.CountDownListener;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.TimeUtils;
import com.welrero.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Acts as both the presenter's view and the countdown listener that the verification-code button
 * reports each remaining second to.
 */
public class WithDrawActivity extends BaseActivity<WithdrawPresenter> implements WithDrawView, CountDownListener {

    @BindView(R.id.fl_weixin)
    FrameLayout flWeixin;
    @BindView(R.id.fl_zhifubao)
    FrameLayout flZhiFuBao;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_jindu_num)
    TextView tv_jindu_num;
    @BindView(R.id.looperview)
    LooperTextView looperview;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.linlay_1)
    View linlay_1;
    @BindView(R.id.linlay_2)
    View linlay_2;
    @BindView(R.id.linlay_3)
    View linlay_3;
    @BindView(R.id.linlay_4)
    View linlay_4;
    @BindView(R.id.linlay_5)
    View linlay_5;
    @BindView(R.id.linlay_11)
    View linlay_11;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ivGuide)
    ImageView ivGuide;
    @BindView(R.id.tvGuide)
    TextView tvGuide;
    @BindView(R.id.tv_jur1)
    TextView tv_jur1;
    @BindView(R.id.tv_jur2)
    TextView tv_jur2;
    @BindView(R.id.tv_jur3)
    TextView tv_jur3;
    @BindView(R.id.tv_jur4)
    TextView tv_jur4;
    @BindView(R.id.tv_jur5)
    TextView tv_jur5;
    @BindView(R.id.tv_amount1)
    TextView tv_amount1;
    @BindView(R.id.tv_amount2)
    TextView tv_amount2;
    @BindView(R.id.tv_amount3)
    TextView tv_amount3;
    @BindView(R.id.tv_amount4)
    TextView tv_amount4;
    @BindView(R.id.tv_amount5)
    TextView tv_amount5;
    @BindView(R.id.tv_getVerify)
    CountDownTextView tv_getVerify;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.im_weixin)
    ImageView imWeixin;
    @BindView(R.id.im_zhifubao)
    ImageView imZhiFuBao;
    @BindView(R.id.ll_pay_accout)
    LinearLayout llPayAccount;
    @BindView(R.id.pb_jindu)
    ProgressBar pb_jindu;
    @BindView(R.id.tv_pay_account)
    TextView tvPayAccount;
    @BindView(R.id.pay_name)
    EditText tvPayName;
    @BindView(R.id.tv_balance)
    CountView tv_balance;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.maintab_activity_head_middle)
    TextView tv_title;
    @BindView(R.id.layout_title_right)
    TextView layout_title_right;
    @BindView(R.id.tv_20)
    TextView tv_20;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_50)
    TextView tv_50;
    @BindView(R.id.vEmpty)
    View vEmpty;

    /**
     * Holds the invite flag from the last setData; "1" blocks the 1 and 20 tiers and steers the
     * user to 50.
     */
    private String inviteMan;
    /**
     * Coupon settings for the 20 and 50 tiers, replaced on every setData and read again when a
     * withdrawal succeeds.
     */
    private CouponsBean withdraw20;
    private CouponsBean withdraw50;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers that are not activities, such as an application context,
     * start this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * News lines fed to the looping ticker; the list is cleared and refilled on each setData
     * rather than replaced.
     */
    private ArrayList<String> newsList = new ArrayList<>();
    /**
     * Completed tasks against the tasks needed; together with the next two fields they gate the
     * 1-yuan tier and drive the progress bar.
     */
    private int totalNum = 0;
    private int needNum = 3;
    private int remTwo = 0;
    private int needRemNum = 2;
    /**
     * "0" appears to mean the 1-yuan tier is still locked behind the task counts; any other value
     * lets it through.
     */
    private String oneTimes = "0";
    /**
     * Selected tier as a string; "0" means nothing is chosen, and submit and code requests refuse
     * that.
     */
    private String amount = "0";
    private String mobile;
    private String fullName;
    private String alipayName;
    private String alipayAccount;
    /**
     * Parsed from the server balance text and compared against each tier's amount.
     */
    private float balance = 0;
    private String finishedNew = "0";
    private String isBindWechat;
    /**
     * Chooses which pay method submit uses and which saved real name setData shows.
     */
    private boolean alipaySelected = false;
    private boolean placeholderFlag = false;

    @Override
    protected String getTitleText() {
        return "提现";
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10086 only triggers a reload; any other result is ignored here.
        if (requestCode == 10086) {
            presenter.initData();
        }
    }

    //下拉刷新重新加载数据
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.initData();
    }

    /**
     * All tappable views on the screen go through this single handler, dispatched by view id.
     */
    @OnClick({R.id.tv_withdraw_detail, R.id.tv_getVerify, R.id.tv_submit, R.id.linlay_1, R.id.linlay_2, R.id.linlay_3, R.id.linlay_4, R.id.linlay_5,
            R.id.fl_zhifubao, R.id.fl_weixin, R.id.linlay_11, R.id.tv_tip, R.id.fail_btn, R.id.layout_title_right, R.id.linear_totask})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_zhifubao:
                selectPayMethod(true);
                break;
            case R.id.fl_weixin:
                selectPayMethod(false);
                break;
            case R.id.fail_btn:
                presenter.initData();
                break;
            case R.id.tv_getVerify:
                // The code dialog is only offered once an amount is chosen and a name is present;
                // the code itself is not checked here.
                if (TextUtils.isEmpty(getAmount()) || "0".equals(getAmount())) {
                    setSubmitText("请先选择提现金额");
                    break;
                }
                if (TextUtils.isEmpty(getName())) {
                    setSubmitText("请输入真实姓名");
                } else {
                    DialogUtils.showSendCodeDialog(this, presenter, getMobile());
                }
                break;
            case R.id.tv_submit:
                // Repeated taps within the ClickUtils window are dropped, so one tap sends one
                // withdrawal request.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Checks run in order amount, name, code, then Alipay account, and only the first
                // failing one is shown. WeChat skips the account check and does not send it.
                if (TextUtils.isEmpty(getAmount()) || getAmount().equals("0")) {
                    setSubmitText("请先选择提现金额");
                } else if (TextUtils.isEmpty(getName())) {
                    setSubmitText("请输入真实姓名");
                } else if (TextUtils.isEmpty(getCode())) {
                    setSubmitText("请输入验证码");
                }else if (TextUtils.isEmpty(getAccount())&&alipaySelected) {
                    setSubmitText("请输入支付宝账号");
                } else if (alipaySelected) {
                    presenter.withDrawToAlipay(getAmount(), getName(), getMobile(), getAccount(), getCode());
                } else {
                    presenter.withDrawToWX(getAmount(), getName(), getMobile(), getCode());
                }
                break;
            case R.id.linlay_11:
                //新手任务
                NewUserTaskActivity.start(this);
                break;
            case R.id.linear_totask:
                if (finishedNew.equals("0")) {
                    MainActivity.start(this);
                } else {
                    RedPacketTaskActivity.start(this);
                }
                break;
            case R.id.linlay_1:
                // The invite check comes before the balance check here, while the 20 tier checks
                // balance first, so the message shown differs when both fail.
                if (inviteMan.equals("1")) {
                    setSubmitText("邀请达人至少50元起提哦");
                    break;
                }
                if (!canWithdraw(1)) {
                    setSubmitText("余额不足");
                } else if (oneTimes.equals("0") && (totalNum < needNum && remTwo < needRemNum)) {
                    setSubmitText("完成" + needNum + "个任务即可一元提现哦");
                } else {
                    // The tier is not selected yet; ClickOneResultSuccess marks it once the
                    // presenter reports success.
                    presenter.ClickWithdrawOne();
                }
                break;
            case R.id.tv_withdraw_detail:
            case R.id.layout_title_right:
                WithDrawListActivity.start(this);
                break;
            case R.id.linlay_2:
                // Selecting a tier always resets all five tiles first, so only one looks
                // highlighted at a time.
                if (!canWithdraw(20)) {
                    setSubmitText("余额不足");
                } else if (inviteMan.equals("1")) {
                    setSubmitText("邀请达人至少50元起提哦");
                } else {
                    amount = "20";
                    resetSelection();
                    tv_20.setBackgroundResource(R.drawable.shape_withdraw_tag_pressed);
                    linlay_2.setBackgroundResource(R.drawable.shape_withdraw_pressed);
                    tv_amount2.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.color_0083ff));
                    tv_jur2.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.color_0083ff));
                }
                break;
            case R.id.linlay_3:
                if (!canWithdraw(50)) {
                    setSubmitText("余额不足");
                } else {
                    amount = "50";
                    resetSelection();
                    tv_20.setBackgroundResource(R.drawable.shape_withdraw_tag_pressed);
                    linlay_3.setBackgroundResource(R.drawable.shape_withdraw_pressed);
                    tv_amount3.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.color_0083ff));
                    tv_jur3.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.color_0083ff));

                }
                break;
            case R.id.linlay_4:
                if (!canWithdraw(500)) {
                    setSubmitText("余额不足");
                } else {
                    amount = "500";
                    resetSelection();
                    linlay_4.setBackgroundResource(R.drawable.shape_withdraw_pressed);
                    tv_amount4.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.color_0083ff));
                    tv_jur4.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.color_0083ff));

                }
                break;
            case R.id.linlay_5:
                if (!canWithdraw(1000)) {
                    setSubmitText("余额不足");
                } else {
                    amount = "1000";
                    resetSelection();
                    linlay_5.setBackgroundResource(R.drawable.shape_withdraw_pressed);
                    tv_amount5.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.color_0083ff));
                    tv_jur5.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.color_0083ff));

                }
                break;
            case R.id.tv_tip:
                DialogUtils.showContactOfficialDialog(this);
                break;
        }
    }

    /**
     * Shows validation messages as a toast placed at the submit button.
     */
    private void setSubmitText(String msg) {
        ToastUtils.showAt(tv_submit, msg);
    }


    /**
     * Swaps the highlight, shows the Alipay account row only for Alipay, and fills the name from
     * the saved real name for that method. A saved name locks the field and hides the tag. Without
     * one, the field is cleared and made editable.
     */
    private void selectPayMethod(boolean isaliPay) {
        if (isaliPay) {
            flZhiFuBao.setBackgroundResource(R.drawable.shape_selected_pay_bg);
            imZhiFuBao.setVisibility(View.VISIBLE);
            flWeixin.setBackgroundResource(R.drawable.shape_unselected_pay_bg);
            imWeixin.setVisibility(View.GONE);
            llPayAccount.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(alipayName)) {
                et_name.setText(alipayName);
                et_name.setEnabled(false);
                tv_tag.setVisibility(View.GONE);

            } else {
                et_name.setText("");
                tvPayName.setHint("请输入本人的支付宝账号");
                et_name.setHint("请输入姓名(和支付宝实名信息一致)");
                et_name.setEnabled(true);
                tv_tag.setVisibility(View.VISIBLE);
            }
            // Set last, so the flag changes even if the name handling above would leave the field
            // empty.
            alipaySelected = true;
        } else {
            flZhiFuBao.setBackgroundResource(R.drawable.shape_unselected_pay_bg);
            imZhiFuBao.setVisibility(View.GONE);
            flWeixin.setBackgroundResource(R.drawable.shape_selected_pay_bg);
            imWeixin.setVisibility(View.VISIBLE);
            llPayAccount.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(fullName)) {
                et_name.setText(fullName);
                et_name.setEnabled(false);
                tv_tag.setVisibility(View.GONE);
            } else {
                et_name.setText("");
                et_name.setHint("请输入姓名(和微信实名认证信息一致)");
                et_name.setEnabled(true);
                tv_tag.setVisibility(View.VISIBLE);
            }
            alipaySelected = false;
        }
    }

    /**
     * Float comparison against an integer tier. A balance of 19.99 fails the 20 tier, and 20.0
     * passes.
     */
    private boolean canWithdraw(int num) {
        return balance >= num;
    }

    /**
     * Returns every tier tile, amount label and the first four tier tags to their unselected look
     * before a new choice is painted.
     */
    private void resetSelection() {
        linlay_1.setBackgroundResource(R.drawable.shape_withdraw_normal);
        linlay_2.setBackgroundResource(R.drawable.shape_withdraw_normal);
        linlay_3.setBackgroundResource(R.drawable.shape_withdraw_normal);
        linlay_4.setBackgroundResource(R.drawable.shape_withdraw_normal);
        linlay_5.setBackgroundResource(R.drawable.shape_withdraw_normal);
        tv_amount1.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.c555555));
        tv_amount2.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.c555555));
        tv_amount3.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.c555555));
        tv_amount4.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.c555555));
        tv_amount5.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.c555555));
        // The 1-yuan tag keeps the highlight colour even in the reset state, unlike the other four
        // tags.
        tv_jur1.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.color_0083ff));
        tv_jur2.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.e0e0e0));
        tv_jur3.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.e0e0e0));
        tv_jur4.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.e0e0e0));
        tv_jur5.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.e0e0e0));
        tv_20.setBackgroundResource(R.drawable.shape_withdraw_tag_pressed);
        tv_50.setBackgroundResource(R.drawable.shape_withdraw_tag_pressed);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    /**
     * Sets up the screen once: status bar padding, title bar text and colours, WeChat as the
     * default method, pull-to-refresh, and then the first load.
     */
    @Override
    protected void initData() {
        //沉浸
        StatusBarUtils.setStatusBarPadding(this, appBarLayout);
        StatusBarUtils.setStatusBarPadding(this, smartRefreshLayout);
        StatusBarUtils.setTransparent(this);

        appBarLayout.setBackgroundResource(R.color.white);
        toolbar.setNavigationIcon(null);
        layout_title_right.setText("提现记录");
        tv_title.setText("提现");
        // Runs before any data arrives, so the name field starts empty and editable until setData
        // fills it in.
        selectPayMethod(false);
        layout_title_right.setVisibility(View.VISIBLE);
        tv_title.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.c333333));
        layout_title_right.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.c333333));
        tv_tip.setText(Html.fromHtml("<u>非工作日提现可能有延迟,提现失败请联系客服 >></u>"));
        // Pull-to-refresh runs the same full reload as the first load; setData ends the refresh
        // animation.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        presenter.initData();
    }

    @Override
    public void ClickOneResultSuccess(ClickWithdrawOneBean bean) {
        amount = "1";
        resetSelection();
        linlay_1.setBackgroundResource(R.drawable.shape_withdraw_pressed);
        tv_amount1.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.color_0083ff));
        tv_jur1.setTextColor(WithDrawActivity.this.getResources().getColor(R.color.color_0083ff));

        if (bean.need_alert.equals("1")) {
        }
    }

    @Override
    public void WithdarwFaild(String msg) {
        DialogUtils.showWithdrawFailDialog(this, msg);
    }

    @Override
    public void WithdrawAlipaySuccess() {
        presenter.initData();
        // The coupon dialog replaces the plain success dialog only for the 20 tier with
        // give_coupons "1"; the 50 tier always gets the plain dialog.
        if (withdraw20 != null && amount.equals("20") && "1".equals(withdraw20.give_coupons)) {
            DialogUtils.showCouponDialog(this, withdraw20);
        } else {
            DialogUtils.showWithdrawSuccessDialog(this);
        }
    }

    @Override
    public void WithdrawWxSuccess() {
        presenter.initData();
        if (withdraw20 != null && amount.equals("20") && "1".equals(withdraw20.give_coupons)) {
            DialogUtils.showCouponDialog(this, withdraw20);
        } else {
            DialogUtils.showWithdrawSuccessDialog(this);
        }
    }

    @Override
    public void updateCountDown(int left) {

        String time = TimeUtils.formatTime(left);

        if (tv_getVerify != null) {
            tv_getVerify.setText(time.substring(time.length() - 2) + "s重新发送");
            tv_getVerify.setEnabled(false);
        }
    }

    @Override
    public String getAccount() {
        if (tvPayName == null) {
            return "";
        }
        String account = tvPayName.getText().toString();
        return TextUtils.isEmpty(account) ? "" : account;
    }

    @Override
    public String getAmount() {
        return this.amount;
    }

    @Override
    public String getCode() {
        // Like getAccount and getName, this returns "" when the view is not bound, so the empty
        // checks in onClick cover both cases.
        if (et_code == null) {
            return "";
        }
        String account = et_code.getText().toString();
        return TextUtils.isEmpty(account) ? "" : account;
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public String getName() {
        if (et_name == null) {
            return "";
        }
        String name = et_name.getText().toString();
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Override
    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Treats the refresh layout's visibility as the sign that content is on screen.
     */
    @Override
    public boolean isContentShown() {
        if (smartRefreshLayout.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setData(WithdrawBean bean) {
        // The refresh spinner stops even when the bean is null and nothing else changes.
        smartRefreshLayout.finishRefresh();
        if (bean == null) {
            return;
        }
        resetSelection();
        // Any tier chosen before the reload must be picked again, including after a successful
        // withdrawal.
        amount = "0";
        mobile = bean.mobile;
        fullName = bean.full_name;
        alipayName = bean.alipay_name;
        alipayAccount = bean.alipay_account;
        oneTimes = bean.one_times;
        isBindWechat = bean.is_bind_wechat;
        inviteMan = bean.invite_man;
        // The balance and invite flag are stored on the shared UserInfo object and also persisted
        // through UserInfo.
        UserInfo.getUserInfo().setBalance(bean.balance);//余额
        UserInfo.getUserInfo().setInviteman(bean.invite_man);
        UserInfo.saveBalance(bean.balance);
        UserInfo.saveInviteMan(bean.invite_man);
        finishedNew = bean.is_finished_new;
        if (alipaySelected) {
            //支付宝填信息
            if (TextUtils.isEmpty(alipayName)) {
                et_name.setText("");
                et_name.setEnabled(true);
                tv_tag.setVisibility(View.VISIBLE);

            } else {
                et_name.setText(alipayName);
                et_name.setEnabled(false);
                tv_tag.setVisibility(View.GONE);

            }
        } else {
            //微信填信息
            if (TextUtils.isEmpty(fullName)) {
                et_name.setText("");
                et_name.setEnabled(true);
                tv_tag.setVisibility(View.VISIBLE);
            } else {
                et_name.setText(fullName);
                et_name.setEnabled(false);
                tv_tag.setVisibility(View.GONE);
            }
        }
        // The account field follows the saved Alipay account whatever method is selected. It also
        // sets the tag visibility, overriding what the name branch above chose.
        if (!TextUtils.isEmpty(alipayAccount)) {
            tvPayName.setText(alipayAccount);
            tvPayName.setEnabled(false);
            tv_tag.setVisibility(View.GONE);
        } else {
            tvPayName.setText("");
            tvPayName.setEnabled(true);
            tv_tag.setVisibility(View.VISIBLE);
        }
        // All parsing is in one try block. If one field fails, the fields after it keep their
        // previous values, and so do the progress bar and counter.
        try {
            balance = Float.parseFloat(bean.balance);
            tv_balance.setCount(balance);
            //总完成任务数
            totalNum = Integer.parseInt(bean.total_num);
            //要提现1元所需的点单数
            needNum = Integer.parseInt(bean.need_num);
            //要提现1元所需再点的单数
            needRemNum = Integer.parseInt(bean.need_rem_num);
            remTwo = Integer.parseInt(bean.rem_two);
            //计算进度比
            float jp = needNum > 0 ? pb_jindu.getMax() * totalNum / needNum : pb_jindu.getMax();
            pb_jindu.setProgress((int) jp);
            tv_jindu_num.setText(totalNum + "/" + needNum);
        } catch (NumberFormatException e) {

        }
        newsList.clear();
        newsList.addAll(bean.news);
        looperview.setTipList(newsList);
        // Masks the middle of the number. "12345678901" shows as "123****8901", keeping the first
        // three and everything from index 7 on.
        if (!TextUtils.isEmpty(bean.mobile) && mobile.length() > 7) {
            tv_phone.setText(bean.mobile.substring(0, 3) + "****" + bean.mobile.substring(7, bean.mobile.length()));
        }

        withdraw20 = bean.withdraw_20;
        withdraw50 = bean.withdraw_50;

        if (withdraw20 != null) {
            // An empty amount hides the tag like a tier without coupons, and setData goes on to
            // the 50 tag and the newcomer views.
            if (withdraw20.give_coupons != null && withdraw20.give_coupons.equals("1") && !TextUtils.isEmpty(withdraw20.amount)) {
                // An int amount times a Double value gives a double. Amount "20" with value "0.1"
                // shows "返2.0元奖励".
                int money = Integer.parseInt(withdraw20.amount);
                Double value = Double.parseDouble(withdraw20.coupon.value);
                tv_20.setVisibility(View.VISIBLE);
                tv_20.setText("返" + money * value + "元奖励");
            } else {
                tv_20.setVisibility(View.GONE);
            }
        }
        if (withdraw50 != null) {
            if (withdraw50.give_coupons != null && withdraw50.give_coupons.equals("1") && !TextUtils.isEmpty(withdraw50.amount)) {
                int money = Integer.parseInt(withdraw50.amount);
                Double value = Double.parseDouble(withdraw50.coupon.value);
                tv_50.setVisibility(View.VISIBLE);
                tv_50.setText("返" + money * value + "元奖励");
            } else {
                tv_50.setVisibility(View.GONE);
            }

        }
        // The newcomer flag "1" shows the task entry, the spacer and the guide text together; any
        // other value hides all three.
        linlay_11.setVisibility(bean.is_newcomer.equals("1") ? View.VISIBLE : View.GONE);
        vEmpty.setVisibility(bean.is_newcomer.equals("1") ? View.VISIBLE : View.GONE);
        tvGuide.setVisibility(bean.is_newcomer.equals("1") ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showCodeSuccess() {
        ToastUtils.show("验证码发送成功!");
        if (tv_getVerify != null) {
            tv_getVerify.startCountDown(59L, WithDrawActivity.this);
        }
    }

    @Override
    public void resetCountDown() {
        if (tv_getVerify != null) {
            tv_getVerify.setText("重新发送");
            tv_getVerify.setEnabled(true);
        }
    }
}
