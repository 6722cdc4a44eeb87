/*
 * Shows a pull-to-refresh list of web games, each row with an icon, name and total reward, fed by
 * WebGameListPresenter. initData asks the presenter for data once, and every pull asks again. The
 * presenter answers through showData, which ends the refresh animation and replaces the contents
 * of gameList, the same list instance the adapter was built on. Tapping a row opens the ranking
 * screen for that game's id, while the banner image and the all-games label both open
 * NanFengGameActivity.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.WebGameListBean;
import com.welrero.mvp.presenter.WebGameListPresenter;
import com.welrero.mvp.view.WebGameListView;

import java.util.ArrayList;
import java.util.List;

public class WebGameListActivity extends BaseActivity implements WebGameListView {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.tvAllGame)
    TextView tvAllGame;
    @BindView(R.id.ivMoreAward)
    ImageView ivMoreAward;
    @BindView(R.id.ibBack)
    ImageButton ibBack;


    private List<WebGameListBean> gameList = new ArrayList<>();

    private GameListAdapter adapter;


    /**
     * Each of the three state methods leaves one of the loader, the error layout and the
     * refreshable list visible and hides the other two.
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

    /**
     * Content counts as shown only while the refresh layout is visible, so this is false in the
     * loading and error states.
     */
    @Override
    public boolean isContentShown() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_game_list;
    }

    @Override
    protected void initData() {
        // The default LinearLayoutManager stacks the rows vertically.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to gameList, so showData has to change this same list
        // rather than assign a new one, or the rows will not update.
        adapter = new GameListAdapter(R.layout.adapter_web_game_task_list_item, gameList);


        // Loading through the application context ties this Glide request to the app's lifecycle
        // rather than this activity's.
        Glide.with(MyApplication.getInstance().getAppContext()).load(R.mipmap.web_game_list_bg).into(ivMoreAward);

        recycleView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            WebGameListActivity.this.onRefresh(refreshLayout);
        });

        // The position indexes gameList directly, which matches the rows on screen because the
        // adapter and the activity share that list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            WebGameRankActivity.start(WebGameListActivity.this, gameList.get(position).getGame_id());
        });
        ((WebGameListPresenter) presenter).initData();

        ibBack.setOnClickListener(view -> {
            onBackClick(view);
        });

        tvAllGame.setOnClickListener(view -> {
            openAllGames(view);
        });

        ivMoreAward.setOnClickListener(view -> {
            openMoreAward(view);
        });
    }

    private void openMoreAward(View view) {
        NanFengGameActivity.start(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void openAllGames(View view) {
        NanFengGameActivity.start(this);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((WebGameListPresenter) presenter).initData();
    }

    protected WebGameListPresenter newPresenter() {
        return new WebGameListPresenter(this);
    }

    @Override
    public void showData(List<WebGameListBean> gameListBeans) {
        // This stops the pull animation whether the load came from initData or from a pull.
        // Clearing and then adding replaces all rows, and a single notifyDataSetChanged redraws
        // them.
        smartRefreshLayout.finishRefresh();
        gameList.clear();
        gameList.addAll(gameListBeans);
        adapter.notifyDataSetChanged();
    }


    public class GameListAdapter extends BaseQuickAdapter<WebGameListBean, BaseViewHolder> {

        public GameListAdapter(int layoutResId, List<WebGameListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WebGameListBean item) {
            // The icon is loaded with the application context. addOnClickListener registers the
            // icon for the adapter's child-click callback, which is separate from the row click
            // set in initData.
            ImageView icon = (ImageView) helper.getView(R.id.ivGameIcon);
            Glide.with(MyApplication.getInstance().getAppContext()).load(item.getGame_icon()).into(icon);
            helper.addOnClickListener(R.id.ivGameIcon);
            helper.setText(R.id.tvGameName, item.getGame_name());
            // The reward value is converted to a String before it is set as text.
            helper.setText(R.id.tvReward, item.getAll_reward() + "");

        }
    }
}
