/*
 * Binds FindFragment's six view fields to their views in the layout by id, with each lookup
 * checked for its type, and clears them all again on unbind.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welrero.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Each lookup fails with an error naming the field if the view is missing or is of another type.
   */
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tvAward, "field 'tvAward'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.rvFind = Utils.findRequiredViewAsType(source, R.id.rvFind, "field 'rvFind'", RecyclerView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rvTab, "field 'rvTab'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws, because the first call nulls target. Nulling the fields leaves the
    // fragment holding no views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvAward = null;
    target.tvCount = null;
    target.tabLayout = null;
    target.rvFind = null;
    target.rvTab = null;
  }
}
