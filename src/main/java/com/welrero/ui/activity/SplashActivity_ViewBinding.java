/*
 * Binds the splash_container FrameLayout into mSplashContainer and clears it on unbind. The
 * constructor throws if the id is missing or the view is not a FrameLayout.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrero.R;

/**
 * Binds SplashActivity's views by id; unbind clears them.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field means a repeat unbind throws at the check above.
    this.target = null;

    target.mSplashContainer = null;
  }
}
