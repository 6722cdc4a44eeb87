/*
 * Wires ScreenshotRuningFragment's layout into its fields. The constructor finds six views by id
 * and keeps the fail button both as a Button field and for a click listener that forwards to the
 * fragment's onClick. unbind nulls the fields, detaches the listener, and may run only once.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.EmptyRecyclerView;

/**
 * Binds ScreenshotRuningFragment's views by id and sends its click ids to onClick; unbind clears both.
 */
public class ScreenshotRuningFragment_ViewBinding implements Unbinder {
  private ScreenshotRuningFragment target;

  private View failBtnView;

  public ScreenshotRuningFragment_ViewBinding(final ScreenshotRuningFragment target, View source) {
    this.target = target;

    View view;
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    // Unlike plain findRequiredView, this lookup also throws if net_err_lay is not a
    // RelativeLayout.
    target.net_err_lay = Utils.findRequiredViewAsType(source, R.id.net_err_lay, "field 'net_err_lay'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // One lookup serves both the field and the listener; the description names both uses, so a
    // missing-id error reports each.
    view = Utils.findRequiredView(source, R.id.fail_btn, "field 'fail_btn' and method 'onClick'");
    // castView throws if the view at fail_btn is not a Button.
    target.fail_btn = Utils.castView(view, R.id.fail_btn, "field 'fail_btn'", Button.class);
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
    ScreenshotRuningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any later unbind throw at the check above.
    this.target = null;

    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty_view = null;
    target.fail_btn = null;

    // The listener is removed through failBtnView because target.fail_btn was already nulled
    // above.
    failBtnView.setOnClickListener(null);
    failBtnView = null;
  }
}
