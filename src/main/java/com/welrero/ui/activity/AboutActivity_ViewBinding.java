/*
 * Wires AboutActivity to its layout. The constructor first looks up four views by id and stores
 * them in the activity's fields. It then finds seven clickable views and gives each a debouncing
 * listener that passes the clicked View to the single target.onClick. The clickable views are also
 * held in this object's own fields so that unbind can detach their listeners later. unbind nulls
 * the activity's fields and those listeners, and a second call throws IllegalStateException.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrero.R;

/**
 * Binds AboutActivity's views by id and sends its click ids to onClick; unbind clears both.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound: the constructor sets it and unbind nulls it, so a null here marks
   * the binding as already cleared.
   */
  private AboutActivity target;

  /**
   * Kept only so unbind can remove this view's listener, since the activity has no field for it;
   * the other six View fields below serve the same purpose.
   */
  private View layoutCleanView;

  private View checkUpdateLayView;

  private View layoutAgreementView;

  private View layoutWxView;

  private View officialSiteLayView;

  private View layoutExitView;

  private View layoutClearCacheView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, if the
    // id is absent from source or the view there has another type. A layout missing any of these
    // ids therefore fails here rather than later with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.new_version_iv = Utils.findRequiredView(source, R.id.new_version_iv, "field 'new_version_iv'");
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
    // These ids are bound for clicks only and are not stored on the activity; the description
    // string appears only in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_clean, "method 'onClick'");
    layoutCleanView = view;
    // DebouncingOnClickListener ignores a click that arrives before its shared enable flag is
    // restored by a runnable posted to the view. A fast double tap, even across two of these
    // views, therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onClick and pass only the clicked view, so that view
        // is the handler's only way to tell the sources apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_update_lay, "method 'onClick'");
    checkUpdateLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_agreement, "method 'onClick'");
    layoutAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wx, "method 'onClick'");
    layoutWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_site_lay, "method 'onClick'");
    officialSiteLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exit, "method 'onClick'");
    layoutExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_cache, "method 'onClick'");
    layoutClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // The field is read into a local, checked, then nulled, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the old layout; code in the
    // activity that reads them after unbind gets null.
    target.toolbar = null;
    target.new_version_iv = null;
    target.tv_cache_size = null;
    target.tv_version_name = null;

    // Clearing the listener releases the anonymous class, which holds the activity through the
    // captured target, before the view reference itself is dropped.
    layoutCleanView.setOnClickListener(null);
    layoutCleanView = null;
    checkUpdateLayView.setOnClickListener(null);
    checkUpdateLayView = null;
    layoutAgreementView.setOnClickListener(null);
    layoutAgreementView = null;
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    officialSiteLayView.setOnClickListener(null);
    officialSiteLayView = null;
    layoutExitView.setOnClickListener(null);
    layoutExitView = null;
    layoutClearCacheView.setOnClickListener(null);
    layoutClearCacheView = null;
  }
}
