/*
 * Binds the main screen's views to the activity's fields on behalf of ButterKnife. The constructor
 * looks up each view by id and stores it, and unbind nulls them again. unbind may be called only
 * once. Because no click handlers are attached, unbind has no listeners to remove, unlike a
 * binding that wires clicks.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrero.R;
import com.welrero.ui.customview.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holding the target lets unbind clear the fields. It is nulled on the first unbind, so a second
   * call can be detected.
   */
  private MainActivity target;

  /**
   * No click listeners are bound here. MainActivity attaches its own in initData.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout, so a binding mismatch surfaces as
    // soon as the screen is created.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'navigationView'", BottomNavigationView.class);
    // The pager must be a NoScrollViewPager. A plain ViewPager in the layout makes the typed
    // lookup fail.
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", NoScrollViewPager.class);
    target.iv_center = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
    // tomorrow_reward_lay and child_lay stay plain Views because the activity only changes their
    // visibility, padding and animation, and reads their measured width.
    target.tomorrow_reward_lay = Utils.findRequiredView(source, R.id.tomorrow_reward_lay, "field 'tomorrow_reward_lay'");
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.ivRunningLeft = Utils.findRequiredViewAsType(source, R.id.ivRunningLeft, "field 'ivRunningLeft'", ImageView.class);
    target.ivRunningRight = Utils.findRequiredViewAsType(source, R.id.ivRunningRight, "field 'ivRunningRight'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.child_lay = Utils.findRequiredView(source, R.id.child_lay, "field 'child_lay'");
    target.llRunningTask = Utils.findRequiredViewAsType(source, R.id.llRunningTask, "field 'llRunningTask'", FrameLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.vGuide = Utils.findRequiredView(source, R.id.vGuide, "field 'vGuide'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not touch its views. A callback that arrives late,
    // such as a posted banner animation, would find them null.
    target.loadingView = null;
    target.navigationView = null;
    target.mVpMain = null;
    target.iv_center = null;
    target.tomorrow_reward_lay = null;
    target.iv_close = null;
    target.ivRunningLeft = null;
    target.ivRunningRight = null;
    target.tv_content = null;
    target.child_lay = null;
    target.llRunningTask = null;
    target.ivIcon = null;
    target.vGuide = null;
  }
}
