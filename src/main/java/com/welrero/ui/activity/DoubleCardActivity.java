/*
 * Lists the user's coupons page by page, with a filter for all coupons or only unused ones.
 * pageIndex and showAll together describe the current request. The filter buttons and
 * pull-to-refresh reset the page to 1, load-more increments it, and the retry button repeats the
 * last pair unchanged. showData either replaces or appends to the coupons list that CouponAdapter
 * reads, and turns load-more off once the list holds as many items as the server total reports.
 * Each row's text and badge come from the coupon's type, status and optional ad, and tapping a row
 * acts only on unused coupons.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.base.BasePresenter;
import com.welrero.base.BaseActivity;
import com.welrero.mvp.model.CouponsBean;
import com.welrero.mvp.model.DoubleCardBean;
import com.welrero.mvp.presenter.DoubleCardPresenter;
import com.welrero.mvp.view.DoubleCardView;
import com.welrero.ui.customview.EmptyRecyclerView;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class DoubleCardActivity extends BaseActivity implements DoubleCardView {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.layout_title_right)
    TextView layout_title_right;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.maintab_activity_head_middle)
    TextView maintab_activity_head_middle;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private CouponAdapter adapter;
    /**
     * Page numbers start at 1. showData treats page 1 as a fresh list and any higher page as an
     * addition to it.
     */
    private int pageIndex = 1;
    /**
     * True requests every coupon and false only unused ones; it is kept so that paging and retry
     * stay on the chosen filter.
     */
    private boolean showAll = true;
    private List<CouponsBean> coupons = new ArrayList<>();

    public static void start(Context context) {
        Intent to_DoubleCardActivity = new Intent(context, DoubleCardActivity.class);
        to_DoubleCardActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "DoubleCardActivity");
        context.startActivity(to_DoubleCardActivity);
    }

    @OnClick({R.id.fail_btn, R.id.layout_title_right, R.id.rbtn_all, R.id.rbtn_unused})
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry sends the current page and filter as they are, so a failed load-more is
            // repeated for the same page.
            case R.id.fail_btn:
                ((DoubleCardPresenter) presenter).initData(pageIndex, showAll);
                break;
            // Both filter buttons reset to page 1 before loading, so the new result replaces the
            // list instead of being appended to coupons from the other filter.
            case R.id.rbtn_all:
                pageIndex = 1;
                showAll = true;
                ((DoubleCardPresenter) presenter).initData(pageIndex, showAll);
                break;
            case R.id.layout_title_right:
                DialogUtils.showHowToGetCardDialog(this);
                break;
            case R.id.rbtn_unused:
                pageIndex = 1;
                showAll = false;
                ((DoubleCardPresenter) presenter).initData(pageIndex, showAll);
                break;
            default:
                break;
        }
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

    protected DoubleCardPresenter newPresenter() {
        return new DoubleCardPresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return "我的卡券";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doublecard;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarPadding(this, smartRefreshLayout);
        StatusBarUtils.setStatusBarPadding(this, appBarLayout);
        // The bar gets a white background, dark text and a dark back arrow, and the right-hand
        // title becomes a link to the dialog about getting coupons.
        appBarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        layout_title_right.setTextColor(getResources().getColor(R.color.c333333));
        layout_title_right.setText("如何获取?");
        layout_title_right.setVisibility(View.VISIBLE);
        maintab_activity_head_middle.setTextColor(getResources().getColor(R.color.c333333));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAdapter(R.layout.adapter_doublecard, coupons);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(empty_view);
        ((DoubleCardPresenter) presenter).initData(pageIndex, showAll);
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page under the same filter; for example, after page
                // 1 it asks for page 2, which showData appends.
                pageIndex++;
                ((DoubleCardPresenter) presenter).initData(pageIndex, showAll);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, so showData clears the list before adding the
                // result.
                pageIndex = 1;
                ((DoubleCardPresenter) presenter).initData(pageIndex, showAll);
            }
        });
    }

    private void onBackClick(View i) {
        finish();
    }

    /**
     * Both the refresh and the load-more spinners are stopped first, so a null result still ends
     * them before returning. Page 1 clears the list and later pages append to it. Load-more stays
     * enabled while fewer items are held than total: with total "25", 20 held after page 1 keeps
     * it on, and after page 2 adds 5 more, 25 < 25 is false and it turns off.
     */
    @Override
    public void showData(DoubleCardBean result) {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (result == null) {
            return;
        }
        if (pageIndex == 1) {
            coupons.clear();
        }
        coupons.addAll(result.data);
        adapter.notifyDataSetChanged();
        smartRefreshLayout.setEnableLoadMore(coupons.size() < Integer.parseInt(result.total));
    }

    /**
     * Binds rows from the shared coupons list; mContext comes from BaseQuickAdapter.
     */
    private class CouponAdapter extends BaseQuickAdapter<CouponsBean, BaseViewHolder> {

        public CouponAdapter(int resId, List<CouponsBean> list) {
            super(resId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, CouponsBean itemCoupon) {
            // Scope text: with no ad, the coupon applies to everything. With an ad, min_level "0"
            // means the whole task, and any other level names the tier from which the coupon
            // applies, for example level "3" gives text for tier 3 onward.
            String useRangeStr = "";
            if (itemCoupon.ad == null) {
                useRangeStr = "使用范围：趣玩会和所有应用游戏";
            } else {
                if (itemCoupon.coupon.min_level.equals("0")) {
                    useRangeStr = "使用范围：" + itemCoupon.ad.title + "任务使用";
                } else {
                    useRangeStr = "使用范围：" + itemCoupon.ad.title + "任务第" + itemCoupon.coupon.min_level + "档以后";
                }
            }
            // Type "2" is shown as a trial card whose description adds its value in yuan; any
            // other type is shown as a double card.
            holder.setText(R.id.tv_reward, itemCoupon.coupon.value)
                    .setText(R.id.tv_date, "过期时间：" + itemCoupon.expiry_date)
                    .setText(R.id.tv_type, itemCoupon.coupon.type.equals("2") ? "试玩卡" : "翻倍卡")
                    .setText(R.id.tv_desc, itemCoupon.coupon.type.equals("2") ? "任务增加" + itemCoupon.coupon.value + "元" : "任务奖励最高增加双倍")
                    .setText(R.id.tv_use, useRangeStr);

            LinearLayout statusLay = (LinearLayout) holder.getView(R.id.status_lay);
            ImageView status_iv = (ImageView) holder.getView(R.id.iv_status);
            // Status "1" gets the normal background and a hidden badge. "2" gets a grey background
            // with the used badge, and "3" or "0" gets the grey background with the expired badge.
            if (itemCoupon.status.equals("1")) { //1=未使用
                status_iv.setVisibility(View.GONE);
                statusLay.setBackgroundResource(R.mipmap.bg_sbk_list);
            } else if (itemCoupon.status.equals("2")) { //2=已使用
                statusLay.setBackgroundResource(R.mipmap.bg_sbk_list_hui);
                status_iv.setVisibility(View.VISIBLE);
                status_iv.setImageResource(R.mipmap.icon_ka_shiyong);
            } else if (itemCoupon.status.equals("3") || itemCoupon.status.equals("0")) {      //3=已过期
                statusLay.setBackgroundResource(R.mipmap.bg_sbk_list_hui);
                status_iv.setVisibility(View.VISIBLE);
                status_iv.setImageResource(R.mipmap.icon_ka_guoqi);
            }

            // The listener is set on every bind so that a recycled row always refers to the coupon
            // it currently shows.
            holder.itemView.setOnClickListener(v->onCouponClick(itemCoupon,v));
        }

        /**
         * Only unused coupons react. One with no ad leads to the main screen, and one tied to an
         * ad opens that ad's task detail by id.
         */
        private void onCouponClick(CouponsBean item, View view2) {
            if (item.status.equals("1") ) {
                if(item.ad == null){
                    MainActivity.start(mContext);
                }else{
                    GameTaskDetailActivity.start(mContext,item.ad.id);
                }
            }
        }
    }
}
