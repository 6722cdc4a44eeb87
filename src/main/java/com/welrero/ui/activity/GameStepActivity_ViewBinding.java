/*
 * Binds GameStepActivity's recycleView, toolbar and four rule TextViews into its fields by id, and
 * unbind nulls them again. A missing id or a view of the wrong type makes the constructor throw
 * IllegalStateException, and calling unbind twice throws as well.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrero.R;

/**
 * Binds GameStepActivity's views by id; unbind clears them.
 */
public class GameStepActivity_ViewBinding implements Unbinder {
  /**
   * The only state here; unbind clears it.
   */
  private GameStepActivity target;

  public GameStepActivity_ViewBinding(GameStepActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_rule1 to tv_rule4 are four separate ids, and each must exist and be a TextView.
    target.tv_rule1 = Utils.findRequiredViewAsType(source, R.id.tv_rule1, "field 'tv_rule1'", TextView.class);
    target.tv_rule2 = Utils.findRequiredViewAsType(source, R.id.tv_rule2, "field 'tv_rule2'", TextView.class);
    target.tv_rule3 = Utils.findRequiredViewAsType(source, R.id.tv_rule3, "field 'tv_rule3'", TextView.class);
    target.tv_rule4 = Utils.findRequiredViewAsType(source, R.id.tv_rule4, "field 'tv_rule4'", TextView.class);
  }

  @Override
  public void unbind() {
    GameStepActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.toolbar = null;
    target.tv_rule1 = null;
    target.tv_rule2 = null;
    target.tv_rule3 = null;
    target.tv_rule4 = null;
  }
}
