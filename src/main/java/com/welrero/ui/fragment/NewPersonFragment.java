/*
 * Drives a personal-center screen showing the user profile, balances, a list of route entries and
 * up to three recommended tasks. initView builds the adapters and listeners and sends three
 * presenter requests; the retry button and pull-to-refresh resend the same three, and the results
 * arrive through showPersonData, showData and showRecommendTask. Starting a recommended task is a
 * chain: the tapped item is remembered, checkTask runs, and checkTaskSuccess either shows a dialog
 * or opens the task. Category 4 tasks then wait for startTaskSuccess, which reads the ids that
 * openTaskDetail stored. Route taps dispatch on each entry's routeTarget string.
 */
package com.welrero.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.application.AppConfig;
import com.welrero.application.MyApplication;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.HomeBean;
import com.welrero.mvp.model.NewPersonBean;
import com.welrero.mvp.model.PersonRouteBean;
import com.welrero.mvp.model.RecommendBean;
import com.welrero.mvp.model.UpdateBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.presenter.NewPersonPresenter;
import com.welrero.mvp.view.NewPersonView;
import com.welrero.api.UpdateDialog;
import com.welrero.net.download.DownloadManager;
import com.welrero.ui.adapter.PersonRouteAdapter;
import com.welrero.ui.adapter.RecommendAdapter;
import com.welrero.ui.activity.FeedbackActivity;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.ui.activity.InviteActivity;
import com.welrero.ui.activity.LuckyScratchActivity;
import com.welrero.ui.activity.MainActivity;
import com.welrero.ui.activity.ScratchWithdrawActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.activity.TaskRankActivity;
import com.welrero.ui.activity.WithDrawActivity;
import com.welrero.ui.customview.BannerView;
import com.welrero.utils.ApkUtil;
import com.welrero.utils.ClickUtils;
import com.welrero.utils.DeviceInfoUtils;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.HomeDialogUtil;
import com.welrero.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NewPersonFragment extends BaseFragment implements NewPersonView {

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;
    @BindView(R.id.rvRecommendTask)
    RecyclerView rvRecommendTask;
    @BindView(R.id.ivUserIcon)
    ImageView ivUserIcon;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserId)
    TextView tvUserId;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    //banner
    @BindView(R.id.banner_layout)
    FrameLayout banner_layout;
    private PersonRouteAdapter routeAdapter;
    /**
     * Rebuilt by showPersonData from the server groups plus buildDefaultRoutes, then handed to
     * routeAdapter.
     */
    private List<PersonRouteBean> routeList = new ArrayList<>();
    private RecommendAdapter recommendAdapter;

    /**
     * Created in initView; checkUpdate receives the result of the version check started from the
     * version_code route.
     */
    private UpdateDialog updateManager;
    //首页弹窗管理对象
    private HomeDialogUtil homeDialog;

    /**
     * taskId and dailyId are written by openTaskDetail and read later by startTaskSuccess, so they
     * must be set before robDailyTaskList replies.
     */
    private String taskId;
    private String dailyId;
    /**
     * Set on each accepted btStart tap before checkTask; checkTaskSuccess opens this item when the
     * reply type needs no dialog.
     */
    private RecommendBean selectedRecommend;

    public static NewPersonFragment newInstance() {
        NewPersonFragment fragment = new NewPersonFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }


    /**
     * Adapters and listeners are installed before the requests personData, initData and
     * getRecommendTask(false) are sent, so any reply finds the adapters and views ready.
     */
    @Override
    protected void initView() {

        updateManager = new UpdateDialog(true, requireActivity());

        routeAdapter = new PersonRouteAdapter(R.layout.layout_person_route_item, new ArrayList<PersonRouteBean>());

        recommendAdapter = new RecommendAdapter(R.layout.layout_person_recommend_task_item, new ArrayList<>());

        // Recommended task cards scroll in a horizontal row.
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        rvRecommendTask.setLayoutManager(manager);
        rvRecommendTask.setAdapter(recommendAdapter);

        rvRoute.setAdapter(routeAdapter);
        routeAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> this.onRouteItemClick(adapter, view, position));

        //实例化弹窗管理对象
        homeDialog = new HomeDialogUtil(activity);


        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        recommendAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> onRecommendChildClick(adapter, view, position));

        ((NewPersonPresenter) presenter).personData();
        ((NewPersonPresenter) presenter).initData();
        ((NewPersonPresenter) presenter).getRecommendTask(false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The three load-state callbacks each leave exactly one of loadingView, net_err_lay and
     * smartRefreshLayout visible.
     */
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

    /**
     * Ends the loading indicator shown by the version_code route before handing the result to
     * updateManager; updateError also hides it.
     */
    @Override
    public void initUpdateData(UpdateBean updateBean) {
        hideLoading();
        updateManager.checkUpdate(requireActivity(), updateBean);
    }

    @Override
    public void onLoadFailure() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * True only while smartRefreshLayout is visible, that is, after onLoadSuccess.
     */
    @Override
    public boolean isLoadingMore() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    protected NewPersonPresenter newPresenter() {
        NewPersonPresenter presenter = new NewPersonPresenter(this);
        return presenter;
    }

    /**
     * ButterKnife routes these five ids here; tvRefresh asks for recommended tasks with the flag
     * true, while fail_btn repeats the startup trio with false.
     */
    @OnClick({R.id.ivInvite, R.id.tvWithdraw, R.id.tvCoinWithdraw, R.id.tvRefresh, R.id.fail_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivInvite:
                InviteActivity.start(activity);
                break;
            case R.id.tvWithdraw:
                WithDrawActivity.start(activity);
                break;
            case R.id.tvCoinWithdraw:
                ScratchWithdrawActivity.start(activity);
                break;
            case R.id.tvRefresh:
                ((NewPersonPresenter) presenter).getRecommendTask(true);
                break;
            case R.id.fail_btn:
                ((NewPersonPresenter) presenter).personData();
                ((NewPersonPresenter) presenter).initData();
                ((NewPersonPresenter) presenter).getRecommendTask(false);
                break;
        }
    }

    @Override
    public void showData(HomeBean homeBean) {
        if (homeBean == null) {
            return;
        }
        // The banner is rebuilt only when banner_down has items; a null or empty list leaves any
        // earlier banner in place.
        if (homeBean.banner_down != null) {
            if (homeBean.banner_down.size() > 0) {
                //显示banner
                banner_layout.removeAllViews();
                BannerView bannerView = new BannerView(activity, homeBean.banner_down, -1);
                banner_layout.addView(bannerView);
            }
        }
        // Profile fields come from the stored UserInfo, not from homeBean. An empty head image URL
        // falls back to the app icon, and the image is cropped to a circle and loaded with the
        // application context.
        UserInfo user = UserInfo.getUserInfo();
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(TextUtils.isEmpty(user.getHeadimg()) ? R.mipmap.icon : user.getHeadimg())
                .apply(RequestOptions.circleCropTransform())
                .into(ivUserIcon);
        tvUserName.setText(user.getNickname());
        tvUserId.setText("ID：" + user.getId());
    }

    @Override
    public void showPersonData(NewPersonBean data) {
        if (data == null) {
            return;
        }
        // Balances are set before the group check, so they update even when no groups arrive.
        tvAmount.setText(data.getBalance());
        tvCoin.setText(data.getMy_coin());
        List<NewPersonBean.AcListBean> acListBeans = data.getAc_list();
        // Only a non-empty group list rebuilds routeList; otherwise the previous routes stay.
        if (acListBeans.size() > 0) {
            routeList.clear();
            for (int i = 0; i < acListBeans.size(); i++) {
                String groupName = acListBeans.get(i).getName();
                List<NewPersonBean.AcListBean.ChildDisposeBean> childList = acListBeans.get(i).getChild_dispose();
                if (childList != null && childList.size() > 0) {
                    for (int j = 0; j < childList.size(); j++) {
                        PersonRouteBean routeBean;
                        // Each child becomes one entry: the seventh argument carries the group
                        // name on the first child only, the eighth is false only on the last
                        // child, and the ninth is true only on the first. For a group of three
                        // children that gives name/true/true, blank/true/false and
                        // blank/false/false.
                        routeBean = new PersonRouteBean(childList.get(j).getIcon_url(), childList.get(j).getName(), "", childList.get(j).getNote(), true, true,
                                (j == 0) ? groupName : "", !(j == childList.size() - 1), (j == 0), childList.get(j).getUrl());
                        routeList.add(routeBean);
                    }
                }
            }
            // Fixed entries are appended after the server entries, so they end the rebuilt list.
            buildDefaultRoutes();
            routeAdapter.setNewData(routeList);
        }
    }

    /**
     * Adds six fixed entries using the resource-icon constructor. The last argument is the
     * routeTarget that onRouteItemClick matches; two entries share qq_service, so both open the
     * contact dialog.
     */
    private void buildDefaultRoutes() {
        //商务合作
        routeList.add(new PersonRouteBean(R.drawable.ic_home_qwh_business, true, "商务合作", "", "QQ:" + AppConfig.mediaAppId, false,
                false, "", true, true, "qq_service"));
        //官方客服
        routeList.add(new PersonRouteBean(R.drawable.ic_home_qwh_official_service, true, "官方客服", "", "联系客服", false, false,
                "", true, false, "qq_service"));
        //投诉及建议
        routeList.add(new PersonRouteBean(R.drawable.ic_home_qwh_official_service, true, "投诉及建议", "", "",
                false, false, "", true, false, "feedback"));
        //版本号
        routeList.add(new PersonRouteBean(R.drawable.ic_home_qwh_app_version, true, "版本号", "", DeviceInfoUtils.getAppVersionName(), false,
                false, "", true, false, "version_code"));
        //一键清理安装包
        routeList.add(new PersonRouteBean(R.drawable.ic_home_qwh_clean_apk, true, "一键清理安装包", "", "立即清理", false, false,
                "", true, false, "clean_apk"));
        //退出
        routeList.add(new PersonRouteBean(R.drawable.ic_home_qwh_exit, true, "退出", "", "", false, false, "", false,
                false, "exit"));
    }

    @Override
    public void showRecommendTask(List<RecommendBean> recommendBeans) {
        // A null or empty list leaves the current cards shown.
        if (recommendBeans == null || recommendBeans.size() <= 0) {
            return;
        }
        List<RecommendBean> newList = new ArrayList<>();
        // More than three items are cut to the first three; for example, five items keep indices
        // 0, 1 and 2, while three or fewer are passed through unchanged.
        if (recommendBeans.size() > 3) {
            newList.clear();
            for (int i = 0; i < recommendBeans.size(); i++) {
                if (i < 3) {
                    newList.add(recommendBeans.get(i));
                }
            }
            recommendAdapter.setNewData(newList);
        } else {
            recommendAdapter.setNewData(recommendBeans);
        }
    }

    private void onRecommendChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the btStart child reacts, and a tap that ClickUtils.isFastClick reports as too
        // quick is dropped before selectedRecommend changes.
        if (view.getId() == R.id.btStart) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            selectedRecommend = (RecommendBean) recommendAdapter.getData().get(position);
            //检查任务
            ((NewPersonPresenter) presenter).checkTask();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((NewPersonPresenter) presenter).personData();
        ((NewPersonPresenter) presenter).initData();
        ((NewPersonPresenter) presenter).getRecommendTask(false);
        // finishRefresh runs right after the requests are sent, not from their replies.
        refreshLayout.finishRefresh();
    }

    /**
     * @param bean 检查结果返回的实体
     */
    @Override
    public void checkTaskSuccess(HomeAlertBean bean) {

        if (bean == null) {
            return;
        }
        // A null bean or an empty type ends here, with no dialog and no navigation.
        if (TextUtils.isEmpty(bean.type)) {
            return;
        }
        // Types 3 and 4 show the running-task dialog and 6 shows the cancel dialog; any other
        // non-empty type, such as 5, opens selectedRecommend if one was tapped.
        if (bean.type.equals("3") || bean.type.equals("4")) {
            homeDialog.showRunningTaskDialog(bean.ad, requireActivity());
        } else if (bean.type.equals("6")) {
            homeDialog.showCancelRunningTaskDialog(bean.ad);
        } else {
            if (selectedRecommend != null) {
                openTaskDetail(selectedRecommend);
            }
        }
    }

    @Override
    public void startTaskSuccess() {
        // Opens with the ids saved by the last openTaskDetail call.
        ScreenshotTaskDetailActivity.startWithDailyId(activity, taskId, dailyId);
    }

    private void openTaskDetail(RecommendBean item) {

        // The ids are stored before the switch so startTaskSuccess can reuse them after the
        // category 4 request returns.
        int categoryId = item.getCategory_id();
        taskId = item.getId();
        dailyId = item.daily_id;

        // Category 2 opens the game detail and 3 the screenshot detail; 4 first calls
        // robDailyTaskList and leaves navigation to startTaskSuccess; other categories do nothing.
        switch (categoryId) {

            case 2:
                GameTaskDetailActivity.start(activity, taskId);
                break;
            case 3:
                ScreenshotTaskDetailActivity.start(activity, taskId);
                break;
            case 4:
                //打开任务前调用点任务接口
                ((NewPersonPresenter) presenter).robDailyTaskList(dailyId);
                break;
            default:
                break;
        }
    }

    private void onRouteItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes routeAdapter's current data.
        PersonRouteBean item = (PersonRouteBean) routeAdapter.getData().get(position);
        String routeTarget = item.getRouteTarget();
        // Matching is by exact string; invite_code and any unlisted target do nothing.
        switch (routeTarget) {
            case "invite":
                //邀请赚钱
                InviteActivity.start(activity);
                break;
            case "check":
                MainActivity.startAtPage(activity, 1);
                break;
            case "week_ranking":
                TaskRankActivity.start(activity);
                break;
            case "qq_service":
                //联系客服
                DialogUtils.showContactOfficialDialog(activity);
                break;
            case "feedback":
                FeedbackActivity.start(activity);
                break;
            case "version_code":
                // Fast repeat taps are dropped; otherwise the loading indicator stays until
                // initUpdateData or updateError hides it.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                showLoading();
                ((NewPersonPresenter) presenter).update();
                break;
            case "clean_apk":
                // The toast is shown unconditionally once deleteFiles returns.
                ApkUtil.deleteFiles(DownloadManager.getDownloadDir(), false);
                ToastUtils.show("已删除所有安装包");
                break;
            case "exit":
                DialogUtils.showExitDialog(activity);
                break;
            case "invite_code":

                break;
            case "heads":
                LuckyScratchActivity.start(activity);
                break;
        }
    }

    @Override
    public void updateError(String msg) {
        // Pairs with the showLoading from the version_code route.
        hideLoading();
        ToastUtils.show(msg);
    }
}
