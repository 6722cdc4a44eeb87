/*
 * Writes no fields into the login activity; it only routes clicks on btn_xy, btn_login and
 * btn_kefu to onClick, which receives the tapped view and can branch on its id. The three views
 * are kept here so that unbind can detach their listeners.
 */
package com.welrero.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrero.R;

/**
 * Sends WXLoginActivity's click ids to onClick; unbind removes the listeners.
 */
public class WXLoginActivity_ViewBinding implements Unbinder {
  private WXLoginActivity target;

  private View btnXyView;

  private View btnLoginView;

  private View btnKefuView;

  public WXLoginActivity_ViewBinding(final WXLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_xy, "method 'onClick'");
    btnXyView = view;
    // The debounce flag is shared by every DebouncingOnClickListener, so a double tap, or
    // near-simultaneous taps on two of these buttons, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kefu, "method 'onClick'");
    btnKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WXLoginActivity target = this.target;
    // Without this check, a second unbind would call setOnClickListener on the nulled btnXyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnXyView.setOnClickListener(null);
    btnXyView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnKefuView.setOnClickListener(null);
    btnKefuView = null;
  }
}
