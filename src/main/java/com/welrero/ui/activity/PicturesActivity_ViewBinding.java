/*
 * Binds four views of the picture activity into its fields and routes clicks on tv_save to
 * onClick. The tv_index id fills photoOrderTv and the loadingView id fills loading, so these field
 * names differ from the layout ids. unbind clears the fields and the save listener, once.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrero.R;

/**
 * Binds PicturesActivity's views by id and sends its click ids to onClick; unbind clears both.
 */
public class PicturesActivity_ViewBinding implements Unbinder {
  private PicturesActivity target;

  private View tvSaveView;

  public PicturesActivity_ViewBinding(final PicturesActivity target, View source) {
    this.target = target;

    View view;
    target.photoOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'photoOrderTv'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.loading = Utils.findRequiredView(source, R.id.loadingView, "field 'loading'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_save is stored only here, not on the activity, so onClick sees it solely through its
    // argument.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PicturesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoOrderTv = null;
    target.mPager = null;
    target.loading = null;
    target.toolbar = null;

    // Detaching stops the listener, which captured the activity, from calling it after unbind.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
