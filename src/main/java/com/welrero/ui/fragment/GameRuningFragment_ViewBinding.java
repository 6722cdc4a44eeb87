/*
 * Stores the game task fragment's empty, loading, network-error, refresh and list views plus two
 * empty-state texts in its fields, and routes taps on the retry button to its onClick. Lookups run
 * in the order written, and a missing id throws at that point, leaving later fields unset. unbind
 * clears every field and the listener and can run once.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.EmptyRecyclerView;

/**
 * Binds GameRuningFragment's views by id and sends its click ids to onClick; unbind clears both.
 */
public class GameRuningFragment_ViewBinding implements Unbinder {
  private GameRuningFragment target;

  private View failBtnView;

  public GameRuningFragment_ViewBinding(final GameRuningFragment target, View source) {
    this.target = target;

    View view;
    // empty_view is bound as a plain View, so its type in the layout is free.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredViewAsType(source, R.id.net_err_lay, "field 'net_err_lay'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The same view fills the fail_btn field and is kept in failBtnView so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.fail_btn, "field 'fail_btn' and method 'onClick'");
    target.fail_btn = Utils.castView(view, R.id.fail_btn, "field 'fail_btn'", Button.class);
    failBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list must be an EmptyRecyclerView under the recycleView id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", EmptyRecyclerView.class);
    // Both empty-state texts must be TextViews; a different type throws with the quoted field
    // name.
    target.emptygame1_tv = Utils.findRequiredViewAsType(source, R.id.emptygame1_tv, "field 'emptygame1_tv'", TextView.class);
    target.emptygame2_tv = Utils.findRequiredViewAsType(source, R.id.emptygame2_tv, "field 'emptygame2_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GameRuningFragment target = this.target;
    // Stops a second unbind before it dereferences the nulled failBtnView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;
    target.fail_btn = null;
    target.recyclerView = null;
    target.emptygame1_tv = null;
    target.emptygame2_tv = null;

    // Removing the listener drops its captured reference to the fragment.
    failBtnView.setOnClickListener(null);
    failBtnView = null;
  }
}
