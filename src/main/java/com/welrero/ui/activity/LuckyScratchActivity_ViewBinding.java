/*
 * Wires the scratch-card screen to its layout on behalf of ButterKnife. The constructor looks up
 * each bound view and stores it in the activity's fields. It also attaches click handlers to the
 * balance text and the retry button, both of which call the activity's onClick. unbind reverses
 * all of this and may run only once.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.widget.MarqueeTextView;

public class LuckyScratchActivity_ViewBinding implements Unbinder {
  private LuckyScratchActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View viewTvMyCoin;

  private View viewFailBtn;

  public LuckyScratchActivity_ViewBinding(final LuckyScratchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed id fails at bind
    // time rather than later.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeTextView.class);
    target.rvScratch = Utils.findRequiredViewAsType(source, R.id.rvScratch, "field 'rvScratch'", RecyclerView.class);
    // tvMyCoin is both a field and a click target. It is looked up once, cast to TextView and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tvMyCoin, "field 'tvMyCoin' and method 'onClick'");
    target.tvMyCoin = Utils.castView(view, R.id.tvMyCoin, "field 'tvMyCoin'", TextView.class);
    viewTvMyCoin = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before its reset runs, so a
    // fast double tap opens the withdraw screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tvRemainTime, "field 'tvRemainTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tvCountdown, "field 'tvCountdown'", CountdownView.class);
    // The retry button has no field in the activity. It is bound only for its click.
    view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
    viewFailBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LuckyScratchActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;
    target.header = null;
    target.toolbar = null;
    target.marqueeView = null;
    target.rvScratch = null;
    target.tvMyCoin = null;
    target.tvRemainTime = null;
    target.llTime = null;
    target.tvCountdown = null;

    // Listeners are removed so that the views no longer hold a reference back to the activity
    // through the anonymous handlers.
    viewTvMyCoin.setOnClickListener(null);
    viewTvMyCoin = null;
    viewFailBtn.setOnClickListener(null);
    viewFailBtn = null;
  }
}
