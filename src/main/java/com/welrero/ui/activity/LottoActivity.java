/*
 * Drives a lottery screen with two sessions, normal and high-multiplier, which the user joins by
 * watching video ads to earn up to two tickets. The presenter loads the page through initData and
 * delivers it to showData, which sets the status panels, the ticket cards and an animated progress
 * badge on the other session's tab. The ad flow is spread across calls: openInteractiveAd starts
 * the ad and raises flags, the ad callbacks record the watch and download results, and onAdReturn
 * reads those flags on resume. onAdReturn then claims a ticket through getCode and resets the
 * flags. Every reload is keyed by ticketType, so mode switches go through applyTicketType first.
 */
package com.welrero.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.GetLottoCodeBean;
import com.welrero.mvp.model.InteractiveListBean;
import com.welrero.mvp.model.LottoBean;
import com.welrero.mvp.presenter.LottoPresenter;
import com.welrero.mvp.view.LottoView;
import com.welrero.mvp.view.WatchVideoView;
import com.welrero.utils.AdLoader;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.ToastUtils;

import java.util.List;
import java.util.Random;

public class LottoActivity extends BaseActivity implements LottoView, WatchVideoView {
    @BindView(R.id.success_lay)
    View success_lay;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tvPhase)
    TextView tvPhase;
    @BindView(R.id.llHigh)
    LinearLayout llHigh;
    @BindView(R.id.tvHigh)
    TextView tvHigh;
    @BindView(R.id.tvHighReward)
    TextView tvHighReward;
    @BindView(R.id.llCommon)
    LinearLayout llCommon;
    @BindView(R.id.tvCommon)
    TextView tvCommon;
    @BindView(R.id.tvCommonReward)
    TextView tvCommonReward;
    @BindView(R.id.fl_center_bg)
    FrameLayout flCenterBg;
    @BindView(R.id.tvJoinNumber)
    TextView tvJoinNumber;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvOpenTime)
    TextView tvOpenTime;
    @BindView(R.id.tvRemainTime)
    CountdownView tvRemainTime;
    @BindView(R.id.llJoin)
    LinearLayout llJoin;
    @BindView(R.id.llWait)
    LinearLayout llWait;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.flMyTicket)
    FrameLayout flMyTicket;
    @BindView(R.id.tvMyTicketHeader)
    TextView tvMyTicketHeader;
    @BindView(R.id.tvMyTicketDesc)
    TextView tvMyTicketDesc;
    @BindView(R.id.tvMyTicket)
    TextView tvMyTicket;
    @BindView(R.id.btQuery)
    Button btQuery;
    @BindView(R.id.btGuide)
    Button btGuide;
    @BindView(R.id.fl_last_ticket)
    FrameLayout flLastTicket;
    @BindView(R.id.tvMyTicketLast)
    TextView tvMyTicketLast;
    @BindView(R.id.tvMyTicketLastDesc)
    TextView tvMyTicketLastDesc;
    @BindView(R.id.iv_bottom_bg)
    ImageView ivBottomBg;
    @BindView(R.id.ll_ticket_bg)
    LinearLayout llTicketBg;
    @BindView(R.id.ll_ticket_top_bg)
    FrameLayout llTicketTopBg;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.iv_normal)
    ImageView ivNormal;

    /**
     * Ticket codes from the latest showData; the first two fill the two ticket cards.
     */
    private List<String> codes;
    /**
     * Link and id of the interactive ad picked at random in interactiveResult; used only when the
     * status is "3".
     */
    private String interactiveLink;
    private String interactiveId;
    /**
     * Ids of the first and last entries of the current activity list, passed on to the
     * past-results query.
     */
    private String firstAcId, lastAcId;
    /** 从参与入口发起广告时置位，拿到第一张奖券后可弹出奖券 */
    private boolean pendingTicketPopup = false;
    /** 普通场视频是否看完（允许弹出奖券） */
    private boolean normalVideoWatched = false;
    /** 高倍场视频是否看完（允许弹出奖券） */
    private boolean plusVideoWatched = false;
    /** 视频广告中的下载已完成，返回页面后领取奖券 */
    private boolean downloadReady = false;
    /** 是否已从本页发起视频广告 */
    private boolean adRequested = false;
    /** 当前页面场次：true=高倍场，false=普通场 */
    private boolean plusMode = false;
    /**
     * One infinite-repeat badge animation per session; showData cancels and nulls the one for the
     * hidden badge and reloads the other on demand.
     */
    private Animation normalAnim, plusAnim;
    /**
     * Kept in a final field so that onDestroy can remove the exact instance that onResume posted.
     */
    private final Runnable adReturnRunnable = this::onAdReturn;

    public static void start(Context context) {
        Intent starter = new Intent(context, LottoActivity.class);
        // NEW_TASK lets this be launched from a non-Activity context such as a service or the
        // application context.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    private String status = "0";// 接口返回的活动状态
    private String ticketType = ""; // 高倍场为 "6"，普通场为空
    private int normalDone = 0; // 普通场进度：0/1/2 对应参与/再得一张/等待开奖徽章
    private int plusDone = 0;   // 高倍场进度：0/1/2 对应参与/再得一张/等待开奖徽章

    /** 切换普通场/高倍场，同步更新所有 UI 块样式 */
    private void applyTicketType(boolean isPlus) {
        // The flag and the ticketType string are set together, because the presenter and the ad
        // choice read ticketType, while the popup and watch flags read plusMode.
        plusMode = isPlus;
        ticketType = isPlus ? "6" : "";
        llStatus.setBackgroundResource(isPlus ? R.drawable.lotto_plus_type_bg : R.drawable.lotto_normal_type_bg);
        llTicketTopBg.setBackgroundResource(isPlus ? R.drawable.lotto_ticket_top_red_bg : R.drawable.lotto_ticket_top_blue_bg);
        ivBottomBg.setBackgroundResource(isPlus ? R.mipmap.lotto_bottom_red_bg : R.mipmap.lotto_bottom_blue_bg);
        flMyTicket.setBackgroundResource(isPlus ? R.drawable.lotto_ticket_red_bg : R.drawable.lotto_ticket_blue_bg);
        flCenterBg.setBackgroundResource(isPlus ? R.color.color_ff3d6e : R.color.color_6041da);
        llTicketBg.setBackgroundResource(isPlus ? R.color.color_eb2255 : R.color.color_6000eb);
        tvJoinNumber.setTextColor(ContextCompat.getColor(this, isPlus ? R.color.color_ffd5e0 : R.color.color_c3c5fc));
        tvMyTicketHeader.setTextColor(ContextCompat.getColor(this, isPlus ? R.color.color_ffd5e0 : R.color.color_c3c5fc));
    }

    /** 根据已有奖券数量更新底部面板（参与/再得一张/等待） */
    private void updateStatusView(int status) {
        // Receives the ticket count, not the status string, and is called only for status "3": 0
        // shows Join, 1 shows Add with the interactive-ad tip, 2 shows Wait. Any other count
        // leaves the panels unchanged.
        switch (status) {
            case 0:
                llJoin.setVisibility(View.VISIBLE);
                llWait.setVisibility(View.GONE);
                llAdd.setVisibility(View.GONE);
                break;
            case 1:
                llJoin.setVisibility(View.GONE);
                llWait.setVisibility(View.GONE);
                llAdd.setVisibility(View.VISIBLE);
                tvTip.setText("观看互动广告即可再得一张奖券");
                break;
            case 2:
                llWait.setVisibility(View.VISIBLE);
                llJoin.setVisibility(View.GONE);
                llAdd.setVisibility(View.GONE);
                break;
        }
    }

    private void openInteractiveAd() {
        // For status "3", the ticket is earned through the interactive web page instead of a
        // video, so none of the video flags are set.
        if (status.equals("3")) {
            WebviewActivity.startInteract(this, "互动广告", interactiveLink, "normaltype", true, interactiveId);
            return;
        }
        if (downloadReady) {
            downloadReady = false;
        }
        // A visible Join panel means no ticket is held yet, so this request may yield the first
        // ticket, which showData later pops up.
        if (llJoin.getVisibility() == View.VISIBLE) {
            pendingTicketPopup = true;
        }
        // onAdReturn only claims a ticket when this flag shows that the ad was started from this
        // page.
        adRequested = true;
        // The high-multiplier session uses its own ad slot and code id; every other ticketType
        // uses the normal slot.
        if (ticketType.equals("6")) {
            AdLoader.getInstance().showVideoAdWithCodeId(this, this, "ac_plus", "YOUR_PLUS_VIDEO_CODE_ID");
        } else {
            AdLoader.getInstance().showVideoAdWithCodeId(this, this, "activity1", "YOUR_NORMAL_VIDEO_CODE_ID");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return createLottoPresenter();
    }

    protected LottoPresenter createLottoPresenter() {
        return new LottoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lotto;
    }

    @Override
    protected void onBusEvent(EventBusBaseBean eventBusBaseBean) {
        super.onBusEvent(eventBusBaseBean);
        // Bus codes map to actions: 10010 starts the ad flow, 10011 claims a ticket for the
        // current mode, and 10012 switches to the high-multiplier tab by simulating a tab click.
        if (eventBusBaseBean.getCode() == 10010) {
            openInteractiveAd();
        }
        if (eventBusBaseBean.getCode() == 10011) {
            ((LottoPresenter) presenter).getCode(ticketType);
        }
        if (eventBusBaseBean.getCode() == 10012) {
            llHigh.performClick();
        }
    }

    @Override
    public void watchVideoSuccess() {
        // The watch is credited to the session that was open when the video finished, and showData
        // later consumes only that session's flag.
        if (plusMode) {
            plusVideoWatched = true;
        } else {
            normalVideoWatched = true;
        }
    }

    @Override
    public void downloadSuccess(int type) {
        // Only a type 1 download while the status is "1" counts; onAdReturn then turns it into a
        // getCode call.
        if (type == 1 && status.equals("1")) {
            downloadReady = true;
        }
    }

    @Override
    public void getCodeResult(GetLottoCodeBean getLottoCodeBean) {
        // A msg of "1" means a code was granted, and it is shown in the mode-colored ticket
        // dialog; any other msg is shown as the error text. The page reloads either way.
        if (getLottoCodeBean.msg.equals("1")) {
            DialogUtils.showLottoTicketDialog(this, getLottoCodeBean.data, plusMode);
        } else {
            ToastUtils.show(getLottoCodeBean.msg);
        }
        ((LottoPresenter) presenter).initData(ticketType);
        downloadReady = false;
    }

    @Override
    public void showLoading13() {
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        success_lay.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        success_lay.setVisibility(View.VISIBLE);
    }

    @Override
    public void interactiveResult(InteractiveListBean interactiveListBean) {
        if (interactiveListBean != null && interactiveListBean.getLinks() != null) {
            List<InteractiveListBean.LinksBean> links = interactiveListBean.getLinks();
            if (links.size() > 0) {
                // Picks a uniform random link; with 3 links, the index is 0, 1 or 2. An empty or
                // null list keeps the previous link.
                int x = new Random().nextInt(links.size());
                interactiveLink = links.get(x).getLink();
                interactiveId = links.get(x).getId();
            }
        }
    }

    @Override
    public void showNetError() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        success_lay.setVisibility(View.GONE);
    }

    @Override
    public boolean isContentShown() {
        return success_lay.getVisibility() == View.VISIBLE;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initData() {
        // Starts in normal mode. Page data itself is first requested by the runnable posted in
        // onResume, not here.
        applyTicketType(false);
        normalAnim = AnimationUtils.loadAnimation(this, R.anim.anim_lotto);
        normalAnim.setRepeatCount(Animation.INFINITE);
        plusAnim = AnimationUtils.loadAnimation(this, R.anim.anim_lotto);
        plusAnim.setRepeatCount(Animation.INFINITE);
    }

    @OnClick({R.id.ibBack, R.id.llHigh, R.id.llCommon, R.id.llJoin, R.id.llAdd, R.id.btQuery, R.id.btGuide, R.id.llShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                // Leaving is intercepted while either session has fewer than 2 tickets. The dialog
                // targets the high-multiplier tab first: with plusDone=2 and normalDone=1,
                // isPlusPage is false and the target is llCommon.
                if (plusDone < 2 || normalDone < 2) {
                    boolean isPlusPage = (plusDone < 2);
                    LinearLayout targetTab = isPlusPage ? llHigh : llCommon;
                    DialogUtils.showLottoBackDialog(this, isPlusPage, targetTab);
                } else {
                    finish();
                }
                break;

            case R.id.llHigh:
                // Reloads only when the mode actually changes, so tapping the active tab does
                // nothing.
                if (!ticketType.equals("6")) {
                    applyTicketType(true);
                    ((LottoPresenter) presenter).initData(ticketType);
                }
                break;
            case R.id.llCommon:
                if (!ticketType.equals("")) {
                    applyTicketType(false);
                    ((LottoPresenter) presenter).initData(ticketType);
                }
                break;
            case R.id.llAdd:
            // Join and Add share the ad flow; openInteractiveAd uses the visibility of Join to
            // tell a first ticket from a second.
            case R.id.llJoin:
                openInteractiveAd();
                break;
            case R.id.btQuery:
                PastLottoQueryActivity.start(this, firstAcId, lastAcId);
                break;
            case R.id.btGuide:
                LottoGuideActivity.start(this);
                break;
            case R.id.llShare:
                LottoShareActivity.start(this);
                break;
        }
    }

    @SuppressLint("SextI18n")
    @Override
    public void showData(LottoBean wayBillBean) {
        if (wayBillBean != null) {
            normalDone = wayBillBean.normal_done;
            plusDone = wayBillBean.plus_done;
            // 在另一场次的入口上显示其进度徽章并播放动画
            if (plusMode) {
                ivPlus.setVisibility(View.INVISIBLE);
                switch (normalDone) {
                    case 0: ivNormal.setImageResource(R.drawable.ic_lotto_join_badge); break;
                    case 1: ivNormal.setImageResource(R.drawable.ic_lotto_again_badge); break;
                    case 2: ivNormal.setImageResource(R.drawable.ic_lotto_wait_badge); break;
                }
                ivNormal.setVisibility(View.VISIBLE);
                if (plusAnim != null) { plusAnim.cancel(); ivPlus.clearAnimation(); }
                // Nulling the hidden badge's animation makes the next switch build a fresh one,
                // rather than restarting a cancelled instance.
                plusAnim = null;
                if (normalAnim == null) { normalAnim = AnimationUtils.loadAnimation(this, R.anim.anim_lotto); normalAnim.setRepeatCount(Animation.INFINITE); }
                ivNormal.startAnimation(normalAnim);
            } else {
                ivNormal.setVisibility(View.INVISIBLE);
                switch (plusDone) {
                    case 0: ivPlus.setImageResource(R.drawable.ic_lotto_join_badge); break;
                    case 1: ivPlus.setImageResource(R.drawable.ic_lotto_again_badge); break;
                    case 2: ivPlus.setImageResource(R.drawable.ic_lotto_wait_badge); break;
                }
                ivPlus.setVisibility(View.VISIBLE);
                if (normalAnim != null) { normalAnim.cancel(); ivNormal.clearAnimation(); }
                normalAnim = null;
                if (plusAnim == null) { plusAnim = AnimationUtils.loadAnimation(this, R.anim.anim_lotto); plusAnim.setRepeatCount(Animation.INFINITE); }
                ivPlus.startAnimation(plusAnim);
            }

            tvPhase.setText("第" + wayBillBean.getPhase() + "期");
            // The first activity entry supplies the normal-session reward and the last supplies
            // the high-multiplier one, so both tab labels and the query ids come from the two ends
            // of this list.
            firstAcId = wayBillBean.getNow_ac().get(0).getId();
            lastAcId = wayBillBean.getNow_ac().get(wayBillBean.getNow_ac().size() - 1).getId();
            tvHighReward.setText("高倍场奖励" + wayBillBean.getNow_ac().get(wayBillBean.getNow_ac().size() - 1).getAll_reward());
            tvCommonReward.setText("普通场奖励" + wayBillBean.getNow_ac().get(0).getAll_reward());
            // An empty member count is shown as "0".
            tvJoinNumber.setText((wayBillBean.getActivity_member_count().isEmpty() ? "0" : wayBillBean.getActivity_member_count()) + "人参加，已发放奖券" + wayBillBean.getActivity_code_count() + "张");
            tvAmount.setText("中奖金额： " + wayBillBean.getAll_reward() + "元");
            tvOpenTime.setText("开奖时间：" + wayBillBean.getOpen_reward_time() + "  奖励份数：" + wayBillBean.getReward_count() + "份");
            // Remaining time arrives in seconds and the countdown takes milliseconds, so 90
            // becomes 90000. This restarts the countdown that onStop halted.
            tvRemainTime.start(Long.parseLong(wayBillBean.getRemain_times()) * 1000);
            // Kept as a field because openInteractiveAd, downloadSuccess and onAdReturn all branch
            // on it.
            status = wayBillBean.getStatus();
            switch (status) {
                case "0":
                    llJoin.setVisibility(View.VISIBLE);
                    llWait.setVisibility(View.GONE);
                    llAdd.setVisibility(View.GONE);
                    break;
                case "1":
                    llJoin.setVisibility(View.GONE);
                    llWait.setVisibility(View.GONE);
                    llAdd.setVisibility(View.VISIBLE);
                    tvTip.setText("观看视频点击下载即可再得一张奖券");
                    break;
                case "2":
                    llWait.setVisibility(View.VISIBLE);
                    llJoin.setVisibility(View.GONE);
                    llAdd.setVisibility(View.GONE);
                    break;
                case "3":
                    // In status "3", the panels follow the ticket count instead of the status, and
                    // the interactive link list is fetched for the next ad.
                    if (wayBillBean.getCode() != null) {
                        updateStatusView(wayBillBean.getCode().size());
                    }
                    ((LottoPresenter) presenter).initInteractiveList();
                    break;
            }
            if (wayBillBean.getCode() != null) {
                codes = wayBillBean.getCode();
                // 只有从参与入口发起且看完视频后才弹出第一张奖券
                if (codes.size() == 1) {
                    if (plusMode) {
                        if (status.equals("1") && pendingTicketPopup && plusVideoWatched) {
                            DialogUtils.showLottoTicketBtDialog(this, codes.get(0));
                            plusVideoWatched = false;
                        }
                    } else {
                        if (status.equals("1") && pendingTicketPopup && normalVideoWatched) {
                            DialogUtils.showLottoTicketBtDialog(this, codes.get(0));
                            normalVideoWatched = false;
                        }
                    }
                    pendingTicketPopup = false;
                }
                // A count above 2 matches no case and leaves the cards as they were.
                switch (codes.size()) {
                    case 0:
                        tvMyTicket.setText("您还没有奖券");
                        tvMyTicketDesc.setText("请参与抽奖");
                        flLastTicket.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvMyTicket.setText(codes.get(0));
                        tvMyTicketDesc.setText("开奖时间：" + wayBillBean.getOpen_reward_time());
                        flLastTicket.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvMyTicket.setText(codes.get(0));
                        tvMyTicketDesc.setText("开奖时间：" + wayBillBean.getOpen_reward_time());
                        tvMyTicketLast.setText(codes.get(1));
                        tvMyTicketLastDesc.setText("开奖时间：" + wayBillBean.getOpen_reward_time());
                        flLastTicket.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /** 从广告返回后按下载结果领取奖券，并刷新页面数据 */
    private void onAdReturn() {
        // Runs 500 ms after every resume, including the first. A ticket is claimed only when this
        // page started the ad while the status is "1"; without a completed download, the no-ticket
        // dialog is shown instead.
        if (status.equals("1") && adRequested) {
            if (downloadReady) {
                ((LottoPresenter) presenter).getCode(ticketType);
            } else {
                DialogUtils.showNoLottoTicketDialog(this);
            }
        }
        ((LottoPresenter) presenter).initData(ticketType);
        downloadReady = false;
        adRequested = false;
        // Clears the flags so that a later resume without a new ad does not claim again, and
        // resets the ad loader's click counter.
        AdLoader.getInstance().resetClickCount();
    }

    @Override
    protected void onDestroy() {
        // Removed before teardown, so that a pending onAdReturn cannot run against a destroyed
        // page.
        success_lay.removeCallbacks(adReturnRunnable);
        super.onDestroy();
        if (normalAnim != null) normalAnim.cancel();
        if (plusAnim != null) plusAnim.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The delay lets ad callbacks such as downloadSuccess land before onAdReturn reads the
        // flags.
        success_lay.postDelayed(adReturnRunnable, 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown while the page is hidden; showData restarts it with fresh remaining
        // time.
        tvRemainTime.stop();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button in onViewClicked: back is blocked with the dialog until
        // both sessions reach 2.
        if (plusDone < 2 || normalDone < 2) {
            boolean isPlusPage = (plusDone < 2);
            LinearLayout targetTab = isPlusPage ? llHigh : llCommon;
            DialogUtils.showLottoBackDialog(this, isPlusPage, targetTab);
        } else {
            super.onBackPressed();
        }
    }
}
