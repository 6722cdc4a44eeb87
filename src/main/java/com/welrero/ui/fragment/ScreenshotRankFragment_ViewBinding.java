/*
 * Connects ScreenshotRankFragment's annotated view fields to views found in its inflated layout,
 * and later clears them. The constructor looks up each id under source and assigns the view to the
 * matching field. unbind runs once and nulls those same fields. ScreenshotRankFragment.showData
 * relies on smartRefreshLayout being null after unbind to drop responses that arrive late.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.EmptyRecyclerView;

public class ScreenshotRankFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set back to null by unbind, which marks the
   * binding as cleared.
   */
  private ScreenshotRankFragment target;

  /**
   * source is the root of the inflated layout. Each lookup carries a field description, which
   * Utils reports when the id is missing. The AsType variants also cast the view to the given
   * class.
   */
  public ScreenshotRankFragment_ViewBinding(ScreenshotRankFragment target, View source) {
    this.target = target;

    target.success_lay = Utils.findRequiredView(source, R.id.success_lay, "field 'success_lay'");
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.fail_btn = Utils.findRequiredView(source, R.id.fail_btn, "field 'fail_btn'");
    // The layout id recycleView feeds the field recyclerView. A field rename needs a matching
    // change here and in unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.ivUserHeadPhoto = Utils.findRequiredViewAsType(source, R.id.ivUserHeadPhoto, "field 'ivUserHeadPhoto'", ImageView.class);
    target.tv_1_reward = Utils.findRequiredViewAsType(source, R.id.tv_1_reward, "field 'tv_1_reward'", TextView.class);
    target.tv_2_reward = Utils.findRequiredViewAsType(source, R.id.tv_2_reward, "field 'tv_2_reward'", TextView.class);
    target.tv_3_reward = Utils.findRequiredViewAsType(source, R.id.tv_3_reward, "field 'tv_3_reward'", TextView.class);
    target.tv_4_reward = Utils.findRequiredViewAsType(source, R.id.tv_4_reward, "field 'tv_4_reward'", TextView.class);
    target.tv_5_reward = Utils.findRequiredViewAsType(source, R.id.tv_5_reward, "field 'tv_5_reward'", TextView.class);
    target.tv_6_reward = Utils.findRequiredViewAsType(source, R.id.tv_6_reward, "field 'tv_6_reward'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tvEndData = Utils.findRequiredViewAsType(source, R.id.tvEndData, "field 'tvEndData'", TextView.class);
    target.btRunning = Utils.findRequiredViewAsType(source, R.id.btRunning, "field 'btRunning'", Button.class);
    target.btShock = Utils.findRequiredViewAsType(source, R.id.btShock, "field 'btShock'", Button.class);
  }

  @Override
  public void unbind() {
    ScreenshotRankFragment target = this.target;
    // A second call fails here. Because target is cleared before the fields are nulled, repeated
    // unbinding is caught before it touches the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. Fragment code that runs after this
    // reads null from these views.
    target.success_lay = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;
    target.header = null;
    target.fail_btn = null;
    target.recyclerView = null;
    target.empty_view = null;
    target.ivUserHeadPhoto = null;
    target.tv_1_reward = null;
    target.tv_2_reward = null;
    target.tv_3_reward = null;
    target.tv_4_reward = null;
    target.tv_5_reward = null;
    target.tv_6_reward = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tvRank = null;
    target.tv_more = null;
    target.tvEndData = null;
    target.btRunning = null;
    target.btShock = null;
  }
}
