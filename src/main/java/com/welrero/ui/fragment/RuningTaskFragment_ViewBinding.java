/*
 * Wires RuningTaskFragment's layout into its fields. The constructor finds five views by id and
 * sends the fail button's debounced clicks to the fragment's onClick. unbind nulls those fields,
 * detaches the listener, and may run only once.
 */
package com.welrero.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.EmptyRecyclerView;

/**
 * Binds RuningTaskFragment's views by id and sends its click ids to onClick; unbind clears both.
 */
public class RuningTaskFragment_ViewBinding implements Unbinder {
  private RuningTaskFragment target;

  private View failBtnView;

  public RuningTaskFragment_ViewBinding(final RuningTaskFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id, so a layout missing one of these views
    // fails here rather than leaving a null field.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    // The AsType form also throws when the view found is not of the given class.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // The fail button gets no field on the fragment; failBtnView keeps it only so unbind can
    // detach its listener.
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
    RuningTaskFragment target = this.target;
    // Because this.target is cleared just below, a second unbind ends here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty_view = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so taps no
    // longer reach onClick.
    failBtnView.setOnClickListener(null);
    failBtnView = null;
  }
}
