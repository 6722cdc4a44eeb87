/*
 * Binds three views into the activity and routes clicks on tv_wx, tv_friends and tv_qq to one
 * handler, onViewClicked. The handler gets the clicked view, so it can branch on its id. The three
 * clickable views are held only by this binding, not by the activity, so that unbind can detach
 * their listeners. Each id is required, and a missing one throws mid-constructor, leaving any
 * listeners set before it attached.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrero.R;

/**
 * Binds LottoShareActivity's views by id and sends its click ids to onViewClicked; unbind clears both.
 */
public class LottoShareActivity_ViewBinding implements Unbinder {
  private LottoShareActivity target;

  private View tvWxView;

  private View tvFriendsView;

  private View tvQqView;

  public LottoShareActivity_ViewBinding(final LottoShareActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; only the per-view fields keep a reference past the
    // constructor.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.ivUserHeadPhoto = Utils.findRequiredViewAsType(source, R.id.ivUserHeadPhoto, "field 'ivUserHeadPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onViewClicked'");
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friends, "method 'onViewClicked'");
    tvFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LottoShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llShare = null;
    target.ivUserHeadPhoto = null;

    // Each anonymous listener captured the activity directly and would keep calling it after
    // unbind, so all three are removed.
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvFriendsView.setOnClickListener(null);
    tvFriendsView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
  }
}
