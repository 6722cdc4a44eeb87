/*
 * Shows the user's balance with income and payout totals, and routes to the income-list,
 * withdrawal and invite screens. initData sets status-bar padding, wires the toolbar back arrow
 * and asks MyBalancePresenter to load. The presenter then drives the loading, content and error
 * states and delivers the figures through setData. A pair of radio buttons switches between an
 * income-detail section and a payout-detail section, each with its own indicator view. The
 * remaining clicks open list screens or dialogs.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.mvp.model.MyBalanceBean;
import com.welrero.mvp.presenter.MyBalancePresenter;
import com.welrero.mvp.view.MyblanceView;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.StatusBarUtils;

public class IncomeActivity extends BaseActivity<MyBalancePresenter> implements View.OnClickListener, MyblanceView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.btn_income_detail)
    RadioButton btn_income_detail;
    @BindView(R.id.btn_payout_detail)
    RadioButton btn_payout_detail;
    @BindView(R.id.balance_tv)
    TextView balance_tv;
    /**
     * The view with ID tobe_unfreeze_tv is bound to a field named for total income, and setData
     * fills it with income_amount.
     */
    @BindView(R.id.tobe_unfreeze_tv)
    TextView tv_total_income;
    @BindView(R.id.total_tv)
    TextView tv_total_payout;
    @BindView(R.id.v_income_detail)
    View v_income_detail;
    @BindView(R.id.v_payout_detail)
    View v_payout_detail;
    @BindView(R.id.layout_payout_detail)
    View layout_payout_detail;
    @BindView(R.id.layout_income_detail)
    View layout_income_detail;


    /**
     * Logs an analytics event named IncomeActivity before launching. NEW_TASK lets a non-activity
     * context start this screen.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, IncomeActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context,"IncomeActivity");
        context.startActivity(starter);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Each of the three state methods shows exactly one of loadingView, net_err_lay and
     * smartRefreshLayout. That is why isContentShown can test the refresh layout alone.
     */
    @Override
    public void showLoading() {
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

    @Override
    public boolean isContentShown() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected String getTitleText() {
        return "收支明细";
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, smartRefreshLayout);
        // The toolbar's navigation arrow finishes the activity.
        toolbar.setNavigationOnClickListener(v -> {
            IncomeActivity.this.onBackClick(v);
        });
        // Only the income indicator is forced visible here. The other starting visibilities come
        // from the layout.
        v_income_detail.setVisibility(View.VISIBLE);

        presenter.initData();
    }



    @Override
    protected MyBalancePresenter createPresenter() {
        return new MyBalancePresenter(this);
    }



    /**
     * Butter Knife routes all twelve IDs to this one method, so each branch keys on v.getId().
     * Every listed ID has a case below.
     */
    @Override
    @OnClick({R.id.btn_income_detail,R.id.sign_get_lay,
            R.id.btn_payout_detail,R.id.screenshot_task_get_lay,R.id.download_get_lay,R.id.game_task_get_lay,R.id.get_more_btn,
            R.id.income_invite_lay,R.id.lay_transfer_out,R.id.fail_btn,R.id.btn_total_income,R.id.btn_total_payout})
    public void onClick(View v){
        switch (v.getId()){
            // Checked state is set on both buttons explicitly. Indicators use INVISIBLE so they
            // keep their space, while the sections use GONE so only one of them takes layout room.
            case R.id.btn_income_detail:
                btn_income_detail.setChecked(true);
                btn_payout_detail.setChecked(false);
                layout_income_detail.setVisibility(View.VISIBLE);
                v_payout_detail.setVisibility(View.INVISIBLE);
                v_income_detail.setVisibility(View.VISIBLE);
                layout_payout_detail.setVisibility(View.GONE);
                break;
            case R.id.btn_payout_detail:
                btn_income_detail.setChecked(false);
                btn_payout_detail.setChecked(true);
                v_payout_detail.setVisibility(View.VISIBLE);
                v_income_detail.setVisibility(View.INVISIBLE);
                layout_income_detail.setVisibility(View.GONE);
                layout_payout_detail.setVisibility(View.VISIBLE);
                break;
            case R.id.screenshot_task_get_lay: //截图任务领取列表
                // IncomeListActivity receives a string code that selects its list. The codes 6,
                // 22, 7, 10 and 18 are passed exactly as written.
                IncomeListActivity.start(this, "6");
                break;
            case R.id.download_get_lay:
                IncomeListActivity.start(this, "22");
                break;
            case R.id.game_task_get_lay:
                IncomeListActivity.start(this, "7");
                break;
            case R.id.get_more_btn: //去邀请
                InviteActivity.start(this);
                break;

            case R.id.lay_transfer_out:
                WithDrawListActivity.start(this);
                break;
            case R.id.fail_btn:
                // Retry from the error layout reruns the same load that initData starts.
                presenter.initData();
                break;
            case R.id.btn_total_income: //累计收益
                DialogUtils.showIncomeDialog(this);
                break;
            case R.id.btn_total_payout:  //累计支出
                DialogUtils.showOkDialog(this, "累计支出", "包含提现所有支出总和");
                break;
            case R.id.income_invite_lay://邀请领取列表
                IncomeListActivity.start(this, "10");
                break;
            case R.id.sign_get_lay://签到领取列表
                IncomeListActivity.start(this, "18");
                break;
        }
    }

    @Override
    public void setData(MyBalanceBean myBalanceBean) {
        // Amounts are shown exactly as the presenter delivers them, with no formatting here.
        balance_tv.setText(myBalanceBean.balance);
        tv_total_income.setText(myBalanceBean.income_amount);
        tv_total_payout.setText(myBalanceBean.recr_amount);
    }
}
