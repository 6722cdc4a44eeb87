/*
 * Wires a DailySignFragment to its inflated layout for ButterKnife. The constructor looks up each
 * required view under source by id and stores it in the fragment's fields. It also attaches a
 * debouncing click listener that forwards to target.onClick, for the sign button, the retry button
 * and four tiles. The views that carry listeners are also kept in this object's own fields, so
 * unbind can detach their listeners after it has nulled the fragment's fields. unbind may run only
 * once, after construction.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;

public class DailySignFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private DailySignFragment target;

    /**
     * Clickable views are held here, apart from the fragment's fields, because unbind clears the
     * fragment's fields first and still needs these references to remove the listeners. The four
     * tile views have no fragment field, so this object holds their only references.
     */
    private View viewFailBtn;

    private View viewSign;

    private View viewGameRank;

    private View viewLotto;

    private View viewLittleGame;

    private View viewScreenshotRank;

    public DailySignFragment_ViewBinding(final DailySignFragment target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException naming the quoted field when the id is
        // absent from source. A layout missing any of these ids therefore fails here, not later on
        // a null field.
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
        // The description names both the field and the method, so a missing-view error lists every
        // binding that needed this id.
        View view = Utils.findRequiredView(source, R.id.fail_btn, "field 'fail_btn' and method 'onClick'");
        target.fail_btn = view;
        viewFailBtn = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until the main thread has run the re-enable step it posts. A quick double tap therefore
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view, so the fragment's single onClick can tell the six
                // clickable views apart.
                target.onClick(v);
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
        // findRequiredViewAsType also casts the view, and throws with the quoted description if
        // the view found is not a TextView.
        target.tv_reward1 = Utils.findRequiredViewAsType(source, R.id.tv_reward1, "field 'tv_reward1'", TextView.class);
        target.tv_reward2 = Utils.findRequiredViewAsType(source, R.id.tv_reward2, "field 'tv_reward2'", TextView.class);
        target.tv_reward3 = Utils.findRequiredViewAsType(source, R.id.tv_reward3, "field 'tv_reward3'", TextView.class);
        target.tv_reward4 = Utils.findRequiredViewAsType(source, R.id.tv_reward4, "field 'tv_reward4'", TextView.class);
        target.tv_reward5 = Utils.findRequiredViewAsType(source, R.id.tv_reward5, "field 'tv_reward5'", TextView.class);
        target.tv_reward6 = Utils.findRequiredViewAsType(source, R.id.tv_reward6, "field 'tv_reward6'", TextView.class);
        target.tv_reward7 = Utils.findRequiredViewAsType(source, R.id.tv_reward7, "field 'tv_reward7'", TextView.class);
        // view1 to view7 stay plain View, so any view type in the layout is accepted for them.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
        target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
        target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
        target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
        // The sign button is found once as a plain View. castView then checks that it is a
        // TextView for the field, while the uncast reference is kept for the listener and for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
        target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        viewSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.tv_reward_3 = Utils.findRequiredViewAsType(source, R.id.tv_reward_3, "field 'tv_reward_3'", TextView.class);
        target.tv_reward_7 = Utils.findRequiredViewAsType(source, R.id.tv_reward_7, "field 'tv_reward_7'", TextView.class);
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.flBannerContainer, "field 'mExpressContainer'", FrameLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The four tiles are bound only for clicks, and the fragment gets no field for them.
        view = Utils.findRequiredView(source, R.id.fl_game_rank, "method 'onClick'");
        viewGameRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_lotto, "method 'onClick'");
        viewLotto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_little_game, "method 'onClick'");
        viewLittleGame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_screenshot_rank, "method 'onClick'");
        viewScreenshotRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DailySignFragment target = this.target;
        // A second unbind fails fast instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first marks the binding as released before any field is touched.
        this.target = null;

        // Nulling the fragment's references lets the view tree be collected while the fragment
        // object lives on. Fragment code that runs after this sees null fields.
        target.loadingView = null;
        target.net_err_lay = null;
        target.fail_btn = null;
        target.smartRefreshLayout = null;
        target.header = null;
        target.tv_reward1 = null;
        target.tv_reward2 = null;
        target.tv_reward3 = null;
        target.tv_reward4 = null;
        target.tv_reward5 = null;
        target.tv_reward6 = null;
        target.tv_reward7 = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view4 = null;
        target.view5 = null;
        target.view6 = null;
        target.view7 = null;
        target.tv_reward = null;
        target.tv_sign = null;
        target.recycleView = null;
        target.tv_reward_3 = null;
        target.tv_reward_7 = null;
        target.mExpressContainer = null;
        target.scrollView = null;

        // Removing each listener breaks the link from the view back to the fragment, which the
        // anonymous listener holds. The view references are then dropped too.
        viewFailBtn.setOnClickListener(null);
        viewFailBtn = null;
        viewSign.setOnClickListener(null);
        viewSign = null;
        viewGameRank.setOnClickListener(null);
        viewGameRank = null;
        viewLotto.setOnClickListener(null);
        viewLotto = null;
        viewLittleGame.setOnClickListener(null);
        viewLittleGame = null;
        viewScreenshotRank.setOnClickListener(null);
        viewScreenshotRank = null;
    }
}
