/*
 * Binds only the toolbar into the activity and clears it on unbind. The constructor throws if the
 * layout has no toolbar id or the view is not a Toolbar.
 */
package com.welrero.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrero.R;

/**
 * Binds LottoGuideActivity's views by id; unbind clears them.
 */
public class LottoGuideActivity_ViewBinding implements Unbinder {
  private LottoGuideActivity target;

  public LottoGuideActivity_ViewBinding(LottoGuideActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LottoGuideActivity target = this.target;
    // Unbinding twice throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
