/*
 * Connects GameRankFragment to its inflated layout. The constructor finds each annotated view by
 * id in the source view and stores it in the fragment's field. It also attaches click handlers
 * that forward to the fragment's onClick, and unbind later clears those fields and handlers. It
 * must be built after inflation and unbound once; a second unbind throws.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.EmptyRecyclerView;

public class GameRankFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private GameRankFragment target;

  /**
   * The three clickable views are kept apart from the fragment fields, so unbind can still remove
   * their listeners after clearing those fields.
   */
  private View failBtnView;

  private View moreView;

  private View shockView;

  public GameRankFragment_ViewBinding(final GameRankFragment target, View source) {
    this.target = target;

    // Reused for each view that also gets a click handler.
    View view;
    // findRequiredView throws when the id is absent from the layout, quoting the field name. A
    // layout missing any of these views therefore fails here rather than later with a null field.
    target.success_lay = Utils.findRequiredView(source, R.id.success_lay, "field 'success_lay'");
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    // The AsType lookups also check the view's class and throw on a mismatch.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    view = Utils.findRequiredView(source, R.id.fail_btn, "field 'fail_btn' and method 'onClick'");
    target.fail_btn = view;
    failBtnView = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks. They then
    // reach the fragment's single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.ivUserHeadPhoto = Utils.findRequiredViewAsType(source, R.id.ivUserHeadPhoto, "field 'ivUserHeadPhoto'", ImageView.class);
    target.tv_1_reward = Utils.findRequiredViewAsType(source, R.id.tv_1_reward, "field 'tv_1_reward'", TextView.class);
    target.tv_2_reward = Utils.findRequiredViewAsType(source, R.id.tv_2_reward, "field 'tv_2_reward'", TextView.class);
    target.tv_3_reward = Utils.findRequiredViewAsType(source, R.id.tv_3_reward, "field 'tv_3_reward'", TextView.class);
    target.tv_4_reward = Utils.findRequiredViewAsType(source, R.id.tv_4_reward, "field 'tv_4_reward'", TextView.class);
    target.tv_5_reward = Utils.findRequiredViewAsType(source, R.id.tv_5_reward, "field 'tv_5_reward'", TextView.class);
    target.tv_6_reward = Utils.findRequiredViewAsType(source, R.id.tv_6_reward, "field 'tv_6_reward'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    // castView checks that the view already found is a TextView, because the same view serves both
    // the field and the click handler.
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEndData = Utils.findRequiredViewAsType(source, R.id.tvEndData, "field 'tvEndData'", TextView.class);
    target.btRunning = Utils.findRequiredViewAsType(source, R.id.btRunning, "field 'btRunning'", Button.class);
    view = Utils.findRequiredView(source, R.id.btShock, "field 'btShock' and method 'onClick'");
    target.btShock = Utils.castView(view, R.id.btShock, "field 'btShock'", Button.class);
    shockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GameRankFragment target = this.target;
    // Clearing target first is what makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no reference to views from a released layout.
    target.success_lay = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;
    target.header = null;
    target.fail_btn = null;
    target.recyclerView = null;
    target.empty_view = null;
    target.ivUserHeadPhoto = null;
    target.tv_1_reward = null;
    target.tv_2_reward = null;
    target.tv_3_reward = null;
    target.tv_4_reward = null;
    target.tv_5_reward = null;
    target.tv_6_reward = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tvRank = null;
    target.tv_more = null;
    target.tvEndData = null;
    target.btRunning = null;
    target.btShock = null;

    // Listeners are removed because each anonymous handler holds the fragment; left in place, the
    // views would keep it reachable.
    failBtnView.setOnClickListener(null);
    failBtnView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    shockView.setOnClickListener(null);
    shockView = null;
  }
}
