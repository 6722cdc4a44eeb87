/*
 * Shows game tasks grouped by menu: a side list of menus and a task list whose header shows the
 * selected menu's title. On the first lazy load it requests the menus, and showMenuData picks a
 * starting menu and requests its tasks. Menu taps via showLinked, pull-to-refresh, loading more,
 * the retry button and event-bus code 1005 then each request tasks for selectedMenuId. Every task
 * reply replaces the list, so loading more moves to another menu instead of adding rows.
 */
package com.welrero.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrero.R;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.GameMenuBean;
import com.welrero.mvp.model.GameTaskBean;
import com.welrero.mvp.presenter.GameListPresenter;
import com.welrero.mvp.view.GameListView;
import com.welrero.ui.adapter.GameMenuAdapter;
import com.welrero.ui.adapter.GameTaskAdapter;
import com.welrero.ui.activity.TaskRankActivity;
import com.welrero.ui.customview.EmptyRecyclerView;
import com.welrero.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GameTaskListFragment extends BaseFragment implements GameListView {
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.recycleViewMenu)
    RecyclerView recycleViewMenu;
    /**
     * Not bound from the layout: it points into the header inflated in initData, so it stays null
     * until initData runs.
     */
    TextView titleView;

    /**
     * Menu name passed in the arguments under "selectMenu", matched against menu titles once the
     * menus arrive.
     */
    private String selectedMenuName;
    /**
     * Id sent with every task request; null until showMenuData or showLinked sets it.
     */
    private String selectedMenuId;
    private GameTaskAdapter adapter;
    private GameMenuAdapter menuAdapter;

    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    RelativeLayout net_err_lay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fail_btn)
    Button fail_btn;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;

    /**
     * Both lists are shared with their adapters and refilled in place.
     */
    private List<GameTaskBean> tasks = new ArrayList<>();
    private List<GameMenuBean> menus = new ArrayList<>();

    @Override
    protected void onBusEvent(EventBusBaseBean data) {
        if (data.getCode() == 1005 && !menus.isEmpty()) {

            // Only code 1005 triggers a reload. The selected position is realigned to
            // selectedMenuId first; if that id is absent, the previous position is kept. The event
            // is ignored until the menus are loaded, since the menu load requests the tasks itself.
            for (int i = 0; i < menus.size(); i++) {
                if (selectedMenuId.equals(menus.get(i).id)) {
                    menuAdapter.setSelectedPosition(i);
                    break;
                }
            }
            ((GameListPresenter) presenter).initData(menus.get(menuAdapter.getSelectedPosition()).id, true);//刷新任务
        }
    }

    @Override
    protected void onLazyLoad() {
        // Loading starts with the menus; tasks are first requested once showMenuData has chosen a
        // menu.
        super.onLazyLoad();
        ((GameListPresenter) presenter).initMenu();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_task;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean useEventBus() {
        // Enables delivery of events to onBusEvent.
        return true;
    }

    @Override
    public void showToThirdTask() {
    }

    @Override
    protected void initData() {
        // getArguments must be set. A missing "selectMenu" key leaves the name null, and
        // showMenuData then falls back to its default choice.
        selectedMenuName = getArguments().getString("selectMenu");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleViewMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GameTaskAdapter(R.layout.adapter_game_task_list_item, tasks);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(empty_view);

        // The header is inflated without a parent and added to the task adapter, so it scrolls
        // with the tasks; titleView is looked up inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_gamelist_header, null);
        titleView = view.findViewById(R.id.tv_title);
        adapter.addHeaderView(view);

        // The menu adapter receives this fragment along with the shared menu list.
        menuAdapter = new GameMenuAdapter(R.layout.adapter_game_task_fragment_menu, menus, this);
        recycleViewMenu.setAdapter(menuAdapter);

        ivTop.setOnClickListener(this::goToTaskRank);

        adapter.openLoadAnimation(1);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((GameListPresenter) presenter).initData(selectedMenuId, false);

            }

            // loading more moves on to the next menu, wrapping around after the last one
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With 4 menus, position 3 goes back to 0 and position 1 moves to 2. The id and
                // header title follow the new position before the request is sent.
                if (menuAdapter.getSelectedPosition() >= menus.size() - 1) {
                    menuAdapter.setSelectedPosition(0);
                    selectedMenuId = menus.get(0).id;
                    titleView.setText(menus.get(0).title);
                } else {
                    menuAdapter.setSelectedPosition(menuAdapter.getSelectedPosition() + 1);
                    selectedMenuId = menus.get(menuAdapter.getSelectedPosition()).id;
                    titleView.setText(menus.get(menuAdapter.getSelectedPosition()).title);
                }
                ((GameListPresenter) presenter).initData(selectedMenuId, false);
            }
        });
    }


    private void goToTaskRank(View v) {
        TaskRankActivity.start(activity);
    }

    @Override
    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContentView() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isContentShown() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    protected GameListPresenter newPresenter() {
        return new GameListPresenter(this);
    }

    @OnClick({R.id.fail_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fail_btn:
                ((GameListPresenter) presenter).initData(selectedMenuId, true);
                break;
        }
    }

    @Override
    public void setFaild(String msg) {
        // Both indicators are stopped, since a failure can answer either gesture. An empty message
        // shows no toast.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        ToastUtils.show(msg);
    }

    @Override
    public void setGameData(List<GameTaskBean> data) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A null reply leaves the rows as they are, though the indicators are already stopped.
        if (data == null) {
            return;
        }
        // Rows are replaced rather than appended even after loading more, because that gesture
        // switches menus. The list then scrolls back to the top.
        tasks.clear();
        tasks.addAll(data);
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void showLinked(int position) {
        GameMenuBean gameMenuBean = menus.get(position);

        // The menu at the given position becomes the one requested, and the header title is set
        // after the request is sent.
        selectedMenuId = menus.get(position).id;
        ((GameListPresenter) presenter).initData(selectedMenuId, true);
        titleView.setText(menus.get(position).title);

    }

    @Override
    public void showMenuData(List<GameMenuBean> menuBeans) {
        if (menuBeans == null) {
            return;
        }
        // Menus are refilled in place so the menu adapter sees the new list.
        menus.clear();
        menus.addAll(menuBeans);

        // With a name given, the first menu whose title contains it is selected; with no match,
        // the adapter's current position stays. Without a name and with more than two menus, index
        // 1 is picked, e.g. for 3 menus. With one or two menus, the current position stays.
        if (!TextUtils.isEmpty(selectedMenuName)) {
            for (int i = 0; i < menuBeans.size(); i++) {
                if (menuBeans.get(i).title.contains(selectedMenuName)) {
                    menuAdapter.setSelectedPosition(i);
                    titleView.setText(menuBeans.get(i).title);
                    break;
                }
            }
        } else {
            if (menus.size() > 2) {
                menuAdapter.setSelectedPosition(1);
                titleView.setText(menuBeans.get(1).title);
            }
        }

        // Whichever branch ran, the id is read from the adapter's position. The menus are then
        // redrawn and that menu's tasks requested.
        selectedMenuId = menus.get(menuAdapter.getSelectedPosition()).id;
        menuAdapter.notifyDataSetChanged();
        ((GameListPresenter) presenter).initData(selectedMenuId, true);

    }
}
