/*
 * Shows progress toward two withdrawal conditions: a number of finished tasks and a number of
 * invited friends. initData and pull-to-refresh ask WithdrawPresenter to load. The presenter
 * drives the onLoad* callbacks and setData. setData parses the counts into fields that drive both
 * the labels and onClick's navigation. is_finished_new, also stored by setData, decides which
 * screen the task row opens.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.ClickWithdrawOneBean;
import com.welrero.mvp.model.WithdrawBean;
import com.welrero.mvp.presenter.WithdrawPresenter;
import com.welrero.mvp.view.WithDrawView;
import com.welrero.utils.StatusBarUtils;

public class OneWithdrawActivity extends BaseActivity implements WithDrawView {
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_jindu)
    TextView tv_jindu;
    @BindView(R.id.tv_jindu2)
    TextView tv_jindu2;
    @BindView(R.id.tv_jindu_zige)
    TextView tv_jindu_zige;
    @BindView(R.id.tv_jindu_zige2)
    TextView tv_jindu_zige2;
    @BindView(R.id.tv_totask)
    TextView tv_totask;
    @BindView(R.id.tv_toinvite)
    TextView tv_toinvite;
    /**
     * addFlags keeps any existing flags and adds NEW_TASK for launching from a non-Activity
     * context; here the event is logged before the launch.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OneWithdrawActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "OneWithdrawActivity");
        context.startActivity(starter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return "一元提现";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onewithdraw;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, smartRefreshLayout);

        // The toolbar's navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(v-> onBackClick(v));
        ((WithdrawPresenter) presenter).initData();

        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * The refresh indicator is closed in setData, not here.
     */
    private void onRefresh(RefreshLayout l) {
        ((WithdrawPresenter) presenter).initData();
    }

    //退出
    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void showCodeSuccess() {

    }

    @Override
    public void WithdrawAlipaySuccess() {

    }

    @Override
    public void WithdrawWxSuccess() {

    }

    @Override
    public void WithdarwFaild(String msg) {

    }

    @Override
    public void ClickOneResultSuccess(ClickWithdrawOneBean bean) {

    }

    @Override
    public String getAmount() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getAccount() {
        return null;
    }

    @Override
    public String getMobile() {
        return null;
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadSuccess() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailure() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * True only between onLoadSuccess and the next onLoadStart or onLoadFailure.
     */
    @Override
    public boolean isContentVisible() {
        return smartRefreshLayout.getVisibility() ==View.VISIBLE;
    }
    /**
     * Defaults shown until setData parses real values: 3 tasks needed, 0 done, 0 invites, 2
     * invites needed.
     */
    private int needTaskNum =3;
    private int totalTaskNum =0;
    private int inviteCount = 0;
    private int needInviteNum=2;

    /**
     * "0" is the only value that lets the task row send the user to MainActivity; any other value
     * opens RedPacketTaskActivity.
     */
    private String is_finished_new="0";
    @Override
    public void setData(WithdrawBean data) {
        // Finishing the refresh before the null check ends the pull indicator even when data is
        // null.
        smartRefreshLayout.finishRefresh();
        if (data==null) return;

        is_finished_new=data.is_finished_new;

        // Parsing runs in order and stops at the first non-numeric value. For example, need_num
        // "5" and total_num "x" set needTaskNum to 5, while the other three counts keep their
        // previous values.
        try {
            needTaskNum=Integer.parseInt(data.need_num);
            totalTaskNum=Integer.parseInt(data.total_num);
            inviteCount=Integer.parseInt(data.rem_two);
            needInviteNum=Integer.parseInt(data.need_rem_num);
        }catch (NumberFormatException e){

        }

        tv_jindu.setText("需完成"+needTaskNum+"个任务"+"("+totalTaskNum+"/"+needTaskNum+")");
        tv_jindu2.setText("需邀请"+needInviteNum+"个好友"+"("+inviteCount+"/"+needInviteNum+")");
        // A condition counts as met once its count reaches its requirement, e.g. 3 of 3.
        tv_jindu_zige.setText(totalTaskNum>=needTaskNum?"已满足资格":"未满足资格");
        tv_jindu_zige2.setText(inviteCount>=needInviteNum?"已满足资格":"未满足资格");
        // The text is "去提现" only when is_finished_new is "0" and the task count is met; every
        // other case shows "去做任务".
        tv_totask.setText(data.is_finished_new.equals("0")?totalTaskNum>=needTaskNum?"去提现":"去做任务":"去做任务");
        // The invite label depends only on the invite counts, not on is_finished_new.
        tv_toinvite.setText(inviteCount>=needInviteNum?"去提现":"去邀请好友");

    }

    /**
     * Butter Knife wires these three ids to this method, so the layout must contain all of them.
     */
    @OnClick({R.id.fail_btn,R.id.linear_totask,R.id.linear_toinvite})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.fail_btn:
                ((WithdrawPresenter) presenter).initData();
                break;
            case R.id.linear_totask:
                // A non-"0" flag opens RedPacketTaskActivity. Otherwise, too few tasks open
                // MainActivity's default page and enough tasks open page 2. All three paths finish
                // this screen.
                if(!is_finished_new.equals("0")){
                    RedPacketTaskActivity.start(this);
                }else{
                    if(totalTaskNum<needTaskNum){
                        MainActivity.start(this);
                    }else{
                        MainActivity.startAtPage(this,2);
                    }
                }

                finish();
                break;
            case R.id.linear_toinvite:
                // With too few invites the QR code screen opens and the break skips finish, so
                // this screen stays in the back stack; otherwise page 2 opens and this screen
                // closes.
                if(inviteCount<needInviteNum){
                    QRCodeActivity.start(this);
                    break;
                }else{
                    MainActivity.startAtPage(this,2);
                }

                finish();
                break;
        }
    }

    /**
     * Protected factory used by createPresenter; the casts elsewhere expect a WithdrawPresenter.
     */
    protected WithdrawPresenter newPresenter(){
        return new WithdrawPresenter(this);
    }

}
