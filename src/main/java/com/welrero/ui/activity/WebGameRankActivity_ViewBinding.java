/*
 * Fills fourteen view fields of the game rank activity from its layout and sets no listeners.
 * Among plain text and image views they include a CommonTabLayout, a CountdownView and two
 * Buttons. Each typed lookup casts to the declared class and throws if the view has another class
 * or the id is absent, so the layout and these types must change together. unbind nulls exactly
 * the fields set in the constructor and can run once.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;

/**
 * Binds WebGameRankActivity's views by id; unbind clears them.
 */
public class WebGameRankActivity_ViewBinding implements Unbinder {
  private WebGameRankActivity target;

  public WebGameRankActivity_ViewBinding(WebGameRankActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.ivUserHeadPhoto = Utils.findRequiredViewAsType(source, R.id.ivUserHeadPhoto, "field 'ivUserHeadPhoto'", ImageView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tvMyScore, "field 'tvMyScore'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tvMyRank, "field 'tvMyRank'", TextView.class);
    // btStart and btAward are typed Button, so these lookups fail if the view under those ids is
    // an ImageButton or another non-Button view.
    target.btStart = Utils.findRequiredViewAsType(source, R.id.btStart, "field 'btStart'", Button.class);
    // tvCountdown is typed CountdownView despite its tv prefix; the cast fails if the layout holds
    // a TextView under this id.
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tvCountdown, "field 'tvCountdown'", CountdownView.class);
    target.btAward = Utils.findRequiredViewAsType(source, R.id.btAward, "field 'btAward'", Button.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    WebGameRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes a repeat unbind throw at the check above.
    this.target = null;

    target.ibBack = null;
    target.tabLayout = null;
    target.tvGameName = null;
    target.ivUserHeadPhoto = null;
    target.tvMyScore = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.tvMyRank = null;
    target.btStart = null;
    target.tvCountdown = null;
    target.btAward = null;
    target.tvRule = null;
  }
}
