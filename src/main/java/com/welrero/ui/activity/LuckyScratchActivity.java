/*
 * Runs the scratch-card lobby: it shows the coin balance, the remaining plays, an announcement
 * marquee and a list of cards, or a countdown when the list is empty. The presenter's initData
 * loads the data and drives the loading, error and content views through onLoadStart,
 * onLoadSuccess, onLoadFailure and showData. Playing is a chain of calls. A card click stores its
 * id and shows a rewarded video tagged "normal". The video callbacks set and then consume
 * rewardEligible. Event-bus codes 1016 and 1017 request the reward and the "plus" video. The log
 * id from the reward response is later used to claim the double.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.LuckyScratchBean;
import com.welrero.mvp.model.LuckyScratchRewardBean;
import com.welrero.mvp.presenter.LuckyScratchPresenter;
import com.welrero.mvp.view.LuckyScratchView;
import com.welrero.mvp.view.WatchScratchVideoView;
import com.welrero.ui.adapter.LuckyScratchBannerAdapter;
import com.welrero.utils.AdLoader;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.StatusBarUtils;
import com.welrero.widget.MarqueeTextView;

import java.util.ArrayList;

/**
 * 幸运刮刮卡
 */
public class LuckyScratchActivity extends BaseActivity
        implements LuckyScratchView, WatchScratchVideoView  {
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.marqueeView)
    MarqueeTextView marqueeView;
    @BindView(R.id.rvScratch)
    RecyclerView rvScratch;
    @BindView(R.id.tvMyCoin)
    TextView tvMyCoin;
    @BindView(R.id.tvRemainTime)
    TextView tvRemainTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.tvCountdown)
    CountdownView tvCountdown;

    /**
     * Starts with an empty list; showData swaps in the banner list whenever the response has one.
     */
    private LuckyScratchBannerAdapter scratchAdapter;
    /**
     * Set by onBannerClick before the video is shown, then read after it closes, both to open the
     * scratch screen and by the 1016 event to request the reward.
     */
    private String selectedBannerId;
    /**
     * Log id of the last normal reward, kept so a later "plus" video can claim the doubled amount
     * for that same record.
     */
    private String rewardLogId;
    /**
     * Set only by a completed video and cleared on every close, so closing a video that was not
     * fully watched grants nothing.
     */
    private boolean rewardEligible = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, LuckyScratchActivity.class);
        // NEW_TASK lets callers holding a non-Activity context, such as the application, start
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_scratch;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this,header);
        // The adapter begins empty so the list can be bound before any data arrives.
        scratchAdapter = new LuckyScratchBannerAdapter(R.layout.layout_lucky_scratch_item,new ArrayList<>());
        rvScratch.setAdapter(scratchAdapter);
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        scratchAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onBannerClick);
        // When the countdown for the empty-list state runs out, the data is reloaded, which may
        // bring new cards.
        tvCountdown.setOnCountdownEndListener(this::onCountdownEnd);
        ((LuckyScratchPresenter) presenter).initData();
    }

    @OnClick({R.id.fail_btn, R.id.tvMyCoin})
    public void onClick(View view) {
        // The retry button on the error layout reloads everything, and tapping the balance opens
        // the withdraw screen.
        switch (view.getId()) {
            case R.id.fail_btn:
                ((LuckyScratchPresenter) presenter).initData();
                break;
            case R.id.tvMyCoin:
                ScratchWithdrawActivity.start(this);
                break;
        }
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    protected LuckyScratchPresenter newPresenter() {
        return new LuckyScratchPresenter(this);
    }

    @Override
    public void showData(LuckyScratchBean bean) {
        if (null != bean) {
            // The balance and play count are shown with their units appended: 12 and 3 become
            // "12元" and "3次".
            tvMyCoin.setText(bean.getMy_coins() + "元");
            tvRemainTime.setText(bean.getRemain_times() + "次");
            if (null != bean.getAnnouncement() && !bean.getAnnouncement().isEmpty()) {
                marqueeView.setText(bean.getAnnouncement());
            }
            // With cards present, the timer area is hidden. Without cards, the list is hidden and
            // a countdown runs instead.
            if (null != bean.getBanner_list() && !bean.getBanner_list().isEmpty()) {
                scratchAdapter.setNewData(bean.getBanner_list());
                llTime.setVisibility(View.GONE);
                rvScratch.setVisibility(View.VISIBLE);
            } else {
                llTime.setVisibility(View.VISIBLE);
                rvScratch.setVisibility(View.GONE);
                // The time value is multiplied by 1000 because CountdownView.start takes
                // milliseconds: 90 becomes 90000 ms.
                tvCountdown.start(bean.getTime() * 1000);
            }
        }
    }

    @Override
    public void rewardSuccess(LuckyScratchRewardBean bean) {
        // The log id must be stored before any "plus" video closes, because videoClose passes it
        // to getDoubleReward.
        rewardLogId = bean.getLog_id();
        ((LuckyScratchPresenter) presenter).initData();
        DialogUtils.showScratchCardSuccessDialog(this, bean.getCoin(), bean.getMy_coin());
    }

    /**
     * Reached after a "plus" video leads to getDoubleReward; the data is reloaded so the balance
     * reflects the doubled coins.
     */
    @Override
    public void rewardDoubleSuccess(LuckyScratchRewardBean bean) {
        ((LuckyScratchPresenter) presenter).initData();
        DialogUtils.showGameRewardDialog(this, bean.getCoin(), false);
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

    @Override
    public boolean isLoadingMore() {
        // Reports true whenever the content layout is showing, meaning the last load succeeded.
        return smartRefreshLayout.getVisibility()==View.VISIBLE;
    }

    @Override
    public void watchScratchVideoSuccess() {
        rewardEligible = true;
    }

    @Override
    public void videoClose(String from) {
        // The from tag says which flow opened the video. "normal" opens the scratch screen for the
        // chosen card, and "plus" claims the double for the stored log id.
        if (rewardEligible && "normal".equals(from)) {
            ScratchActivity.start(this, selectedBannerId);
        }
        if (rewardEligible && "plus".equals(from)) {
            ((LuckyScratchPresenter) presenter).getDoubleReward(rewardLogId);
        }
        // Reset after either branch so that one completed video pays out once.
        rewardEligible = false;
    }

    @Override
    protected void onBusEvent(EventBusBaseBean event) {
        super.onBusEvent(event);
        // Event code 1016 requests the reward for the card most recently chosen.
        if (event.getCode() == 1016) {
            if (!selectedBannerId.isEmpty())
                ((LuckyScratchPresenter) presenter).getReward(selectedBannerId);
        }
        // Event code 1017 starts the "plus" video. Its close callback then claims the doubled
        // reward.
        if (event.getCode()==1017) {
            AdLoader.getInstance().showScratchVideoAd(this,this,"card",
                    "YOUR_AD_CODE_ID","plus");
        }
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        ((LuckyScratchPresenter) presenter).initData();
        // The refresh indicator is closed at once rather than when the load finishes. The loading
        // views show progress instead.
        refreshLayout.finishRefresh();
    }

    private void onBannerClick(BaseQuickAdapter adapter, View view, int position) {
        // The card id is captured before the video starts, because the flow only uses it after the
        // video closes.
        selectedBannerId = scratchAdapter.getData().get(position).getId();
        AdLoader.getInstance().showScratchVideoAd(this,this,"card",
                "YOUR_AD_CODE_ID","normal");
    }

    private void onCountdownEnd(CountdownView countdownView) {
        ((LuckyScratchPresenter) presenter).initData();
    }
}
