/*
 * Binds GameWebActivity's single WebView field by id and clears it in unbind. A missing webView
 * id, a view there that is not a WebView, or a second unbind throws IllegalStateException.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrero.R;

/**
 * Binds GameWebActivity's views by id; unbind clears them.
 */
public class GameWebActivity_ViewBinding implements Unbinder {
  private GameWebActivity target;

  public GameWebActivity_ViewBinding(GameWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    GameWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
