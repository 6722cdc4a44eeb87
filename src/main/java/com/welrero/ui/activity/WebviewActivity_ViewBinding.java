/*
 * Looks up the web screen's toolbar, content frame and three image buttons in the given root view
 * and stores them in the activity's fields. The more, refresh and share buttons all lead to the
 * activity's single onClick. The constructor must run after the activity's layout is in place,
 * since every lookup requires its id to exist under source. unbind undoes this work exactly once,
 * using the View fields kept here to detach the listeners.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrero.R;

/**
 * Binds WebviewActivity's views by id and sends its click ids to onClick; unbind clears both.
 */
public class WebviewActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as spent.
   */
  private WebviewActivity target;

  /**
   * Kept so unbind can remove the click listener; the activity's own btn_more field is nulled
   * separately.
   */
  private View btnMoreView;

  private View btnRefreshView;

  private View btnShareView;

  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so a layout without the button fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'onClick'");
    target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", ImageView.class);
    btnMoreView = view;
    // All three buttons pass the tapped view to the same onClick, which has to branch on the
    // view's id; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onClick'");
    target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", ImageView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    // A second unbind stops here instead of dereferencing the already-nulled View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_more = null;
    target.web_view = null;
    target.btn_refresh = null;
    target.btn_share = null;

    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
