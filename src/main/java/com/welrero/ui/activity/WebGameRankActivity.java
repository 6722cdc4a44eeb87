/*
 * Displays the leaderboard for one web game, picked by id, with a today/yesterday tab, the
 * player's own score, rank and avatar, a countdown and a reward button. initData reads the id from
 * the intent. Every load (resume, tab change, pull) then calls WebGameRankPresenter.initData with
 * gameId and dayType. The answer arrives in showData, which refills the list, copies the reward
 * state, rules and game link into fields, and restarts the countdown. Clicks later read those
 * fields: the award button either opens the game or claims the reward, and getRankRewardSuccess
 * then locks the button.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.TabEntity;
import com.welrero.mvp.model.WebGameRankBean;
import com.welrero.mvp.presenter.WebGameRankPresenter;
import com.welrero.mvp.view.WebGameRankView;
import com.welrero.ui.adapter.RankListAdapter;
import com.welrero.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 小游戏榜单
 */
public class WebGameRankActivity extends BaseActivity implements WebGameRankView {
    @BindView(R.id.ibBack)
    ImageButton ibBack;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.ivUserHeadPhoto)
    ImageView ivUserHeadPhoto;
    @BindView(R.id.tvMyScore)
    TextView tvMyScore;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.tvMyRank)
    TextView tvMyRank;
    @BindView(R.id.btStart)
    Button btStart;
    @BindView(R.id.tvCountdown)
    CountdownView tvCountdown;
    @BindView(R.id.btAward)
    Button btAward;
    @BindView(R.id.tvRule)
    TextView tvRule;


    /**
     * initData builds one tab per entry of tabTitles and reads the icon arrays at the same index,
     * so they must be at least as long. Tab position 0 is the today tab.
     */
    private String[] tabTitles = new String[]{"", ""};
    private int[] unselectedIcons = {0, 0, 0, 0};
    private int[] selectedIcons = {0, 0, 0, 0};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();


    private List<WebGameRankBean.RankListBean> rankList = new ArrayList<>();

    private RankListAdapter rankAdapter;


    /**
     * gameLink first comes from the optional "link" extra and is then overwritten by each
     * showData, so clicks use the link from the latest response. start() puts only the game id, so
     * when launched that way gameLink is null until the first response.
     */
    private String gameId = "",gameLink="";
    /**
     * This is either "today" or "yesterday". The tab listener sets it, and every ranking request
     * sends it.
     */
    private String dayType = "today";
    //领奖按钮状态  go_to_game:去游戏    got:已领取
    private String rewardButton = "go_to_game";
    //规则
    private String rankRule = "";
    //可领取的奖励
    private String rewardText="";

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown stops while the screen is paused. showData starts it again once the reload
        // requested in onResume returns.
        tvCountdown.stop();
    }

    @Override
    protected void onResume() {
        // This reloads on every resume, including when the user comes back from the game page, so
        // the score and reward state reflect any play done there.
        super.onResume();
        ((WebGameRankPresenter) presenter).initData(gameId, dayType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_game_rank;
    }

    @Override
    protected void initData() {
        // One tab entity is added per title. The select listener below treats position 0 as today.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(
                    new TabEntity(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }
        tabLayout.setTabData(tabEntities);
        gameId = getIntent().getStringExtra("");
        gameLink=getIntent().getStringExtra("link");
        rankAdapter = new RankListAdapter(R.layout.adapter_game_last_rank, rankList);
        recycleView.setAdapter(rankAdapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            WebGameRankActivity.this.onRefresh(refreshLayout);
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any position other than 0 selects yesterday.
                if (position == 0) {
                    dayType = "today";
                } else {
                    dayType = "yesterday";
                }
                ((WebGameRankPresenter) presenter).initData(gameId, dayType);
            }

            // Reselecting the current tab does not trigger a reload.
            @Override
            public void onTabReselect(int position) {
            }
        });

        ibBack.setOnClickListener(view -> {
            onBackClick(view);
        });
        btStart.setOnClickListener(view -> {
            openGame(view);
        });
        btAward.setOnClickListener(view -> {
            onAwardClick(view);
        });
        tvRule.setOnClickListener(view -> {
            showRule(view);
        });

    }

    //排行规则
    private void showRule(View view) {
        // Nothing happens until a response has supplied rules. The server's HTML is parsed into
        // styled text and then turned into a plain String for the dialog, which drops the styling.
        if (!TextUtils.isEmpty(rankRule)) {
            DialogUtils.showRankRuleDialog(WebGameRankActivity.this, String.valueOf(Html.fromHtml(rankRule)));

        }

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((WebGameRankPresenter) presenter).initData(gameId, dayType);
    }

    private void onAwardClick(View view) {
        // In the go_to_game state the click opens the game page. Any other state asks the
        // presenter to claim the reward, and success is reported in getRankRewardSuccess.
        if (rewardButton.equals("go_to_game")) {
            GameWebActivity.start(WebGameRankActivity.this, gameLink);
        } else {
            ((WebGameRankPresenter) presenter).getRankReward(gameId);
        }

    }


    private void openGame(View view) {
       GameWebActivity.start(WebGameRankActivity.this, gameLink);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void getRankRewardSuccess(Object res) {
        // The dialog shows the reward text saved by the last showData. If none is saved, nothing
        // changes and the button keeps its current state.
        if (!TextUtils.isEmpty(rewardText)){
            DialogUtils.showWebGameRankRewardDialog(WebGameRankActivity.this, rewardText + "");
            btAward.setEnabled(false);
            btAward.setText("");
            btAward.setBackgroundResource(R.drawable.shape_web_game_rank_award_bt_got_bg);
        }


    }

    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, WebGameRankActivity.class);
        intent.putExtra("", gameId);
        // NEW_TASK lets callers start this screen from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    protected WebGameRankPresenter newPresenter() {
        return new WebGameRankPresenter(this);
    }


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
    public void showData(WebGameRankBean rankBean) {
        // This ends the pull animation and hides the loader with the inherited hideLoading3.
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
            hideLoading3();
        }
        // The old rows are cleared here and the new ones are added near the end.
        // notifyDataSetChanged runs last, so the adapter redraws once with the full list.
        rankList.clear();
        tvGameName.setText(TextUtils.isEmpty(rankBean.getGame_name()) ? "" : rankBean.getGame_name());
        WebGameRankBean.MyScoreBean myScoreBean = rankBean.getMy_score();
        // The award click handler and the reward dialog later read these two fields.
        rewardButton = myScoreBean.getReward_button();
        rewardText=myScoreBean.getReward();
        // There are three button states. "got" and "go_to_game" both disable the button with the
        // got background. Any other value enables it with the normal background, and that is the
        // only state in which a click reaches getRankReward.
        if (myScoreBean.getReward_button().equals("got")) {
            btAward.setEnabled(false);
            btAward.setText("");
            btAward.setBackgroundResource(R.drawable.shape_web_game_rank_award_bt_got_bg);
        } else {
            if (myScoreBean.getReward_button().equals("go_to_game")) {
                btAward.setEnabled(false);
                btAward.setBackgroundResource(R.drawable.shape_web_game_rank_award_bt_got_bg);
            } else {
                btAward.setEnabled(true);
                btAward.setBackgroundResource(R.drawable.shape_web_game_rank_award_bt_bg);
            }

            btAward.setText("");
        }


        rankRule = rankBean.getRank_role();
        gameLink=rankBean.getGame_link();

        // When the server sends no avatar, the bundled icon is used, and circleCropTransform crops
        // whichever image is loaded into a circle.
        Glide.with(MyApplication.getInstance().getAppContext()).load(TextUtils.isEmpty(myScoreBean.getHeadimg()) ? R.mipmap.icon : myScoreBean.getHeadimg()).apply(RequestOptions.circleCropTransform()).into(ivUserHeadPhoto);
        tvMyScore.setText(myScoreBean.getScore() + "");
        // Rank and total arrive as numeric strings, and parseInt throws NumberFormatException on
        // anything else. A rank of 0, or a rank above all_rank, shows the unranked text. For
        // example, rank "5" of "100" shows 5, while "0" or "120" of "100" show the unranked text.
        int current = Integer.parseInt(myScoreBean.getRank());
        if (current != 0 && current <= Integer.parseInt(myScoreBean.getAll_rank())) {
            tvMyRank.setText(myScoreBean.getRank() + "");

        } else {
            tvMyRank.setText("我的排名：未上榜");
        }
        rankList.addAll(rankBean.getRank_list());
        // time is in seconds and CountdownView.start takes milliseconds, so "90" starts a 90000 ms
        // countdown.
        tvCountdown.start(Long.parseLong(rankBean.getTime()) * 1000);
        rankAdapter.notifyDataSetChanged();

    }
}
