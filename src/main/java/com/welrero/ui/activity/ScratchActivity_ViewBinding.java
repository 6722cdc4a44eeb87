/*
 * Binds ScratchActivity's annotated fields to views in the inflated layout and routes fail_btn
 * clicks to its onClick. The constructor looks up each view by id, requiring it to exist and,
 * where a class is given, to be of that type. unbind reverses this by clearing the fields and the
 * click listener, and it can run only once after construction.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrero.R;
import com.welrero.ui.customview.scratch.ScratchImageView;

public class ScratchActivity_ViewBinding implements Unbinder {
  private ScratchActivity target;

  /**
   * Kept only so that unbind can remove the listener attached in the constructor.
   */
  private View failBtnView;

  public ScratchActivity_ViewBinding(final ScratchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the target field or method and is used when a required view is
    // missing or has the wrong type.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivScratch = Utils.findRequiredViewAsType(source, R.id.ivScratch, "field 'ivScratch'", ScratchImageView.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvIdiom = Utils.findRequiredViewAsType(source, R.id.tvIdiom, "field 'tvIdiom'", TextView.class);
    target.rvScratchCard = Utils.findRequiredViewAsType(source, R.id.rvScratchCard, "field 'rvScratchCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
    failBtnView = view;
    // The debouncing listener drops clicks that arrive too quickly after another one, then
    // forwards the clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScratchActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.net_err_lay = null;
    target.toolbar = null;
    target.ivScratch = null;
    target.clContainer = null;
    target.tvTitle = null;
    target.tvIdiom = null;
    target.rvScratchCard = null;

    // Removing the listener drops the reference to target held by the anonymous listener.
    failBtnView.setOnClickListener(null);
    failBtnView = null;
  }
}
