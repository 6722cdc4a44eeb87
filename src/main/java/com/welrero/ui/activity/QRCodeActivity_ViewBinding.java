/*
 * Binds five views of the QR code activity into its fields and sends clicks on tv_save_photo,
 * tv_wx, tv_friends and tv_qq to a single onClick, which gets the clicked view. The image from the
 * user_personal_qrcode_iv id fills iv_qrcode. The iv_wx field is an ImageView bound apart from the
 * clickable tv_wx. unbind clears the fields, then detaches all four listeners; a second unbind
 * throws.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.welrero.R;

/**
 * Binds QRCodeActivity's views by id and sends its click ids to onClick; unbind clears both.
 */
public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View tvSavePhotoView;

  private View tvWxView;

  private View tvFriendsView;

  private View tvQqView;

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, and each value is copied to its own field
    // before the next lookup overwrites it.
    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.user_personal_qrcode_iv, "field 'iv_qrcode'", ImageView.class);
    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_photo, "method 'onClick'");
    tvSavePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_wx gets the listener; iv_wx, bound above as a field, gets none here.
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friends, "method 'onClick'");
    tvFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.iv_qrcode = null;
    target.iv_wx = null;
    target.tv_nickname = null;

    // Listeners are removed in the order they were set. The order itself does not matter, but all
    // four must go because each captured the activity.
    tvSavePhotoView.setOnClickListener(null);
    tvSavePhotoView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvFriendsView.setOnClickListener(null);
    tvFriendsView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
  }
}
