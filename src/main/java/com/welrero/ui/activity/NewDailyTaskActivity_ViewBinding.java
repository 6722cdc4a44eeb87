/*
 * Looks up the activity's eight views by id in the given root, assigns them to its fields, and
 * clears those fields again on unbind.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.EmptyRecyclerView;

public class NewDailyTaskActivity_ViewBinding implements Unbinder {
    private NewDailyTaskActivity target;

    /**
     * Each findRequired call throws if the id is missing or the view has the wrong type, naming
     * the field in the message, so a layout without one of these ids fails here.
     */
    public NewDailyTaskActivity_ViewBinding(NewDailyTaskActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.maintab_activity_head_middle = Utils.findRequiredViewAsType(source, R.id.maintab_activity_head_middle, "field 'maintab_activity_head_middle'", TextView.class);
    }

    @Override
    public void unbind() {
        NewDailyTaskActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws; nulling the fields stops
        // the activity from holding its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.appBarLayout = null;
        target.loadingView = null;
        target.net_err_lay = null;
        target.empty_view = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.maintab_activity_head_middle = null;
    }
}
