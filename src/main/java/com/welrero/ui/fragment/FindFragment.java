/*
 * Runs a page that shows a reward count and total, a set of reward-threshold filter tabs and a
 * vertical list of task records that rotates on its own. The presenter loads data for a filter id
 * ("0" for all) and hands it back through showData, which rebuilds both tab views and the list.
 * Picking a tab in either tab view stops the rotation and reloads with that tab's id. Tapping a
 * record either opens a screen at once or, for some event codes, waits for a presenter check whose
 * answer arrives in checkResult. A daily task runs as a chain of robDailyTaskList, then
 * startDailyTask, then opening the screenshot detail screen, with detailNo and adId carried
 * between the steps.
 */
package com.welrero.ui.fragment;

import io.reactivex.Flowable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welrero.R;
import com.welrero.base.BaseFragment;
import com.welrero.mvp.model.FindBean;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.TabEntity;
import com.welrero.mvp.presenter.FindPresenter;
import com.welrero.mvp.view.FindView;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.ui.activity.InviteActivity;
import com.welrero.ui.activity.LottoActivity;
import com.welrero.ui.activity.MainActivity;
import com.welrero.ui.activity.NanFengGameActivity;
import com.welrero.ui.activity.NewDailyTaskActivity;
import com.welrero.ui.activity.RedPacketTaskActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.activity.TaskRankActivity;
import com.welrero.utils.HomeDialogUtil;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FindFragment extends BaseFragment implements FindView {
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvAward)
    TextView tvAward;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.rvFind)
    RecyclerView rvFind;
    @BindView(R.id.rvTab)
    RecyclerView rvTab;
    private TaskAdapter taskAdapter;
    //tab数据适配
    private TabAdapter tabAdapter;

    /**
     * Only indexes 0 to 4 of these icon arrays are read; showData passes 0 for any tab beyond
     * them.
     */
    private int[] unselectedIcons = new int[5];
    private int[] selectedIcons = new int[5];
    //tab列表
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    //tab列表标识
    private List<String> tabIds = new ArrayList<>();
    /**
     * Holds the running rotation timer, or null when none runs; each start disposes the old one
     * first, so only one interval ticks at a time.
     */
    private io.reactivex.disposables.Disposable refreshDisposable;
    //定时滚动
    private boolean autoScrollEnabled = false;
    //任务列表
    private List<FindBean.ListBean> taskList = new ArrayList<>();
    private HomeDialogUtil dialogUtil;
    //跳转到指定任务的页面
    private int clickedPosition = -1;
    /**
     * detailNo and adId are saved when a daily-task row is opened and read later by
     * getDailyTaskListSuccess and startTaskSuccess, so they must be set before robDailyTaskList is
     * called.
     */
    private String detailNo = "";
    private String adId = "";
    /**
     * Set true by onVisible; showData starts the timer itself only while this flag is false.
     */
    private boolean autoScrollStarted = false;
    /**
     * Scratch list that TaskAdapter.moveLastToFirst uses to hold the row it moves; it is emptied
     * before and after each move.
     */
    private List<FindBean.ListBean> tempTask = new ArrayList<>();

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(activity, llContent);
        dialogUtil = new HomeDialogUtil(activity);
        // Both adapters start empty; showData fills them once the first load comes back.
        taskAdapter = new TaskAdapter(R.layout.layout_find_item, new ArrayList<>());
        tabAdapter = new TabAdapter(R.layout.layout_find_tab_item, new ArrayList<>());
        // Tasks scroll vertically, the pill tabs in rvTab horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        rvFind.setLayoutManager(linearLayoutManager);
        rvTab.setLayoutManager(linearLayoutManager1);
        rvFind.setAdapter(taskAdapter);
        rvTab.setAdapter(tabAdapter);
        // The slide-in-down animation makes each row that the rotation inserts at position 0 drop
        // in from the top.
        RecyclerView.ItemAnimator itemAnimator = new jp.wasabeef.recyclerview.animators.SlideInDownAnimator();
        rvFind.setItemAnimator(itemAnimator);
        ((FindPresenter) presenter).initData("0", false);

        // The first load above asks for id "0" with false as its second argument, while tab picks
        // pass true. Tab positions line up with tabIds because showData adds "0" first and then
        // one id per found-list entry, in the same order as the titles.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The timer is stopped before reloading; showData restarts it only when the new
                // list has more than five rows and autoScrollStarted is false.
                stopAutoScroll();
                ((FindPresenter) presenter).initData(tabIds.get(position), true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A manual drag stops the rotation; it restarts only when scrolling settles with the list
        // at its very top, so the rows inserted at position 0 stay in view.
        rvFind.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    stopAutoScroll();
                }
                // canScrollVertically(-1) is false only when nothing lies above the first row.
                // Every other state, including idle in mid-list, stops the timer.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rvFind.canScrollVertically(-1)) {
                    if (refreshDisposable != null) {
                        refreshDisposable.dispose();
                        refreshDisposable = null;
                    }
                    startAutoScroll();
                } else {
                    stopAutoScroll();
                }
            }
        });
        // Rows are handled in onTaskItemClick, which may defer the navigation until checkResult.
        taskAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onTaskItemClick(adapter, view, position));
    }

    /**
     * 初始化任务列表
     */
    @Override
    public void showData(FindBean bean) {
        // A null bean leaves the page as it was.
        if (bean != null) {
            tvCount.setText(bean.getTimes());
            tvAward.setText(bean.getRewards());
            // Tabs are rebuilt only when the found list is non-empty; otherwise the old tabs stay
            // while the task list below is still replaced.
            if (bean.getFound_list() != null && bean.getFound_list().size() > 0) {
                List<FindBean.FoundListBean> foundListBeans = bean.getFound_list();
                // One extra slot is kept for the leading all-tab. Example: a found list of 3
                // entries gives 4 titles and tabIds of "0", id1, id2, id3.
                String[] tabTitles = new String[foundListBeans.size() + 1];
                tabTitles[0] = "全部";
                if (tabEntities.size() > 0) {
                    tabEntities.clear();
                }
                tabIds.clear();
                tabIds.add("0");
                for (int i = 0; i < foundListBeans.size(); i++) {
                    // Each threshold title is built from the entry's min price; a min price of 5
                    // gives "奖励>5元".
                    tabTitles[i + 1] = "奖励>" + foundListBeans.get(i).getMin_price() + "元";
                    tabIds.add(foundListBeans.get(i).getId());
                }
                List<String> list = new ArrayList<>();
                for (int i = 0; i < tabTitles.length; i++) {
                    list.add(tabTitles[i]);
                    tabEntities.add(new TabEntity(tabTitles[i],
                            i < selectedIcons.length ? selectedIcons[i] : 0,
                            i < unselectedIcons.length ? unselectedIcons[i] : 0));
                }
                tabLayout.setTabData(tabEntities);
                tabLayout.setVisibility(View.VISIBLE);
                tabAdapter.setNewData(list);
                // Marks the first pill only while nothing has been picked yet; once selected is
                // true, a reload keeps the user's pick.
                if (tabAdapter.getSelectedPosition() == 0 && !tabAdapter.isSelected()) {
                    tabAdapter.setSelectedPosition(0);
                    tabAdapter.setSelected(true);
                }
            }
            taskList.clear();
            if (bean.getList() != null && bean.getList().size() > 0) {
                taskList.addAll(bean.getList());
                taskAdapter.setNewData(taskList);
                // showData starts the timer only when there are more than five rows.
                if (taskAdapter.getData().size() > 5) {
                    if (!autoScrollStarted) {
                        startAutoScroll();
                        autoScrollStarted = false;
                    }
                    autoScrollEnabled = true;
                }
            } else {
                taskAdapter.setNewData(null);
            }
        }
    }

    /**
     * 任务列表点击事件
     */
    private void onTaskItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty list has no row to resolve, and the modulo below would divide by zero.
        if (taskAdapter.getData().isEmpty()) {
            return;
        }
        stopAutoScroll();
        clickedPosition = position;
        // The modulo keeps the index inside the current data; for example, position 7 over 6 rows
        // maps to 1.
        int targetPosition = position % taskAdapter.getData().size();
        String event = taskAdapter.getData().get(targetPosition).getEvent();
        // Events "6", "7" and "24" go to the presenter check first; checkResult then opens the row
        // found again through clickedPosition.
        if (event.equals("6")
                || event.equals("7")
                || event.equals("24")) {
            ((FindPresenter) presenter).checkId(taskAdapter.getData().get(targetPosition).getAd_id(), event);
        } else {
            openTaskDetail(taskAdapter.getData().get(targetPosition));
        }
    }

    private void openTaskDetail(FindBean.ListBean bean) {
        String app_id = bean.getAd_id();
        String event = bean.getEvent();
        // Most event codes open one screen. "24" starts the daily-task chain instead, and "35",
        // "32" and any unknown code do nothing.
        switch (event) {
            case "6":
                //截图任务
                ScreenshotTaskDetailActivity.start(activity, app_id);
                break;
            case "7":
                //游戏任务
                GameTaskDetailActivity.start(activity, app_id);
                break;
            case "10":
            case "19":
                //邀请奖励提示
                InviteActivity.start(activity);
                break;
            case "24":
                // Saved for getDailyTaskListSuccess and startTaskSuccess, which run only after the
                // presenter answers.
                detailNo = bean.getDetail_no();
                adId = bean.getAd_id();
                ((FindPresenter) presenter).robDailyTaskList(bean.getDetail_no());
                break;
            case "36":
                //抽奖奖励提示
                LottoActivity.start(activity);
                break;
            case "37":
                TaskRankActivity.startWithPage(activity);
                break;
            case "34":
                //小游戏
                NanFengGameActivity.start(activity);
                break;
            case "30":
                //新手红包
                RedPacketTaskActivity.start(activity);
                break;
            case "29":
                //游戏冲榜
                TaskRankActivity.start(activity);
                break;
            case "28":
                //每日任务列表
                NewDailyTaskActivity.start(activity);
                break;
            case "18":
            case "27":
            case "31":
                // Opens MainActivity at its page index 1.
                MainActivity.startAtPage(activity, 1);
                break;
            case "35":
            case "32":
            default:
                break;
        }
    }

    /**
     * 自动循环滚动
     */
    private void startAutoScroll() {
        // Disposes any running timer first, so a second call never leaves two intervals rotating
        // the list.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        // Ticks every 1500 ms, with the first tick after 1.5 s rather than at once. observeOn
        // moves each tick to the main thread because the tick changes adapter data and views.
        refreshDisposable = Flowable.interval(1500L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Long>) aLong -> {
                    onAutoScrollTick(aLong);
                });
    }

    /**
     * The tick count is ignored. Each tick moves the last row to the top and scrolls there so the
     * new row is seen.
     */
    private void onAutoScrollTick(Long aLong) {
        taskAdapter.moveLastToFirst();
        rvFind.scrollToPosition(0);
    }

    /**
     * Does nothing when no timer runs. It is called on tab change, row tap, drag, hide and view
     * teardown.
     */
    private void stopAutoScroll() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
    }

    /**
     * Binds the task rows and supplies the rotation step that the timer calls.
     */
    public class TaskAdapter extends BaseQuickAdapter<FindBean.ListBean, BaseViewHolder> {
        //定时滚动方法
        public void moveLastToFirst() {
            // With fewer than five rows the call does nothing.
            if (getData().size() < 5) {
                return;
            }
            tempTask.clear();
            if (tempTask.isEmpty()) {
                // Keeps the last row before removing it so it can be added again at the top.
                tempTask.add(getData().get(getData().size() - 1));
            }
            getData().remove(getData().get(getData().size() - 1));
            // after the removal the removed row's index is the new size
            notifyItemRemoved(getData().size());
            // Removal and insertion are notified separately, so the animator shows one row leaving
            // the bottom and one arriving at the top. Example: rows A to F become F, A, B, C, D,
            // E.
            getData().add(0, tempTask.get(0));
            notifyItemInserted(0);
            tempTask.clear();
        }

        TaskAdapter(int layoutId, List<FindBean.ListBean> datas) {
            super(layoutId, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindBean.ListBean item) {
            // Avatar, name, time and amount come straight from the item; the title and the icon
            // depend on the event code.
            ImageView ivUserHeadPhoto = helper.getView(R.id.ivUserHeadPhoto);
            ImageView ivTaskIcon = helper.getView(R.id.ivTaskIcon);
            Glide.with(mContext).load(item.getHead_img()).into(ivUserHeadPhoto);
            helper.setText(R.id.tvUserName, item.getNick_name());
            helper.setText(R.id.tvStatus, item.getCreated_at());
            helper.setText(R.id.tvTaskAward, item.getAmount());
            String event = item.getEvent();
            RequestBuilder<Drawable> drawableRequestBuilder;
            // Events with their own reward text all use the app logo; any other event shows the
            // item's app title and app image.
            switch (event) {
                case "36"://抽奖
                    helper.setText(R.id.tvTaskName, "领取抽奖奖励");
                    drawableRequestBuilder =
                            Glide.with(mContext).load(R.mipmap.icon_logo);
                    break;
                case "29": //冲榜
                    helper.setText(R.id.tvTaskName, "领取游戏冲榜奖励");
                    drawableRequestBuilder =
                            Glide.with(mContext).load(R.mipmap.icon_logo);
                    break;
                case "34"://小游戏
                    helper.setText(R.id.tvTaskName, "领取小游戏奖励");
                    drawableRequestBuilder =
                            Glide.with(mContext).load(R.mipmap.icon_logo);
                    break;
                case "30"://新手红包
                    helper.setText(R.id.tvTaskName, "领取新手红包奖励");
                    drawableRequestBuilder =
                            Glide.with(mContext).load(R.mipmap.icon_logo);
                    break;
                case "10"://邀请
                case "19"://邀请
                    helper.setText(R.id.tvTaskName, "领取邀请奖励");
                    drawableRequestBuilder =
                            Glide.with(mContext).load(R.mipmap.icon_logo);
                    break;
                case "28"://签到
                case "18":
                case "27":
                case "31":
                    helper.setText(R.id.tvTaskName, "领取签到奖励");
                    drawableRequestBuilder =
                            Glide.with(mContext).load(R.mipmap.icon_logo);
                    break;
                default:
                    helper.setText(R.id.tvTaskName, item.getApp_title());
                    drawableRequestBuilder =
                            Glide.with(mContext).load(item.getApp_image());
                    break;
            }
            // One load into ivTaskIcon runs after the switch, whichever branch built the request.
            drawableRequestBuilder.into(ivTaskIcon);
        }
    }

    /**
     * Horizontal pill tabs that show the same titles as the CommonTabLayout; a pill click reloads
     * just as a tab pick there does.
     */
    public class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * selectedPosition works together with selected: position 0 counts as highlighted only
         * after selected is set, so a fresh adapter shows no highlighted pill.
         */
        private int selectedPosition = 0;
        public boolean selected = false;

        public TabAdapter(int layoutId, List<String> datas) {
            super(layoutId, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView textView = helper.getView(R.id.tvTab);
            textView.setText(item);
            int textColorId;
            // The highlight needs the matching position and excludes the starting state of
            // position 0 with nothing picked.
            if (helper.getLayoutPosition() == selectedPosition && !(selectedPosition == 0 && !selected)) {
                textView.setBackgroundResource(R.drawable.shape_find_tab_item_selected_bg);
                textColorId = R.color.white;
            } else {
                textView.setBackgroundResource(R.drawable.shape_find_tab_item_unselected_bg);
                textColorId = R.color.black;
            }
            textView.setTextColor(ContextCompat.getColor(FindFragment.this.getContext(), textColorId));

            textView.setOnClickListener(v -> {
                onTabClick(textView, helper, v);
            });
        }

        private void onTabClick(TextView textView, BaseViewHolder helper, View v) {
            // The tapped pill is recoloured at once, then notifyDataSetChanged redraws every pill
            // so the old one loses its highlight.
            textView.setBackgroundResource(R.drawable.shape_find_tab_item_selected_bg);
            textView.setTextColor(ContextCompat.getColor(FindFragment.this.getContext(), R.color.white));
            // The pill's layout position doubles as its index in tabIds, since showData builds
            // both from the same titles.
            setSelectedPosition(helper.getLayoutPosition());
            notifyDataSetChanged();
            // notifyDataSetChanged only schedules a rebind, so setting selected right after it
            // still takes effect when convert runs.
            setSelected(true);
            stopAutoScroll();//停止滚动
            ((FindPresenter) presenter).initData(tabIds.get(selectedPosition), true);
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    @Override
    protected FindPresenter createPresenter() {
        return new FindPresenter(this);
    }

    @Override
    public void checkResult(HomeAlertBean bean) {
        // A bean with both ad and type opens a dialog through dialogUtil instead of navigating:
        // types "3" and "4" open the running-task dialog, "6" opens the cancel dialog, and other
        // types do nothing.
        if (bean.ad != null && bean.type != null) {
            String type = bean.type;
            switch (type) {
                case "3":
                case "4":
                    dialogUtil.showRunningTaskDialog(bean.ad, getActivity());
                    break;
                case "6":
                    dialogUtil.showCancelRunningTaskDialog(bean.ad);
                    break;
                default:
                    break;
            }
        } else {
            // Otherwise isJump decides. The row tapped earlier is looked up again through
            // clickedPosition and opened; a false isJump, or no tapped row, shows the toast.
            if (bean.isJump && clickedPosition != -1) {
                if (taskAdapter.getData().isEmpty()) {
                    return;
                }
                // Same mapping as in onTaskItemClick, applied to the current data.
                int targetPosition = clickedPosition % taskAdapter.getData().size();
                openTaskDetail(taskAdapter.getData().get(targetPosition));
            } else {
                ToastUtils.showToast("不符合该任务条件");
            }
        }
    }

    /**
     * Second step of the daily-task chain, using the detailNo saved in openTaskDetail.
     */
    @Override
    public void getDailyTaskListSuccess() {
        ((FindPresenter) presenter).startDailyTask(detailNo);
    }

    /**
     * Last step: opens the screenshot detail screen with the adId and detailNo saved for this
     * task.
     */
    @Override
    public void startTaskSuccess() {
        ScreenshotTaskDetailActivity.startWithDailyId(activity, adId, detailNo);
    }

    /**
     * llContent is the one view these page-state callbacks show or hide; isContentVisible reads it
     * back.
     */
    @Override
    public void showContent() {
        llContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        llContent.setVisibility(View.GONE);
    }

    // The error state of the page hooks (onLoadFailure → showErrorView → showError); as
    // hideLoading it also ran after every progress dialog and blanked the page.
    @Override
    public void showError() {
        llContent.setVisibility(View.GONE);
    }

    @Override
    public boolean isContentVisible() {
        return llContent.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onVisible() {
        // Becoming visible restarts the timer whatever the row count, since moveLastToFirst skips
        // lists under five rows, and marks it started so showData won't start it again.
        super.onVisible();
        startAutoScroll();
        autoScrollStarted = true;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The timer stops whenever the page is hidden or its view is torn down, so no tick runs
        // against views that are gone.
        stopAutoScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopAutoScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
