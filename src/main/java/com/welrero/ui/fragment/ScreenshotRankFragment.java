/*
 * Shows a paged screenshot ranking with reward tiers, the user's own rank and avatar.
 * ScreenshotRankPresenter fetches a page through initData(page) and answers through showLoading,
 * showContent, showError and showData. The page field is shared by the pull-to-refresh listener,
 * the "查看更多" text click, the retry button and showData. Each caller sets page before calling
 * initData, because showData reads it to decide whether to replace the rows or append to them.
 * showData also stores the perv_id from each response in lastId, and the btRunning button passes
 * that id to ScreenshotRankLastActivity.
 */
package com.welrero.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrero.R;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.ScreenshotRankBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.presenter.ScreenshotRankPresenter;
import com.welrero.mvp.view.ScreenshotRankView;
import com.welrero.ui.adapter.ScreenshotRankAdapter;
import com.welrero.ui.activity.MainActivity;
import com.welrero.ui.activity.ScreenshotRankLastActivity;
import com.welrero.ui.customview.EmptyRecyclerView;
import com.welrero.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotRankFragment extends BaseFragment implements ScreenshotRankView {

    /**
     * success_lay, loadingView and net_err_lay are the three state views. showLoading, showContent
     * and showError each make exactly one of them visible.
     */
    @BindView(R.id.success_lay)
    View success_lay;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.fail_btn)
    View fail_btn;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.ivUserHeadPhoto)
    ImageView ivUserHeadPhoto;
    @BindView(R.id.tv_1_reward)
    TextView tv_1_reward;
    @BindView(R.id.tv_2_reward)
    TextView tv_2_reward;
    @BindView(R.id.tv_3_reward)
    TextView tv_3_reward;
    @BindView(R.id.tv_4_reward)
    TextView tv_4_reward;
    @BindView(R.id.tv_5_reward)
    TextView tv_5_reward;
    @BindView(R.id.tv_6_reward)
    TextView tv_6_reward;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tvEndData)
    TextView tvEndData;
    @BindView(R.id.btRunning)
    Button btRunning;
    @BindView(R.id.btShock)
    Button btShock;

    private ScreenshotRankAdapter adapter;
    private List<ScreenshotRankBean.RankingListBean> rankingList = new ArrayList<>();
    /**
     * One-based page number sent with the next request. showData replaces the rows when it is 1
     * and appends them for any other value.
     */
    private int page = 1;
    /**
     * Stays null until a response carries a non-null perv_id. Later responses that lack perv_id
     * keep the earlier value.
     */
    private String lastId;

    /**
     * Wired to fail_btn. Resetting page to 1 makes showData replace the list instead of appending
     * a stale page to it.
     */
    private void reloadFirstPage(View view){
        page = 1;
        ((ScreenshotRankPresenter) presenter).initData(page);
    }

    private void loadMore(View view){
        // showData sets this label only when the server total is larger than the number of rows
        // held. While the label reads "已经到底了", a click does nothing and page is not advanced. The
        // progress dialog shown here is hidden in showData.
        if (tv_more.getText().equals("查看更多")){
            ++page;
            showProgressDialog();
            ((ScreenshotRankPresenter) presenter).initData(page);
        }
    }

    private void openMainActivity(View view){
        MainActivity.start(activity);
    }

    private void openLastActivity(View view){
        ScreenshotRankLastActivity.start(activity,lastId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_screenshot_rank;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts empty. Rows reach it only through setNewData or addData in showData.
        adapter = new ScreenshotRankAdapter(R.layout.adapter_screenshot_rank, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request so that showData appends the result. Both
                // pull actions end in showData, which stops the refresh and load-more animations.
                page++;
                ((ScreenshotRankPresenter) presenter).initData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                ((ScreenshotRankPresenter) presenter).initData(page);
            }
        });
        // The click handlers are attached before the first request below, which uses page's
        // initial value of 1.
        btRunning.setOnClickListener(view -> openLastActivity(view));
        btShock.setOnClickListener(view -> openMainActivity(view));
        tv_more.setOnClickListener(view -> loadMore(view));
        fail_btn.setOnClickListener(view -> reloadFirstPage(view));
        ((ScreenshotRankPresenter) presenter).initData(page);
    }


    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected newPresenter, so a subclass can supply another presenter by
        // overriding that method alone.
        return newPresenter();
    }

    @Override
    public void showLoading() {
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
    public void showError() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        success_lay.setVisibility(View.GONE);
    }

    @Override
    public boolean isContentShown() {
        // True only after showContent has run, or whenever success_lay is otherwise left visible.
        return success_lay.getVisibility() == View.VISIBLE;
    }

    protected ScreenshotRankPresenter newPresenter() {
        return new ScreenshotRankPresenter(this);
    }

    public String getLastId(){
        return lastId;
    }

    @Override
    public void showData(ScreenshotRankBean screenshotRankBean) {
        // unbind sets smartRefreshLayout to null, so a response that arrives afterwards skips
        // these calls, the dialog dismissal and the rest of this method.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            hideProgressDialog();
        } else {
            return;
        }
        // A null response only shows the empty view and hides the more label. Rows already in the
        // adapter and all header texts keep their current values.
        if (screenshotRankBean == null) {
            recyclerView.setEmptyView(empty_view);
            tv_more.setVisibility(View.INVISIBLE);
            return;
        }
        // total is the server-side row count, compared at the end with the rows held.
        // Integer.parseInt throws NumberFormatException for a null or non-numeric total.
        int count = Integer.parseInt(screenshotRankBean.total);
        if (screenshotRankBean.perv_id != null){
            lastId = screenshotRankBean.perv_id;
        }

        String endData = TimeUtils.formatDate(TimeUtils.parseDate(screenshotRankBean.end_at));

        tvEndData.setText("截止日期："+endData);
        tvRank.setText(screenshotRankBean.my_data.rank+"\n"+screenshotRankBean.my_data.above);
        // With fewer than six reward entries, every reward text keeps its previous value. For
        // tiers 4 to 6 the range runs from the first to the last entry of rankings: rankings
        // [4,5,...,10] gives "第4-10名奖励". Each rankings list must be non-empty, because get(0)
        // would throw otherwise.
        if (screenshotRankBean.rewards != null && screenshotRankBean.rewards.size() >= 6) {
            tv_1_reward.setText("奖"+screenshotRankBean.rewards.get(0).reward+"元");
            tv_2_reward.setText("奖"+screenshotRankBean.rewards.get(1).reward+"元");
            tv_3_reward.setText("奖"+screenshotRankBean.rewards.get(2).reward+"元");
            tv_4_reward.setText("奖"+screenshotRankBean.rewards.get(3).reward+"元");
            tv_5_reward.setText("奖"+screenshotRankBean.rewards.get(4).reward+"元");
            tv_6_reward.setText("奖"+screenshotRankBean.rewards.get(5).reward+"元");
            tv_4.setText("第"+screenshotRankBean.rewards.get(3).rankings.get(0)+"-"+screenshotRankBean.rewards.get(3).rankings.get(screenshotRankBean.rewards.get(3).rankings.size()-1)+"名奖励");
            tv_5.setText("第"+screenshotRankBean.rewards.get(4).rankings.get(0)+"-"+screenshotRankBean.rewards.get(4).rankings.get(screenshotRankBean.rewards.get(4).rankings.size()-1)+"名奖励");
            tv_6.setText("第"+screenshotRankBean.rewards.get(5).rankings.get(0)+"-"+screenshotRankBean.rewards.get(5).rankings.get(screenshotRankBean.rewards.get(5).rankings.size()-1)+"名奖励");
        }
        UserInfo user= UserInfo.getUserInfo();
        // An empty head image falls back to R.mipmap.icon. The image is circle-cropped and loaded
        // with the application context rather than the fragment.
        Glide.with(MyApplication.getInstance().getAppContext()).load(TextUtils.isEmpty(user.getHeadimg())?R.mipmap.icon:user.getHeadimg()).apply(RequestOptions.circleCropTransform()).into(ivUserHeadPhoto);
        // A non-empty list or a null list reaches setNewData or addData. An empty list sets the
        // empty view and, on page 1, clears the rows.
        if (screenshotRankBean.ranking_list!=null&&screenshotRankBean.ranking_list.isEmpty()){
            recyclerView.setEmptyView(empty_view);
            if (page == 1) {
                adapter.setNewData(screenshotRankBean.ranking_list);
            }
        }else if (page == 1) {
            adapter.setNewData(screenshotRankBean.ranking_list);
        } else {
            adapter.addData(screenshotRankBean.ranking_list);
        }
        // Example: total 25 with 20 rows held gives "查看更多". After page 2 adds 5 rows, 25 is not
        // greater than 25, so the label becomes "已经到底了" and loadMore stops advancing.
        tv_more.setText(count>adapter.getData().size()?"查看更多":"已经到底了");
    }
}
