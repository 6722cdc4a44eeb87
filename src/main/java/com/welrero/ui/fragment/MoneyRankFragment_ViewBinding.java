/*
 * Binds the five MoneyRankFragment views by id in the constructor, throwing if any id is missing
 * from source. unbind clears those fields and may run only once before it throws.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrero.R;

public class MoneyRankFragment_ViewBinding implements Unbinder {
  private MoneyRankFragment target;

  public MoneyRankFragment_ViewBinding(MoneyRankFragment target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rvRank, "field 'rvRank'", RecyclerView.class);
    target.btYesterday = Utils.findRequiredViewAsType(source, R.id.btYesterday, "field 'btYesterday'", Button.class);
    target.btToday = Utils.findRequiredViewAsType(source, R.id.btToday, "field 'btToday'", Button.class);
    target.btEve = Utils.findRequiredViewAsType(source, R.id.btEve, "field 'btEve'", Button.class);
  }

  @Override
  public void unbind() {
    MoneyRankFragment target = this.target;
    // target is nulled before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.rvRank = null;
    target.btYesterday = null;
    target.btToday = null;
    target.btEve = null;
  }
}
