/*
 * Binds ScreenshotRankLastActivity's view fields to views found by id in the given root, and
 * attaches click listeners to tv_more, iv_rank and fail_btn. All three listeners forward to the
 * activity's onClick. The listener views are kept in fields so that unbind can detach them after
 * it nulls every bound field. A binding can be released once; a second unbind throws.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.EmptyRecyclerView;

public class ScreenshotRankLastActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its being null marks the bindings as already
   * released.
   */
  private ScreenshotRankLastActivity target;

  private View tvMoreView;

  private View ivRankView;

  private View failBtnView;

  public ScreenshotRankLastActivity_ViewBinding(final ScreenshotRankLastActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source, naming the field in the message.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.success_lay = Utils.findRequiredView(source, R.id.success_lay, "field 'success_lay'");
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // tv_more is both a field and a click source, so it is fetched as a View, kept for unbind,
    // then cast to TextView, which throws if the view has another class.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    // The debouncing listener ignores a click that follows another too closely, then forwards to
    // the activity's onClick, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_my_rank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tv_my_rank'", TextView.class);
    target.tv_my_above = Utils.findRequiredViewAsType(source, R.id.tv_my_above, "field 'tv_my_above'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tvLastRank = Utils.findRequiredViewAsType(source, R.id.tvLastRank, "field 'tvLastRank'", TextView.class);
    // iv_rank and fail_btn have no field in the activity; only their listeners are set, and the
    // views are held here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_rank, "method 'onClick'");
    ivRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
    failBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenshotRankLastActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.net_err_lay = null;
    target.success_lay = null;
    target.header = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.iv = null;
    target.empty_view = null;
    target.tv_more = null;
    target.tv_my_rank = null;
    target.tv_my_above = null;
    target.tv_date = null;
    target.tvLastRank = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listener classes.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivRankView.setOnClickListener(null);
    ivRankView = null;
    failBtnView.setOnClickListener(null);
    failBtnView = null;
  }
}
