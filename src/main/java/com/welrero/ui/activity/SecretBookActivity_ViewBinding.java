/*
 * Binds the SecretBookActivity layout's views into the activity's fields and releases them again,
 * as a ButterKnife Unbinder. The constructor looks up each view by id under source and checks its
 * type. For the four radio buttons it also installs a debouncing click listener that forwards to
 * target.onClick, and it keeps each of those views in a private field. unbind reverses this: it
 * clears every bound field on the activity and detaches the four listeners, so it must follow the
 * constructor and run only once.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.welrero.R;

public class SecretBookActivity_ViewBinding implements Unbinder {
  private SecretBookActivity target;

  /**
   * Kept so unbind can remove this view's click listener; the other three ...ListenerView fields
   * serve the same purpose for their buttons.
   */
  private View screenRbtnListenerView;

  private View gameRbtnListenerView;

  private View inviteRbtnListenerView;

  private View oneRbtnListenerView;

  public SecretBookActivity_ViewBinding(final SecretBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // missing, and castView throws when the view is not a RadioButton, so a layout lacking any of
    // these ids fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.screen_rbtn, "field 'screen_rbtn' and method 'onClick'");
    target.screen_rbtn = Utils.castView(view, R.id.screen_rbtn, "field 'screen_rbtn'", RadioButton.class);
    screenRbtnListenerView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, then hands the view to onClick, which tells the four buttons apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_rbtn, "field 'game_rbtn' and method 'onClick'");
    target.game_rbtn = Utils.castView(view, R.id.game_rbtn, "field 'game_rbtn'", RadioButton.class);
    gameRbtnListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_rbtn, "field 'invite_rbtn' and method 'onClick'");
    target.invite_rbtn = Utils.castView(view, R.id.invite_rbtn, "field 'invite_rbtn'", RadioButton.class);
    inviteRbtnListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_rbtn, "field 'one_rbtn' and method 'onClick'");
    target.one_rbtn = Utils.castView(view, R.id.one_rbtn, "field 'one_rbtn'", RadioButton.class);
    oneRbtnListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
    // loadingView and net_err_lay are bound as plain View, so no type check is made for them.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    // The field smartRefreshLayout is filled from the view with id container, which must be a
    // CoordinatorLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'smartRefreshLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    SecretBookActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screen_rbtn = null;
    target.game_rbtn = null;
    target.invite_rbtn = null;
    target.one_rbtn = null;
    target.recycleView = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.tabLayout = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;

    // Removing each listener drops the anonymous listener that holds the activity, so the views no
    // longer reference it after unbinding.
    screenRbtnListenerView.setOnClickListener(null);
    screenRbtnListenerView = null;
    gameRbtnListenerView.setOnClickListener(null);
    gameRbtnListenerView = null;
    inviteRbtnListenerView.setOnClickListener(null);
    inviteRbtnListenerView = null;
    oneRbtnListenerView.setOnClickListener(null);
    oneRbtnListenerView = null;
  }
}
