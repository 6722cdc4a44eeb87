/*
 * Binds HomeTabFragment's ten view fields to views found in an inflated layout, and clears them in
 * unbind(). Each lookup is required and type-checked, so a missing id or a view of another class
 * throws IllegalStateException during construction. No listeners are installed here, because the
 * fragment sets its own in initView().
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrero.R;
import com.welrero.ui.customview.NoScrollViewPager;

public class HomeTabFragment_ViewBinding implements Unbinder {
  private HomeTabFragment target;

  public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
    this.target = target;

    // viewPager is cast to NoScrollViewPager, so the layout's viewPager element must be of that
    // class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.llHome, "field 'llHome'", LinearLayout.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    target.tvHomeSecond = Utils.findRequiredViewAsType(source, R.id.tvHomeSecond, "field 'tvHomeSecond'", TextView.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.llInvite, "field 'llInvite'", LinearLayout.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    target.tvInviteSecond = Utils.findRequiredViewAsType(source, R.id.tvInviteSecond, "field 'tvInviteSecond'", TextView.class);
    target.llFastMoney = Utils.findRequiredViewAsType(source, R.id.llFastMoney, "field 'llFastMoney'", LinearLayout.class);
    target.tvFastMoney = Utils.findRequiredViewAsType(source, R.id.tvFastMoney, "field 'tvFastMoney'", TextView.class);
    target.tvFastMoneySecond = Utils.findRequiredViewAsType(source, R.id.tvFastMoneySecond, "field 'tvFastMoneySecond'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTabFragment target = this.target;
    // Clearing this.target first makes a second unbind() throw instead of running again.
    // Afterwards the fragment's fields are null, so code that reads them after teardown must check
    // for null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llHome = null;
    target.tvHome = null;
    target.tvHomeSecond = null;
    target.llInvite = null;
    target.tvInvite = null;
    target.tvInviteSecond = null;
    target.llFastMoney = null;
    target.tvFastMoney = null;
    target.tvFastMoneySecond = null;
  }
}
