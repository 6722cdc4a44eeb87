/*
 * Binds RuningTaskActivity's six view fields to views found by id under the source view and clears
 * them again. ButterKnife's findRequiredViewAsType throws if a view is missing or has another
 * type. unbind nulls each field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.welrero.R;

public class RuningTaskActivity_ViewBinding implements Unbinder {
  private RuningTaskActivity target;

  public RuningTaskActivity_ViewBinding(RuningTaskActivity target, View source) {
    this.target = target;

    // The field description only feeds the error message when a lookup fails.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.ivReward, "field 'ivReward'", ImageView.class);
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.llCoordinator = Utils.findRequiredViewAsType(source, R.id.llCoordinator, "field 'llCoordinator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RuningTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.toolbar = null;
    target.coordinatorLayout = null;
    target.ivReward = null;
    target.segmentTabLayout = null;
    target.llCoordinator = null;
  }
}
