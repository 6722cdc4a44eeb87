/*
 * Binds five views of the TaskRankActivity layout into its fields and clears them again, as a
 * ButterKnife Unbinder. The constructor resolves each id under source and checks its type, failing
 * with an IllegalStateException if one is missing. unbind nulls the fields and throws if it is
 * called a second time.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.welrero.R;

public class TaskRankActivity_ViewBinding implements Unbinder {
  private TaskRankActivity target;

  public TaskRankActivity_ViewBinding(TaskRankActivity target, View source) {
    this.target = target;

    target.llCoordinator = Utils.findRequiredViewAsType(source, R.id.llCoordinator, "field 'llCoordinator'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The tab strip has the id tab but fills the field segmentTabLayout.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.tv_last_rank = Utils.findRequiredViewAsType(source, R.id.tv_last_rank, "field 'tv_last_rank'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCoordinator = null;
    target.viewpager = null;
    target.toolbar = null;
    target.segmentTabLayout = null;
    target.tv_last_rank = null;
  }
}
