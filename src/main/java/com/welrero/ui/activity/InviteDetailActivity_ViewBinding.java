/*
 * Looks up nine views in the activity's inflated layout and writes them into its fields, then
 * routes clicks on fail_btn to the activity's onClick through a debouncing listener. Every lookup
 * is required, so the constructor throws if an id is missing or a view has the wrong class; source
 * must already hold the inflated layout. unbind undoes both steps, and only once. The fail_btn
 * reference is kept here rather than on the activity, so its listener can still be detached.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.EmptyRecyclerView;

/**
 * Binds InviteDetailActivity's views by id and sends its click ids to onClick; unbind clears both.
 */
public class InviteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this the flag that makes a second unbind fail.
   */
  private InviteDetailActivity target;

  private View failBtnView;

  public InviteDetailActivity_ViewBinding(final InviteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.income_total_lay = Utils.findRequiredView(source, R.id.income_total_lay, "field 'income_total_lay'");
    target.maintab_activity_head_middle = Utils.findRequiredViewAsType(source, R.id.maintab_activity_head_middle, "field 'maintab_activity_head_middle'", TextView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.tv_invite_income = Utils.findRequiredViewAsType(source, R.id.tv_invite_income, "field 'tv_invite_income'", TextView.class);
    // The description names onClick, so the exception message points at the click handler if
    // fail_btn is absent.
    view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
    failBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one, so a double tap calls onClick once. v is passed on, so
    // onClick can tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.income_total_lay = null;
    target.maintab_activity_head_middle = null;
    target.empty_view = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tv_invite_income = null;

    // The anonymous listener captured the constructor's target parameter, not the field, so it
    // must be removed here or later clicks would still reach the activity.
    failBtnView.setOnClickListener(null);
    failBtnView = null;
  }
}
