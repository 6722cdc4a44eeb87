/*
 * Collects a problem description and a contact email and sends them through the presenter. The
 * submit button checks that both fields are non-empty, and shows a prompt for the first one
 * missing, before calling submit. The presenter receives the same values as getContent and
 * getEmail return. submitSuccess thanks the user and closes the screen.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.base.BasePresenter;
import com.welrero.base.BaseActivity;
import com.welrero.mvp.presenter.FeedbackPresenter;
import com.welrero.mvp.view.FeedbackView;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.ToastUtils;

public class FeedbackActivity extends BaseActivity implements FeedbackView {

    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.email_et)
    EditText email_et;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static void start(Context context) {
        Intent toFeedbackAc = new Intent(context, FeedbackActivity.class);
        toFeedbackAc.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "FeedbackActivity");
        context.startActivity(toFeedbackAc);
    }

    /**
     * The description is checked before the email, so with both empty only the description prompt
     * appears. Whitespace-only input passes, because TextUtils.isEmpty tests only for null or zero
     * length.
     */
    private void onSubmitClick(View v) {

        if (TextUtils.isEmpty(getContent())) {
            ToastUtils.show(smartRefreshLayout, "您还没有输入问题描述哦");
            return;
        }
        if (TextUtils.isEmpty(getEmail())) {
            ToastUtils.show(smartRefreshLayout, "您还没有输入联系邮箱哦");
            return;
        }
        ((FeedbackPresenter) presenter).submit(getContent(), getEmail());
    }

    private void onBackClick(View i) {
        finish();
    }


    @Override
    public String getContent() {
        return content_et.getText().toString();
    }

    @Override
    public String getEmail() {
        return email_et.getText().toString();
    }

    @Override
    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Always false, whichever view is visible, unlike the other screens, which read the content
     * view's visibility.
     */
    @Override
    public boolean isContentShown() {
        return false;
    }

    protected FeedbackPresenter newPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return "意见反馈";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarPadding(this, this.toolbar);
        StatusBarUtils.setStatusBarPadding(this, smartRefreshLayout);

        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        submit_btn.setOnClickListener(view -> onSubmitClick(view));
    }

    @Override
    public void submitSuccess() {
        // Runs after a successful submission; finish closes the form, so sending more feedback
        // needs a new start.
        ToastUtils.show("意见提交成功，谢谢您的反馈");
        finish();
    }
}
