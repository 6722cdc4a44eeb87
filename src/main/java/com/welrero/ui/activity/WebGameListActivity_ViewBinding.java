/*
 * Fills seven view fields of the game list activity, including ibBack as an ImageButton, and sets
 * no listeners. ibBack and the other views get any listeners from the activity itself. Each lookup
 * is required and type checked, so a missing id or wrong class throws while the constructor runs.
 * unbind nulls all seven fields, once.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;

/**
 * Binds WebGameListActivity's views by id; unbind clears them.
 */
public class WebGameListActivity_ViewBinding implements Unbinder {
  private WebGameListActivity target;

  public WebGameListActivity_ViewBinding(WebGameListActivity target, View source) {
    this.target = target;

    // The field here is recycleView, typed as a plain RecyclerView, so the cast accepts any
    // RecyclerView subclass under this id.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.tvAllGame = Utils.findRequiredViewAsType(source, R.id.tvAllGame, "field 'tvAllGame'", TextView.class);
    target.ivMoreAward = Utils.findRequiredViewAsType(source, R.id.ivMoreAward, "field 'ivMoreAward'", ImageView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    WebGameListActivity target = this.target;
    // Throws on a second unbind, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.tvAllGame = null;
    target.ivMoreAward = null;
    target.ibBack = null;
  }
}
