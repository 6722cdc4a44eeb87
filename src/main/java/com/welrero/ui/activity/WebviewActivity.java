/*
 * Hosts a web page in an AgentWeb view inside the web_view frame. It reads title, url and type
 * from the intent, and type decides which toolbar buttons stay visible. In interact mode, which
 * only startInteract turns on, opening the page calls InteractWebPresenter.robLink and leaving it
 * calls finishLink. getInteractResult then posts event 10011 and closes the screen. Lifecycle
 * callbacks are forwarded to AgentWeb. A download the page starts is not handled here: its URL
 * goes back to the caller with result code 1009 and the activity finishes.
 */
package com.welrero.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.download.DefaultDownloadImpl;
import com.just.agentweb.download.DownloadListener;
import com.just.agentweb.download.Extra;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.presenter.InteractWebPresenter;
import com.welrero.mvp.view.InteractWebView;
import com.welrero.utils.AppLog;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.EventBusUtils;
import com.welrero.utils.StatusBarUtils;

public class WebviewActivity extends BaseActivity implements InteractWebView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_more)
    ImageView btn_more;
    @BindView(R.id.web_view)
    FrameLayout web_view;
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;
    @BindView(R.id.btn_share)
    ImageView btn_share;

    /**
     * initData creates this. Back handling, the toolbar buttons and the lifecycle forwarding all
     * use it, so they assume initData has already run.
     */
    private AgentWeb agentWeb;
    private String title;
    private String url;
    private String type;
    /**
     * When the screen is launched through start or createIntent, this reads as the default false
     * and interactId is null.
     */
    private boolean isInteract = false;     //是否是互动链接
    private String interactId = "";     //互动链接 id

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }
    @Override
    protected String getTitleText() {
        return title;
    }

    /**
     * 界面跳转
     */
    public static void start(Context context, String title, String url, String type) {
        Intent starter = new Intent(context, WebviewActivity.class);
        // NEW_TASK allows starting from a non-Activity context.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * 界面跳转  互动链接
     */
    public static void startInteract(Context context, String title, String url, String type, boolean isInteract, String interactId) {
        Intent starter = new Intent(context, WebviewActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        starter.putExtra("type", type);
        starter.putExtra("isInteract", isInteract);
        // These two extras switch on interact handling, and initData reads them back under the
        // same keys.
        starter.putExtra("interactId", interactId);
        context.startActivity(starter);
    }

    /**
     * Unlike the system back key, the toolbar arrow skips the web history and leaves at once, or
     * ends the interact link.
     */
    private void onBackClick(View view) {
        if (isInteract) {
            finishInteract();
        } else {
            finish();
        }
    }

    /**
     * This puts the same extras as start but adds no NEW_TASK flag and does not launch, leaving
     * that to the caller. Only a launch that asks for a result receives the 1009 download result.
     */
    public static Intent createIntent(Context mContext, String title, String url, String type) {
        Intent starter = new Intent(mContext, WebviewActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        starter.putExtra("type", type);
        return starter;
    }

    /**
     * AgentWeb's own progress indicator shows page loading, so these view callbacks do nothing and
     * content is reported as not shown.
     */
    @Override
    public void showLoading() {}

    @Override
    public void showContent() {}

    @Override
    public void showError() {}

    @Override
    public boolean isContentShown() {return false;}

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history. Only when no earlier page is left does it end the
        // interact link or close. In interact mode the activity is not finished here; it closes in
        // getInteractResult.
        if (agentWeb.getWebCreator().getWebView().canGoBack()) {
            agentWeb.back();
        } else if (isInteract) {
            //退出H5页面，结束互动链接
            ((InteractWebPresenter) presenter).finishLink(interactId);
        } else {
            finish();
        }
    }


    @OnClick({R.id.btn_more, R.id.btn_refresh, R.id.btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                // The more-actions dialog receives the url the screen was opened with, not the
                // page currently shown.
                DialogUtils.showMoreActionsDialog(WebviewActivity.this, url, agentWeb.getWebCreator().getWebView());
                break;
            case R.id.btn_refresh:
                // This reloads whatever page the WebView is showing now.
                agentWeb.getWebCreator().getWebView().reload();
                break;
        }
    }

    /**
     * 结束互动链接
     */
    private void finishInteract() {
        if (isInteract) {
            ((InteractWebPresenter) presenter).finishLink(interactId);
        }
        // The flag is cleared after the request, so a second toolbar tap finishes the activity
        // instead of calling finishLink again.
        isInteract = false;
    }

    @Override
    public void getInteractResult() {
        // Posts event code 10011 for subscribers, then closes the screen.
        EventBusUtils.post(new EventBusBaseBean(10011));
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarding these callbacks lets AgentWeb pause, resume and release its WebView along
        // with the activity.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywebview;
    }

    @Override
    protected void initData() {

        StatusBarUtils.setStatusBarPadding(this, toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            WebviewActivity.this.onBackClick(view);
        });
        // getExtras() has a value for intents built by start, startInteract and createIntent,
        // because each of them puts extras.
        title = getIntent().getExtras().getString("title");
        url = getIntent().getExtras().getString("url");
        type = getIntent().getExtras().getString("type");
        interactId = getIntent().getExtras().getString("interactId");
        isInteract = getIntent().getExtras().getBoolean("isInteract");
        // "readtype" hides only refresh and "activityboardtype" hides only more. Any other type,
        // null included, hides more and share and leaves refresh.
        if ("readtype".equals(type)) { //阅读类型
            btn_refresh.setVisibility(View.GONE);
        } else if ("activityboardtype".equals(type)) { //公告通知
            btn_more.setVisibility(View.GONE);
        } else { //网页浏览栏目
            btn_more.setVisibility(View.GONE);
            btn_share.setVisibility(View.GONE);
        }

        // With OpenOtherPageWays.ASK, AgentWeb prompts the user before a link is handed to another
        // app.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(web_view, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应
                .useDefaultIndicator()// 使用默认进度条
                .setAgentWebWebSettings(createWebSettings())//设置 IAgentWebSettings。
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .interceptUnkownUrl() //拦截无法识别的URL
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .createAgentWeb()//创建AgentWeb。
                .ready()//设置 WebSettings
                .go(url); //WebView载入该url地址的页面并显示。必须在 ready()方法之后调用。

        // go() has already started the page load at this point, so in interact mode robLink is
        // called after loading begins.
        AppLog.logDebug("url=" + url);
        agentWeb.getWebCreator().getWebView();

        //互动链接时抢链接
        if (isInteract) {
            ((InteractWebPresenter) presenter).robLink(interactId);
        }
    }

    protected InteractWebPresenter newPresenter() {
        return new InteractWebPresenter(this);
    }


    /**
     * The anonymous settings keep their own AgentWeb reference, stored by bindAgentWebSupport,
     * because setDownloader needs it for the permission interceptor.
     */
    public IAgentWebSettings createWebSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb agentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.agentWeb = agentWeb;
            }

            //下载交给 DefaultDownloadImpl 处理，并回调 downloadListener
            @Override
            public WebListenerManager setDownloader(WebView webView, android.webkit.DownloadListener downloadListener) {
                // The WebView's context is cast to Activity, so the view has to be built from an
                // Activity. The WebView's own download listener argument is replaced by the
                // activity's downloadListener.
                return super.setDownloader(webView,
                        DefaultDownloadImpl
                                .create((Activity) webView.getContext(),
                                        webView,
                                        WebviewActivity.this.downloadListener,
                                        agentWeb.getPermissionInterceptor()));
            }

        };
    }

    /**
     * onStart closes the activity as soon as a download begins, while onProgress and onResult only
     * write to the log.
     */
    protected DownloadListener downloadListener=new DownloadListener(){

        @Override
        public void onProgress(String url, long loaded, long length, long usedTime) {
            // Float division avoids integer truncation, so 512 of 2048 bytes gives 25. A zero
            // length gives NaN when nothing is loaded (cast to 0) or infinity otherwise (cast to
            // Integer.MAX_VALUE).
            int mProgress = (int) ((loaded) / Float.valueOf(length) * 100);
            AppLog.logDebug("onProgress:" + mProgress);
            super.onProgress(url, loaded, length, usedTime);
        }

        @Override
        public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
            // The url is logged only when no error was reported.
            if(null==throwable) {
                AppLog.logDebug("url="+url);
            }
            return false;
        }

        @Override
        public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
            AppLog.logDebug("onStart:" + url);
            // The download URL goes back under the "url" extra with result code 1009, and then the
            // page closes.
            Intent intent = new Intent();
            intent.putExtra("url", url);
            setResult(1009, intent);
            finish();
            return true;
        }
    };

}
