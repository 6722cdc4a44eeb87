/*
 * Binds BindWXOfficialAccountsActivity: the toolbar is stored on the activity, and three views
 * (btn_qr_code, btn_copy, btn_guide) forward debounced clicks to target.onClick. unbind nulls the
 * toolbar field and detaches the three listeners; calling it twice throws IllegalStateException.
 */
package com.welrero.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrero.R;

/**
 * Binds BindWXOfficialAccountsActivity's views by id and sends its click ids to onClick; unbind clears both.
 */
public class BindWXOfficialAccountsActivity_ViewBinding implements Unbinder {
  private BindWXOfficialAccountsActivity target;

  /**
   * None of the three click views has a field on the activity, so these private fields are the
   * only references unbind can use to remove their listeners.
   */
  private View btnQrCodeView;

  private View btnCopyView;

  private View btnGuideView;

  public BindWXOfficialAccountsActivity_ViewBinding(final BindWXOfficialAccountsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_qr_code, "method 'onClick'");
    btnQrCodeView = view;
    // Each anonymous listener captures the final target parameter, so it keeps the activity
    // reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guide, "method 'onClick'");
    btnGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindWXOfficialAccountsActivity target = this.target;
    // Guards against a second unbind: target is nulled just below, so the next call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    btnQrCodeView.setOnClickListener(null);
    btnQrCodeView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
    btnGuideView.setOnClickListener(null);
    btnGuideView = null;
  }
}
