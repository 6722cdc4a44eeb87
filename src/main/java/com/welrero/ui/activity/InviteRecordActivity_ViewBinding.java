/*
 * Wires the invite record activity the same way as the invite detail one, with fewer fields: six
 * views are looked up by id into the activity, and fail_btn is routed to onClick. Each lookup is
 * required, so a layout that lacks an id, or holds the wrong view class, fails in the constructor
 * rather than later. unbind clears the fields and the listener, and may run only once.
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
 * Binds InviteRecordActivity's views by id and sends its click ids to onClick; unbind clears both.
 */
public class InviteRecordActivity_ViewBinding implements Unbinder {
  private InviteRecordActivity target;

  private View failBtnView;

  public InviteRecordActivity_ViewBinding(final InviteRecordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The layout id is recycleView while the field is recyclerView; the string names the field for
    // the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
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
    InviteRecordActivity target = this.target;
    // Checking before clearing makes a repeated unbind throw here instead of calling
    // setOnClickListener on the already nulled failBtnView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty_view = null;
    target.loadingView = null;
    target.net_err_lay = null;

    failBtnView.setOnClickListener(null);
    failBtnView = null;
  }
}
