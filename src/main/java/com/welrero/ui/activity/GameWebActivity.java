/*
 * Hosts an H5 game in a WebView and lets the page ask for rewarded video ads. initData loads the
 * URL passed through start, with the user's token appended, and exposes AdJsBridge to the page
 * under the name android. A bridge call posts an EventBus event with code 1001; clickAd receives
 * it on the main thread and asks AdLoader to show the video. When the video succeeds,
 * watchVideoSuccess calls the page's callByAndroid function. The activity registers with EventBus
 * in initData and unregisters in onDestroy.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.view.WatchVideoView;
import com.welrero.utils.AdLoader;
import com.welrero.utils.EventBusUtils;
import com.welrero.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameWebActivity extends BaseActivity implements WatchVideoView {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Time of the last back press that showed the toast. Zero means there has been none yet.
     */
    private long lastBackPressTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_web;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // A first press, or one more than 2000 ms after the previous toast, only shows a toast and
        // restarts the window. For example, presses at 10000 and 11500 ms exit, while presses at
        // 10000 and 12500 ms show the toast twice.
        if (System.currentTimeMillis() - lastBackPressTime > 2000){
            ToastUtils.show("再按一次退出游戏");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null){
            webView.clearCache(true);
            // The bridge is removed before destroy so the page can no longer call into it.
            webView.removeJavascriptInterface("android");
            webView.destroy();
        }
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    public static void start(Context context, String url){
        Intent starter = new Intent(context, GameWebActivity.class);
        // NEW_TASK lets callers start this from a non-activity context. The URL travels in the
        // H5_URL extra that initData reads.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("H5_URL", url);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        EventBusUtils.register(this);
        String url = getIntent().getStringExtra("H5_URL");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        webView.setBackgroundResource(R.color.color_171717);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // setAppCacheEnabled is gone from API 33 on, with the app cache itself; DOM storage and the database stay on.
        settings.setAllowFileAccess(true);
        settings.setSavePassword(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        webView.addJavascriptInterface(new AdJsBridge(), "android");
        // The token is appended after "/?api_token=". For example, url "game" becomes
        // "game/?api_token=" followed by the token.
        webView.loadUrl(url + "/?api_token=" + UserInfo.getUserInfo().getToken());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickAd(EventBusBaseBean eventBusBaseBean){
        // Only code 1001, the code AdJsBridge posts, is handled here. The cast relies on that code
        // always carrying an AdData.
        if (eventBusBaseBean.getCode() == 1001){
            AdData adData = (AdData) eventBusBaseBean.getData();
            // The argument order is adType then adId, the reverse of the AdData constructor.
            AdLoader.getInstance().showVideoAdWithCodeId(this, this, adData.adType,  adData.adId);
        }
    }

    @Override
    public void watchVideoSuccess() {
        if (webView!= null){
            // Runs the page-defined JavaScript function callByAndroid to report that the video was
            // watched.
            webView.loadUrl("javascript:callByAndroid()");
        }
    }

    @Override
    public void downloadSuccess(int position) {

    }


    class AdData {
        public String adId;
        public String adType;
        public AdData(String adId, String adType) {
            this.adId = adId;
            this.adType = adType;
        }
    }


    class AdJsBridge{
        @JavascriptInterface
         public void loadAd(String adId, String adType){
            EventBusUtils.post(new EventBusBaseBean(1001, new AdData(adId, adType)));
        }
    }
}
