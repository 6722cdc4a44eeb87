/*
 * Binds the views of a withdrawal screen layout into fields of a WithDrawActivity, and routes
 * clicks on fifteen of them to that activity's single onClick(View) handler. The constructor looks
 * up every view in the given source view. It assigns typed references to the activity's fields and
 * keeps its own reference to each clickable view. unbind() later reverses both steps. The calls
 * must come in order: construct once after the layout is inflated, then call unbind() once when
 * the views are no longer used, because a second call throws.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.CountDownTextView;
import com.welrero.ui.customview.CountView;
import com.welrero.ui.customview.LooperTextView;

public class WithDrawActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the bound views. unbind() sets this to null, and that null is how
     * a repeated unbind() call is detected.
     */
    private WithDrawActivity target;
    /**
     * Each clickable view is also held here because unbind() nulls the activity's fields first and
     * still needs these references to detach the listeners. fail_btn, tv_withdraw_detail and
     * linear_totask have no activity field, so these are their only references.
     */
    private View viewTvGetVerify;
    private View viewTvSubmit;
    private View viewLinlay1;
    private View viewLinlay2;
    private View viewLinlay3;
    private View viewLinlay4;
    private View viewLinlay5;
    private View viewLinlay11;
    private View viewTvTip;
    private View viewLayoutTitleRight;
    private View viewFlWeixin;
    private View viewFlZhiFuBao;
    private View viewFailBtn;
    private View viewTvWithdrawDetail;
    private View viewLinearToTask;

    /**
     * Every lookup runs eagerly. If an id is absent from source, or a view has an unexpected
     * class, Butterknife's Utils throws IllegalStateException naming the field or method given in
     * the description string. Fields assigned before that point stay set.
     */
    public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
        this.target = target;

        // loadingView and net_err_lay are taken as plain View, so any widget type with these ids
        // satisfies the binding.
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // Scratch variable reused for each view that needs both a field and a click listener. The
        // view is looked up once, cast for the activity field, stored in the matching view* field,
        // and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_getVerify, "field 'tv_getVerify' and method 'onClick'");
        target.tv_getVerify = Utils.castView(view, R.id.tv_getVerify, "field 'tv_getVerify'", CountDownTextView.class);
        viewTvGetVerify = view;
        // Butterknife's DebouncingOnClickListener ignores further clicks until a re-enable posted
        // to the main thread has run, so a rapid double tap reaches target.onClick only once. All
        // fifteen listeners call the same handler, which must tell the clicked views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_balance uses the custom CountView type, so a layout that declares any other class
        // under this id fails the type check here.
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", CountView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.looperview = Utils.findRequiredViewAsType(source, R.id.looperview, "field 'looperview'", LooperTextView.class);
        target.pb_jindu = Utils.findRequiredViewAsType(source, R.id.pb_jindu, "field 'pb_jindu'", ProgressBar.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.linlay_1, "field 'linlay_1' and method 'onClick'");
        // The linlay_* containers are stored as untyped View and are never cast, so their binding
        // depends only on the id and not on the layout class.
        target.linlay_1 = view;
        viewLinlay1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linlay_2, "field 'linlay_2' and method 'onClick'");
        target.linlay_2 = view;
        viewLinlay2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linlay_3, "field 'linlay_3' and method 'onClick'");
        target.linlay_3 = view;
        viewLinlay3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linlay_4, "field 'linlay_4' and method 'onClick'");
        target.linlay_4 = view;
        viewLinlay4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linlay_5, "field 'linlay_5' and method 'onClick'");
        target.linlay_5 = view;
        viewLinlay5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linlay_11, "field 'linlay_11' and method 'onClick'");
        target.linlay_11 = view;
        viewLinlay11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.vEmpty = Utils.findRequiredView(source, R.id.vEmpty, "field 'vEmpty'");
        target.tv_amount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'tv_amount1'", TextView.class);
        target.tv_amount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'tv_amount2'", TextView.class);
        target.tv_amount3 = Utils.findRequiredViewAsType(source, R.id.tv_amount3, "field 'tv_amount3'", TextView.class);
        target.tv_amount4 = Utils.findRequiredViewAsType(source, R.id.tv_amount4, "field 'tv_amount4'", TextView.class);
        target.tv_amount5 = Utils.findRequiredViewAsType(source, R.id.tv_amount5, "field 'tv_amount5'", TextView.class);
        target.tv_jur1 = Utils.findRequiredViewAsType(source, R.id.tv_jur1, "field 'tv_jur1'", TextView.class);
        target.tv_jur2 = Utils.findRequiredViewAsType(source, R.id.tv_jur2, "field 'tv_jur2'", TextView.class);
        target.tv_jur3 = Utils.findRequiredViewAsType(source, R.id.tv_jur3, "field 'tv_jur3'", TextView.class);
        target.tv_jur4 = Utils.findRequiredViewAsType(source, R.id.tv_jur4, "field 'tv_jur4'", TextView.class);
        target.tv_jur5 = Utils.findRequiredViewAsType(source, R.id.tv_jur5, "field 'tv_jur5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tv_tip' and method 'onClick'");
        target.tv_tip = Utils.castView(view, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        viewTvTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tv_jindu_num = Utils.findRequiredViewAsType(source, R.id.tv_jindu_num, "field 'tv_jindu_num'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_title_right, "field 'layout_title_right' and method 'onClick'");
        target.layout_title_right = Utils.castView(view, R.id.layout_title_right, "field 'layout_title_right'", TextView.class);
        viewLayoutTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field tv_title is filled from the id maintab_activity_head_middle. Renaming either
        // the layout id or the field must keep this mapping in step.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.maintab_activity_head_middle, "field 'tv_title'", TextView.class);
        target.tv_20 = Utils.findRequiredViewAsType(source, R.id.tv_20, "field 'tv_20'", TextView.class);
        target.tv_50 = Utils.findRequiredViewAsType(source, R.id.tv_50, "field 'tv_50'", TextView.class);
        // The description strings use the Java field name (flWeixin) rather than the id, so a
        // failed lookup reports the field as it is named in the activity.
        view = Utils.findRequiredView(source, R.id.fl_weixin, "field 'flWeixin' and method 'onClick'");
        target.flWeixin = Utils.castView(view, R.id.fl_weixin, "field 'flWeixin'", FrameLayout.class);
        viewFlWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_zhifubao, "field 'flZhiFuBao' and method 'onClick'");
        target.flZhiFuBao = Utils.castView(view, R.id.fl_zhifubao, "field 'flZhiFuBao'", FrameLayout.class);
        viewFlZhiFuBao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imWeixin = Utils.findRequiredViewAsType(source, R.id.im_weixin, "field 'imWeixin'", ImageView.class);
        target.imZhiFuBao = Utils.findRequiredViewAsType(source, R.id.im_zhifubao, "field 'imZhiFuBao'", ImageView.class);
        target.ivGuide = Utils.findRequiredViewAsType(source, R.id.ivGuide, "field 'ivGuide'", ImageView.class);
        target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
        target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
        // tvPayName is declared as EditText despite its tv prefix, so the view under pay_name in
        // the layout must be an EditText or this cast throws.
        target.tvPayName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'tvPayName'", EditText.class);
        target.llPayAccount = Utils.findRequiredViewAsType(source, R.id.ll_pay_accout, "field 'llPayAccount'", LinearLayout.class);
        // fail_btn is bound for its click only. No activity field is assigned, so the activity
        // sees this view only as the View passed to onClick.
        view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
        viewFailBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_detail, "method 'onClick'");
        viewTvWithdrawDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_totask, "method 'onClick'");
        viewLinearToTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target to a local and nulling the field first makes a second unbind() hit
        // the null check and throw, instead of clearing everything twice.
        WithDrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the inflated views. Code that
        // runs on the activity after unbind() sees null for each of them.
        target.loadingView = null;
        target.net_err_lay = null;
        target.toolbar = null;
        target.smartRefreshLayout = null;
        target.tv_getVerify = null;
        target.tv_balance = null;
        target.tv_phone = null;
        target.tv_submit = null;
        target.looperview = null;
        target.pb_jindu = null;
        target.et_name = null;
        target.et_code = null;
        target.linlay_1 = null;
        target.linlay_2 = null;
        target.linlay_3 = null;
        target.linlay_4 = null;
        target.linlay_5 = null;
        target.linlay_11 = null;
        target.vEmpty = null;
        target.tv_amount1 = null;
        target.tv_amount2 = null;
        target.tv_amount3 = null;
        target.tv_amount4 = null;
        target.tv_amount5 = null;
        target.tv_jur1 = null;
        target.tv_jur2 = null;
        target.tv_jur3 = null;
        target.tv_jur4 = null;
        target.tv_jur5 = null;
        target.tv_tip = null;
        target.tv_tag = null;
        target.tv_jindu_num = null;
        target.appBarLayout = null;
        target.layout_title_right = null;
        target.tv_title = null;
        target.tv_20 = null;
        target.tv_50 = null;
        target.flWeixin = null;
        target.flZhiFuBao = null;
        target.imWeixin = null;
        target.imZhiFuBao = null;
        target.ivGuide = null;
        target.tvGuide = null;
        target.tvPayAccount = null;
        target.tvPayName = null;
        target.llPayAccount = null;

        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which captures target. The views are reached through the view* fields because the
        // activity fields were already cleared above.
        viewTvGetVerify.setOnClickListener(null);
        viewTvGetVerify = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewLinlay1.setOnClickListener(null);
        viewLinlay1 = null;
        viewLinlay2.setOnClickListener(null);
        viewLinlay2 = null;
        viewLinlay3.setOnClickListener(null);
        viewLinlay3 = null;
        viewLinlay4.setOnClickListener(null);
        viewLinlay4 = null;
        viewLinlay5.setOnClickListener(null);
        viewLinlay5 = null;
        viewLinlay11.setOnClickListener(null);
        viewLinlay11 = null;
        viewTvTip.setOnClickListener(null);
        viewTvTip = null;
        viewLayoutTitleRight.setOnClickListener(null);
        viewLayoutTitleRight = null;
        viewFlWeixin.setOnClickListener(null);
        viewFlWeixin = null;
        viewFlZhiFuBao.setOnClickListener(null);
        viewFlZhiFuBao = null;
        viewFailBtn.setOnClickListener(null);
        viewFailBtn = null;
        viewTvWithdrawDetail.setOnClickListener(null);
        viewTvWithdrawDetail = null;
        viewLinearToTask.setOnClickListener(null);
        viewLinearToTask = null;
    }
}
