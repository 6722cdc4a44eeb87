/*
 * Binds DoubleCardActivity: nine views go into activity fields, and four views
 * (layout_title_right, fail_btn, rbtn_all, rbtn_unused) forward debounced clicks to
 * target.onClick. layout_title_right is both a field, cast to TextView, and a click source, so one
 * lookup feeds both. The four click views are also held here so unbind can detach their listeners
 * after nulling the activity's fields. unbind may run only once.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.EmptyRecyclerView;

/**
 * Binds DoubleCardActivity's views by id and sends its click ids to onClick; unbind clears both.
 */
public class DoubleCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which throws if it is already null.
   */
  private DoubleCardActivity target;

  /**
   * An untyped copy of layout_title_right, kept so unbind can remove its listener.
   */
  private View layoutTitleRightView;

  private View failBtnView;

  private View rbtnAllView;

  private View rbtnUnusedView;

  public DoubleCardActivity_ViewBinding(final DoubleCardActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // The message names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.layout_title_right, "field 'layout_title_right' and method 'onClick'");
    // castView throws IllegalStateException if the view under layout_title_right is not a
    // TextView.
    target.layout_title_right = Utils.castView(view, R.id.layout_title_right, "field 'layout_title_right'", TextView.class);
    layoutTitleRightView = view;
    // A click arriving before the debouncer's shared flag is re-enabled by a posted runnable is
    // dropped, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.maintab_activity_head_middle = Utils.findRequiredViewAsType(source, R.id.maintab_activity_head_middle, "field 'maintab_activity_head_middle'", TextView.class);
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    // The view under recycleView must be an EmptyRecyclerView or the typed lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
    failBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rbtn_all and rbtn_unused are bound for clicks only. They share onClick with the other
    // sources, so the View passed in is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.rbtn_all, "method 'onClick'");
    rbtnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_unused, "method 'onClick'");
    rbtnUnusedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoubleCardActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.empty_view = null;
    target.layout_title_right = null;
    target.loadingView = null;
    target.maintab_activity_head_middle = null;
    target.net_err_lay = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.toolbar = null;

    // Listener removal uses the saved View fields, because the activity's layout_title_right was
    // nulled above.
    layoutTitleRightView.setOnClickListener(null);
    layoutTitleRightView = null;
    failBtnView.setOnClickListener(null);
    failBtnView = null;
    rbtnAllView.setOnClickListener(null);
    rbtnAllView = null;
    rbtnUnusedView.setOnClickListener(null);
    rbtnUnusedView = null;
  }
}
