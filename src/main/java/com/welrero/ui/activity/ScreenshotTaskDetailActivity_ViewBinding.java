/*
 * Looks up each view of the task detail screen by id in the given root and stores it in the
 * matching ScreenshotTaskDetailActivity field, and unbind sets every one of those fields back to
 * null. Only fields are bound and no click listener is attached, so the class keeps no views of
 * its own and unbind has nothing to detach. The constructor needs a layout that holds every id
 * used below, and unbind may run once per binding.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.CountDownTextView;
import com.welrero.ui.customview.ExpandTextView;
import com.welrero.ui.customview.NoScrollview;
import com.welrero.widget.KeyboardLayout;

public class ScreenshotTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is what blocks a second
   * release.
   */
  private ScreenshotTaskDetailActivity target;

  public ScreenshotTaskDetailActivity_ViewBinding(ScreenshotTaskDetailActivity target, View source) {
    this.target = target;

    // Each findRequired call throws when the id is missing from source; the typed variants also
    // throw when the view cannot be cast to the requested class, and the quoted field name appears
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    // fail_btn is bound as a plain field only; this binding sets up no click handling for it.
    target.fail_btn = Utils.findRequiredView(source, R.id.fail_btn, "field 'fail_btn'");
    target.success_lay = Utils.findRequiredView(source, R.id.success_lay, "field 'success_lay'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", ViewGroup.class);
    target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", ImageView.class);
    // task_remain_tv and post_btn must be CountDownTextView instances in the layout, otherwise the
    // cast check throws.
    target.task_remain_tv = Utils.findRequiredViewAsType(source, R.id.task_remain_tv, "field 'task_remain_tv'", CountDownTextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // The field name differs from its id here (layout_title_right), as it also does for ratingBar
    // (ratingbar) and bannerContainer (flBannerContainer); renaming either side means changing the
    // lookup.
    target.btn_head_layout_right = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'btn_head_layout_right'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.rewards_tv = Utils.findRequiredViewAsType(source, R.id.rewards_tv, "field 'rewards_tv'", TextView.class);
    target.expandable_text = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandable_text'", ExpandTextView.class);
    target.linear_play_exp = Utils.findRequiredViewAsType(source, R.id.linear_play_exp, "field 'linear_play_exp'", LinearLayout.class);
    target.download_btn = Utils.findRequiredViewAsType(source, R.id.download_btn, "field 'download_btn'", TextView.class);
    target.post_btn = Utils.findRequiredViewAsType(source, R.id.post_btn, "field 'post_btn'", CountDownTextView.class);
    // layout_extra_param is bound untyped, so any view class is accepted for this id.
    target.layout_extra_param = Utils.findRequiredView(source, R.id.layout_extra_param, "field 'layout_extra_param'");
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    // linear_teaching must be a FrameLayout and linear_play_exp a LinearLayout in the layout;
    // changing either type there requires changing both the requested class here and the field
    // type.
    target.linear_teaching = Utils.findRequiredViewAsType(source, R.id.linear_teaching, "field 'linear_teaching'", FrameLayout.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.recycleViewParm = Utils.findRequiredViewAsType(source, R.id.recycleViewParm, "field 'recycleViewParm'", RecyclerView.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
    // scrollView is typed as NoScrollview, so the layout must use that class for this id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NoScrollview.class);
    target.tv_redownload = Utils.findRequiredViewAsType(source, R.id.tv_redownload, "field 'tv_redownload'", TextView.class);
    target.keyBoard = Utils.findRequiredViewAsType(source, R.id.keyBoard, "field 'keyBoard'", KeyboardLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.flBannerContainer, "field 'bannerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScreenshotTaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    // After this every field listed is null in the activity, so code there that runs after unbind
    // must not touch them.
    target.toolbar = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.fail_btn = null;
    target.success_lay = null;
    target.smartRefreshLayout = null;
    target.layout_container = null;
    target.icon_iv = null;
    target.task_remain_tv = null;
    target.recycleView = null;
    target.btn_head_layout_right = null;
    target.name_tv = null;
    target.rewards_tv = null;
    target.expandable_text = null;
    target.linear_play_exp = null;
    target.download_btn = null;
    target.post_btn = null;
    target.layout_extra_param = null;
    target.ratingBar = null;
    target.linear_teaching = null;
    target.tv_tag = null;
    target.recycleViewParm = null;
    target.layout_top = null;
    target.scrollView = null;
    target.tv_redownload = null;
    target.keyBoard = null;
    target.bannerContainer = null;
  }
}
