/*
 * Attached popup that renders a caller-supplied HTML string in the WebView of the
 * dialog_game_guide layout. onCreate configures the WebView through setWebSetting before loading
 * the HTML, so the settings apply to that load.
 */
package com.welrero.widget;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.welrero.R;

public class GameTaskDetailGuideDialog extends AttachPopupView {
    private Context context;
    private String htmlContent;

    public GameTaskDetailGuideDialog(Context context, String htmlContent) {
        super(context);
        this.context = context;
        this.htmlContent = htmlContent;
    }



    /**
     * Some settings are written twice, and the later call wins: network images end up unblocked,
     * and the layout algorithm ends up SINGLE_COLUMN.
     */
    private void setWebSetting(WebView web_return) {

        WebSettings webSettings = web_return.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //支持Js
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //这里设置字体大小
        webSettings.setTextZoom(150);
        //阻止加载图片
        webSettings.setBlockNetworkImage(true);
        //支持文件载入
        webSettings.setAllowFileAccess(true);
        //保存表单信息
        webSettings.setSaveFormData(true);
        //支持地理位置
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //设置编码类型
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置适应屏幕自适应方式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web_return.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load clicked links itself instead of handing
                // them to another app.
                return false;
            }
        });
        web_return.setWebChromeClient(new WebChromeClient());
        // Mixed http and https content is allowed only above LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            web_return.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        web_return.getSettings().setBlockNetworkImage(false);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled for this WebView in addition to the global cookie
        // acceptance above.
        cookieManager.setAcceptThirdPartyCookies(web_return, true);

    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_game_guide;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView newTask=findViewById(R.id.tv_guide);
        WebView web_guide=findViewById(R.id.web_guide);
        setWebSetting(web_guide);
        // With a null base URL, the page's base is about:blank, so relative links in htmlContent
        // have nothing to resolve against.
        web_guide.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);

    }

}
