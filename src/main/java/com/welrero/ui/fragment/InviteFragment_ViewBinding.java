/*
 * Wires an InviteFragment to its inflated layout. The constructor looks up each required view by
 * id, stores ten of them in the fragment's fields, and attaches a click listener to six views that
 * all forward to target.onClick. The six clickable views are also kept in this object so that
 * unbind can later remove their listeners. unbind may run only once: it clears the fragment's
 * fields and the listeners, and a second call throws.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.NoScrollview;

public class InviteFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private InviteFragment target;

  /**
   * These six references exist only for unbind, which calls setOnClickListener(null) on each;
   * btn_invite is the one clickable view also stored in a fragment field.
   */
  private View btnInviteView;

  private View failBtnView;

  private View lay2View;

  private View lay3View;

  private View tvInvite1View;

  private View tvInvite2View;

  /**
   * findRequiredView and its typed variants throw if an id is absent from source, so the layout
   * must contain every id used here; the quoted descriptions only feed that error message.
   */
  public InviteFragment_ViewBinding(final InviteFragment target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both the field and the click handler; castView checks that the view is an
    // ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btn_invite' and method 'onClick'");
    target.btn_invite = Utils.castView(view, R.id.btn_invite, "field 'btn_invite'", ImageView.class);
    btnInviteView = view;
    // DebouncingOnClickListener accepts a click and ignores further debounced clicks until a
    // re-enable it posts to the main thread runs; doClick hands the view to the fragment's single
    // onClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.invite_total_tv = Utils.findRequiredViewAsType(source, R.id.invite_total_tv, "field 'invite_total_tv'", TextView.class);
    target.invite_person_total_tv = Utils.findRequiredViewAsType(source, R.id.invite_person_total_tv, "field 'invite_person_total_tv'", TextView.class);
    target.tv_invitecode = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'tv_invitecode'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NoScrollview.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // fail_btn, lay2, lay3, tv_invite1 and tv_invite2 are bound for clicks only, with no fragment
    // field, so each reference lives solely in this object.
    view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
    failBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay2, "method 'onClick'");
    lay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay3, "method 'onClick'");
    lay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite1, "method 'onClick'");
    tvInvite1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite2, "method 'onClick'");
    tvInvite2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFragment target = this.target;
    // Reading and nulling target first makes a repeated unbind fail fast instead of touching the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;
    target.btn_invite = null;
    target.invite_total_tv = null;
    target.invite_person_total_tv = null;
    target.tv_invitecode = null;
    target.scrollView = null;
    target.header = null;
    target.toolbar = null;

    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // into the fragment.
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    failBtnView.setOnClickListener(null);
    failBtnView = null;
    lay2View.setOnClickListener(null);
    lay2View = null;
    lay3View.setOnClickListener(null);
    lay3View = null;
    tvInvite1View.setOnClickListener(null);
    tvInvite1View = null;
    tvInvite2View.setOnClickListener(null);
    tvInvite2View = null;
  }
}
