/*
 * Offers three ways to follow an official account: a QR code dialog, copying an account name and
 * opening a chat app, or a guide dialog. Both back and toolbar navigation finish with result code
 * 10086, so a caller that started this screen for a result sees the same code whichever way the
 * user leaves.
 */
package com.welrero.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.utils.DeviceInfoUtils;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.ToastUtils;

public class BindWXOfficialAccountsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @OnClick({R.id.btn_qr_code, R.id.btn_copy, R.id.btn_guide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_qr_code:
                DialogUtils.showWxQrCodeDialog(this);
                break;
            case R.id.btn_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The text is copied with no label, and then the app whose package id is given
                // below is launched so the user can paste it.
                ClipData mClipData = ClipData.newPlainText(null, "乐游社");
                cm.setPrimaryClip(mClipData);
                ToastUtils.showToast("复制成功,正在为您打开微信");
                DeviceInfoUtils.launchApp(this, "com.tencent.mm");
                break;
            case R.id.btn_guide:
                DialogUtils.showBindWxOfficialDialog(this);
                break;
        }

    }

    private void onNavigationClick(View v) {
        setResult(10086, new Intent());
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected String getTitleText() {
        return "绑定公众号";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wx_afficial_accounts;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
    }

    @Override
    public void onBackPressed() {
        // the result must be set before the activity finishes to reach the caller
        setResult(10086, new Intent());
        super.onBackPressed();
        finish();
    }

    /**
     * Unlike createIntent, this adds no NEW_TASK flag, so it suits callers that are activities;
     * the analytics event is logged before starting.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BindWXOfficialAccountsActivity.class);
        MobclickAgent.onEvent(context, "BindWXOfficialAccountsActivity");
        context.startActivity(intent);
    }

    /**
     * Returns the intent for the caller to start, and logs the analytics event when the intent is
     * built, even if it is never started.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, BindWXOfficialAccountsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "BindWXOfficialAccountsActivity");
        return intent;

    }
}
