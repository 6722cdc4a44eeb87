/*
 * Hosts three child pages (home, fast money, invite) in a NoScrollViewPager and switches between
 * them from three custom tab layouts. initView() builds the pages and the adapter, paints the tab
 * styles for currentTab, and wires each tab layout to a select method. Each select method updates
 * currentTab, restyles the tabs and moves the pager, in that order. The fragment also listens on
 * the event bus, and for one event code it returns to the home page by clicking the home tab.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welrero.R;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.ui.adapter.TabPagerAdapter;
import com.welrero.ui.customview.NoScrollViewPager;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeTabFragment extends BaseFragment {

  @BindView(R.id.viewPager)
  NoScrollViewPager viewPager;
  @BindView(R.id.llHome)
  LinearLayout llHome;
  @BindView(R.id.tvHome)
  TextView tvHome;
  @BindView(R.id.tvHomeSecond)
  TextView tvHomeSecond;
  @BindView(R.id.llInvite)
  LinearLayout llInvite;
  @BindView(R.id.tvInvite)
  TextView tvInvite;
  @BindView(R.id.tvInviteSecond)
  TextView tvInviteSecond;
  @BindView(R.id.llFastMoney)
  LinearLayout llFastMoney;
  @BindView(R.id.tvFastMoney)
  TextView tvFastMoney;
  @BindView(R.id.tvFastMoneySecond)
  TextView tvFastMoneySecond;
  /**
   * Pages in adapter order: index 0 is home, 1 is fast money and 2 is invite. The indices in the
   * select methods and in updateTabStyles() must match this order.
   */
  private List<BaseFragment> fragments = new ArrayList<>(2);
  private TabPagerAdapter pagerAdapter;
  private boolean loaded = false;

  public static HomeTabFragment newInstance() {
    HomeTabFragment view = new HomeTabFragment();
    return view;
  }

  /**
   * 0:首页
   */
  private int currentTab = 0;

  /**
   * Returns early when the tab is already selected, so repeated taps neither restyle the tabs nor
   * reset the pager; the view argument is unused. currentTab must be set before updateTabStyles()
   * runs, because that method reads it.
   */
  private void selectHomeTab(View view) {
    if (currentTab == 0) {
      return;
    }
    currentTab = 0;
    updateTabStyles();
    viewPager.setCurrentItem(0);
  }

  private void selectFastMoneyTab(View view) {
    if (currentTab == 1) {
      return;
    }
    currentTab = 1;
    updateTabStyles();
    viewPager.setCurrentItem(1);
  }

  /**
   * 2:邀请
   */
  private void selectInviteTab(View view) {
    if (currentTab == 2) {
      return;
    }
    currentTab = 2;
    updateTabStyles();
    viewPager.setCurrentItem(2);
  }

  /**
   * Restyles the tabs from currentTab alone. The selected tab gets the highlight text color and
   * the filled bottom label background, and the others get black and grey text on the plain
   * background. For 1 or 2 the switch styles the two non-home tabs and breaks to the shared tail
   * that greys out home. Any other value, including 0, styles all three tabs and returns.
   */
  private void updateTabStyles() {
    switch (currentTab) {
      case 1:
        tvFastMoney.setTextColor(ContextCompat.getColor(activity, R.color.color_f96709));
        tvFastMoneySecond.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tvFastMoneySecond.setBackgroundResource(R.drawable.home_qwh_tab_bottom_text_bg);

        tvInvite.setTextColor(ContextCompat.getColor(activity, R.color.black));
        tvInviteSecond.setTextColor(ContextCompat.getColor(activity, R.color.c999999));
        tvInviteSecond.setBackgroundResource(R.drawable.shape_white_6_bg);
        break;
      case 2:
        tvFastMoney.setTextColor(ContextCompat.getColor(activity, R.color.black));
        tvFastMoneySecond.setTextColor(ContextCompat.getColor(activity, R.color.c999999));
        tvFastMoneySecond.setBackgroundResource(R.drawable.shape_white_6_bg);

        tvInvite.setTextColor(ContextCompat.getColor(activity, R.color.color_f96709));
        tvInviteSecond.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tvInviteSecond.setBackgroundResource(R.drawable.home_qwh_tab_bottom_text_bg);
        break;
      default:
        tvHome.setTextColor(ContextCompat.getColor(activity, R.color.color_f96709));
        tvHomeSecond.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tvHomeSecond.setBackgroundResource(R.drawable.home_qwh_tab_bottom_text_bg);

        tvFastMoney.setTextColor(ContextCompat.getColor(activity, R.color.black));
        tvFastMoneySecond.setTextColor(ContextCompat.getColor(activity, R.color.c999999));
        tvFastMoneySecond.setBackgroundResource(R.drawable.shape_white_6_bg);

        tvInvite.setTextColor(ContextCompat.getColor(activity, R.color.black));
        tvInviteSecond.setTextColor(ContextCompat.getColor(activity, R.color.c999999));
        tvInviteSecond.setBackgroundResource(R.drawable.shape_white_6_bg);
        return;
    }
    // another tab is selected, so the home tab is shown unselected
    tvHome.setTextColor(ContextCompat.getColor(activity, R.color.black));
    tvHomeSecond.setTextColor(ContextCompat.getColor(activity, R.color.c999999));
    tvHomeSecond.setBackgroundResource(R.drawable.shape_white_6_bg);
  }

  @Override
  protected void onBusEvent(EventBusBaseBean bean) {
    super.onBusEvent(bean);
    // Code 1018 with the pager away from page 0 calls performClick() on llHome, which runs
    // selectHomeTab through the normal listener. On page 0 nothing happens.
    if (bean.getCode() == 1018) {
      if (viewPager.getCurrentItem() != 0) {
        llHome.performClick();
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home_tab;
  }

  @Override
  protected void initView() {
    StatusBarUtils.setLightStatusBar(activity);
    fragments.add(HomeFragment.newInstance());
    fragments.add(FastMoneyFragment.newInstance());
    fragments.add(InviteFragment.newInstance());
    pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
    viewPager.setAdapter(pagerAdapter);
    // A limit of 2 keeps both neighbours of the current page alive, so with three pages every page
    // stays created while switching.
    viewPager.setOffscreenPageLimit(2);
    // Runs before the listeners are attached, so the initial styles already match currentTab 0
    // before any tap.
    updateTabStyles();
    llHome.setOnClickListener(view -> selectHomeTab(view));
    llFastMoney.setOnClickListener(view -> selectFastMoneyTab(view));
    llInvite.setOnClickListener(view -> selectInviteTab(view));
  }

  @Override
  protected boolean useEventBus() {
    return true;
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }
}
