/*
 * Shows a coin ranking list with three date tabs. initView installs an empty adapter, asks the
 * presenter for data, then marks the first tab as selected. Each tab tap goes through selectTab,
 * which restyles the three buttons, records a dateType code and asks the presenter to load again.
 * The presenter reports back through the MoneyRankView callbacks: the load-state methods toggle
 * llContent, and showData replaces the adapter's rows.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welrero.R;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.MoneyRankBean;
import com.welrero.mvp.presenter.MoneyRankPresenter;
import com.welrero.mvp.view.MoneyRankView;
import com.welrero.ui.adapter.MoneyRankAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 金币排行榜
 */
public class MoneyRankFragment extends BaseFragment implements MoneyRankView {

    /**
     * Starts with an empty list; showData swaps in each non-null result.
     */
    private MoneyRankAdapter rankAdapter;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    //排行榜
    @BindView(R.id.rvRank)
    RecyclerView rvRank;

    @BindView(R.id.btYesterday)
    Button btYesterday;

    @BindView(R.id.btToday)
    Button btToday;

    @BindView(R.id.btEve)
    Button btEve;

    /**
     * Code sent to the presenter: selectTab maps tab 0 to "1", tab 1 to "2" and tab 2 to "3"; the
     * initial "1" matches tab 0.
     */
    private String dateType="1";


    public static MoneyRankFragment newInstance() {
        MoneyRankFragment fragment = new MoneyRankFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_rank;
    }

    @Override
    protected void initView() {

        rankAdapter = new MoneyRankAdapter(R.layout.layout_money_rank_item, new ArrayList<MoneyRankBean>());
        rvRank.setAdapter(rankAdapter);

        ((MoneyRankPresenter) presenter).initData(dateType,false);


        // Runs after the first initData call, so startup both styles the Today button and issues a
        // second initData for "1", this time with the flag true.
        selectTab(0);

        // Each handler only picks an index, matching the order selectTab uses: Today 0, Yesterday
        // 1, Eve 2.
        btToday.setOnClickListener(this::onTodayTabClick);
        btYesterday.setOnClickListener(this::onYesterdayTabClick);
        btEve.setOnClickListener(this::onEveTabClick);
    }

    /**昨日
     * @param view 点击View
     */
    private void onYesterdayTabClick(View view) {
      selectTab(1);
    }

    /**今日
     * @param view 点击view
     */
    private void onTodayTabClick(View view) {
        selectTab(0);
    }

    /**
     *  @param view 点击view
     */
    private void onEveTabClick(View view) {
        selectTab(2);
    }


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onLoadStart() {
        llContent.setVisibility(View.GONE);
    }

    @Override
    public void onLoadSuccess() {
        llContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailure() {
        llContent.setVisibility(View.GONE);
    }

    /**
     * True only while llContent is visible, that is, after onLoadSuccess and before the next
     * onLoadStart or onLoadFailure.
     */
    @Override
    public boolean isLoadingMore() {
        return llContent.getVisibility() == View.VISIBLE;
    }

    protected MoneyRankPresenter newPresenter() {
        MoneyRankPresenter presenter = new MoneyRankPresenter(this);
        return presenter;
    }

    @Override
    public void showData(List<MoneyRankBean> moneyRankBeans) {
        // A null result is ignored and the rows already shown stay.
        if (moneyRankBeans == null) {
            return;
        }
        rankAdapter.setNewData(moneyRankBeans);
    }

    /**
     * 切换选中的标签并重新加载排行数据
     */
    private void selectTab(int index) {
        // default is written first but is reached only for indices other than 1 and 2, so 0 and
        // any out-of-range value both select Today; for example, selectTab(5) sets dateType to
        // "1". In every branch one button gets white text on the selected background and the other
        // two get black text on the unselected one. After the switch, the reload always passes
        // true.
        switch (index) {
            default:
                dateType = "1";
                btToday.setTextColor(ContextCompat.getColor(activity, R.color.white));
                btToday.setBackgroundResource(R.drawable.shape_money_tab_selected_bg);
                btYesterday.setTextColor(ContextCompat.getColor(activity, R.color.black));
                btYesterday.setBackgroundResource(R.drawable.shape_money_tab_unselected_bg);
                btEve.setTextColor(ContextCompat.getColor(activity, R.color.black));
                btEve.setBackgroundResource(R.drawable.shape_money_tab_unselected_bg);
                break;
            case 1:
                dateType = "2";
                btYesterday.setTextColor(ContextCompat.getColor(activity, R.color.white));
                btYesterday.setBackgroundResource(R.drawable.shape_money_tab_selected_bg);
                btToday.setTextColor(ContextCompat.getColor(activity, R.color.black));
                btToday.setBackgroundResource(R.drawable.shape_money_tab_unselected_bg);
                btEve.setTextColor(ContextCompat.getColor(activity, R.color.black));
                btEve.setBackgroundResource(R.drawable.shape_money_tab_unselected_bg);
                break;


            case 2:
                dateType = "3";
                btEve.setTextColor(ContextCompat.getColor(activity, R.color.white));
                btEve.setBackgroundResource(R.drawable.shape_money_tab_selected_bg);
                btYesterday.setTextColor(ContextCompat.getColor(activity, R.color.black));
                btYesterday.setBackgroundResource(R.drawable.shape_money_tab_unselected_bg);
                btToday.setTextColor(ContextCompat.getColor(activity, R.color.black));
                btToday.setBackgroundResource(R.drawable.shape_money_tab_unselected_bg);
                break;
        }
        ((MoneyRankPresenter) presenter).initData(dateType,true);
    }
}
