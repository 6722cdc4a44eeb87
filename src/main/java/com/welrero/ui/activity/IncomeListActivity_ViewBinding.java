/*
 * Binds IncomeListActivity: seven views go into activity fields, and btn_head_layout_right and
 * fail_btn forward debounced clicks to target.onClick. A single lookup stores
 * btn_head_layout_right both on the activity and here. unbind nulls the fields, removes both
 * listeners, and throws IllegalStateException if it runs again.
 */
package com.welrero.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.EmptyRecyclerView;

/**
 * Binds IncomeListActivity's views by id and sends its click ids to onClick; unbind clears both.
 */
public class IncomeListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses that null to detect a repeated call.
   */
  private IncomeListActivity target;

  /**
   * The same view as target.btn_head_layout_right, held so its listener can still be removed after
   * the activity's field has been nulled.
   */
  private View btnHeadLayoutRightView;

  private View failBtnView;

  public IncomeListActivity_ViewBinding(final IncomeListActivity target, View source) {
    this.target = target;

    View view;
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // There is no castView here: the activity field is a plain View, so any widget type is
    // accepted.
    view = Utils.findRequiredView(source, R.id.btn_head_layout_right, "field 'btn_head_layout_right' and method 'onClick'");
    target.btn_head_layout_right = view;
    btnHeadLayoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // fail_btn is bound for clicks only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
    failBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeListActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.btn_head_layout_right = null;
    target.empty_view = null;

    // Listeners are removed after the fields are nulled, through the saved references.
    btnHeadLayoutRightView.setOnClickListener(null);
    btnHeadLayoutRightView = null;
    failBtnView.setOnClickListener(null);
    failBtnView = null;
  }
}
