/*
 * Shows a settings screen with the app version, the cache size and an update marker, and sends
 * taps on its rows to cleanup, update checks, web pages and other screens. An update check runs
 * through an UpdatePresenter: a tap shows a loading indicator and calls update, and the presenter
 * answers through initUpdateData or updateError, both of which hide that indicator. initData must
 * run before any update answer arrives, because it creates the UpdateDialog that initUpdateData
 * hands the result to.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.api.UpdateDialog;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.UpdateBean;
import com.welrero.mvp.presenter.UpdatePresenter;
import com.welrero.mvp.view.UpdateView;
import com.welrero.net.download.DownloadManager;
import com.welrero.utils.ApkUtil;
import com.welrero.utils.CacheUtils;
import com.welrero.utils.ClickUtils;
import com.welrero.utils.DeviceInfoUtils;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.ToastUtils;

public class AboutActivity extends BaseActivity implements UpdateView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.new_version_iv)
    View new_version_iv;

    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;

    @BindView(R.id.tv_version_name)
    TextView tv_version_name;

    private UpdateDialog updateHelper;

    /**
     * Sets FLAG_ACTIVITY_NEW_TASK so that a context which is not an activity can start this
     * screen, then logs an analytics event under the screen's name.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MobclickAgent.onEvent(context, "AboutActivity");
    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * Reads the cache total as display text; if computing it throws, the stack trace is printed
     * and the label keeps its previous text.
     */
    private void showCacheSize() {
        try {
            String totalCacheSize = CacheUtils.getTotalCacheSize(this);
            tv_cache_size.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initUpdateData(UpdateBean bean) {
        hideLoading3();
        updateHelper.checkUpdate(this, bean);
    }

    @Override
    public void updateError(String msg) {
        hideLoading3();
    }

    @Override
    protected BasePresenter createPresenter() {
        // newPresenter is declared to return UpdatePresenter, which is the type the cast of
        // presenter in onClick expects.
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return "设置";
    }

    @OnClick({R.id.layout_clean, R.id.check_update_lay, R.id.layout_agreement, R.id.layout_wx, R.id.official_site_lay,R.id.layout_exit,R.id.layout_clear_cache})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_update_lay:
                // Rapid repeat taps return here, so they do not each start another update request
                // and loading indicator.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                showLoading18();
                ((UpdatePresenter) presenter).update();
                break;
            case R.id.layout_clean:
                String downloadDir = DownloadManager.getDownloadDir();
                ApkUtil.deleteFiles(downloadDir, false);
                ToastUtils.showToast("已删除所有安装包");
                break;
            case R.id.layout_clear_cache:
                // The size label is refreshed right after clearing so it shows what is left.
                CacheUtils.clearCache(this);
                showCacheSize();
                break;
            case R.id.layout_agreement:
                WebviewActivity.start(this, "服务协议", "file:////android_asset/xieyi.html","normaltype");
                break;
            case R.id.layout_wx:
                startActivity(BindWXOfficialAccountsActivity.createIntent(this));
                break;
            case R.id.official_site_lay:
                WebviewActivity.start(this, "乐游社官网", "http://home.example/","normaltype");
                break;
            case R.id.layout_exit:
                DialogUtils.showExitDialog(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        // The marker's visibility comes from the static UpdateDialog.updateAvailable flag as it
        // stands when the screen opens; nothing in this screen changes it afterwards.
        new_version_iv.setVisibility(UpdateDialog.updateAvailable ? View.VISIBLE : View.GONE);
        updateHelper = new UpdateDialog(true, this);
        tv_version_name.setText(DeviceInfoUtils.getAppVersionName());
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        //显示缓存大小
        showCacheSize();

    }

    protected UpdatePresenter newPresenter() {
        return new UpdatePresenter(this);
    }
}
