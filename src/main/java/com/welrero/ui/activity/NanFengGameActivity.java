package com.welrero.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.util.TypeUtils;
import com.lxj.xpopup.XPopup;
import com.welrero.R;
import com.welrero.api.ApiService;
import com.welrero.application.AppConfig;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.NanFengCodeBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.view.WatchGameAdVideoView;
import com.welrero.utils.AppLog;
import com.welrero.utils.BannerAdLoader;
import com.welrero.utils.DeviceInfoUtils;
import com.welrero.utils.EventBusUtils;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.ToastUtils;
import com.welrero.widget.LoadingDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NanFengGameActivity extends AppCompatActivity implements WatchGameAdVideoView{

    private WebView webView;
    private FrameLayout container;
    public static NanFengGameActivity activeInstance;

    /**
     * 当前屏幕横竖标识
     * 0. 竖屏
     * 1. 横屏
     */
    private String landscapeFlag = "0";

    private int originalOrientation;
    private String callbackId;
    /**
     * 网页历史记录长度，由H5通过setHistoryLength设置
     */
    private int historyLength = 1;

    /**
     * 游戏状态
     * true  在游戏中
     * false  不在游戏中
     */
    private boolean inGame = false;

    private LoadingDialog loadingDialog;
    private long lastBackPressTime; // 上次按返回键的时间

    //js调android方式一
    class NativeBridge{

        @JavascriptInterface
        public void callNative(String callId,String functionName,String argsJson){
            try{
                JSONArray ja = JSON.parseArray(argsJson);
                System.out.println("调用本地方法："+functionName);
                switch(functionName){
                    case "playAd": {
                        int adType = TypeUtils.castToInt(ja.get(0));
                        // Only one ad callback is kept. A later playAd replaces it, and
                        // watchVideoSuccess/Failure answer the latest callId.
                        callbackId = callId;
                        AppLog.logDebug("playAdType:" + adType);
                        // Outside a game no event is posted and no reply is sent for this callId.
                        if (inGame) {
                            EventBusUtils.post(new NanFengCodeBean(adType));
                        }

                        break;
                    }
                    case "setLandscape": {
                        // Only "1" (string or number) selects landscape. Any other value restores
                        // originalOrientation, which onCreate captured after forcing portrait.
                        Object level = ja.get(0);
                        if ("1".equals(String.valueOf(level))) {
                            // 设置横屏
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            // 设置竖屏
                            setRequestedOrientation(originalOrientation);
                        }
                        // The raw value is stored and later handed to showGameAd as the
                        // orientation flag.
                        landscapeFlag = String.valueOf(level);
                        dispatchToJs(callId,"设置屏幕成功");
                        break;
                    }
                    case "setInGame": {
                        int inGame = TypeUtils.castToInt(ja.get(0));
                        NanFengGameActivity.this.inGame = (inGame == 1);
                        dispatchToJs(callId,"设置游戏状态成功");
                        break;
                    }
                    case "setHistoryLength": {
                        int length = TypeUtils.castToInt(ja.get(0));
                        AppLog.logDebug("length:" + length);
                        // No reply is sent for this call.
                        historyLength = length;
                        break;
                    }
                    case "checkAd": {
                        int adType  = TypeUtils.castToInt(ja.get(0));
                        dispatchToJs(callId,true);// 始终返回广告可用
                        break;
                    }
                    default:
                        showAlert("不支持的接口："+functionName);break;

                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }


    public static String readAssetText(Context context,String assetName)
    {
        BufferedReader reader = null;
        String line;
        StringBuilder str = new StringBuilder();
        InputStream is = null;
        try
        {
            is = context.getAssets().open(assetName);
            reader = new BufferedReader(new InputStreamReader(is));
            while (true)
            {
                line = reader.readLine();
                // Whole-line // comments are dropped and the rest is joined without newlines. The
                // script must therefore end statements explicitly and must not use trailing //
                // comments, which would swallow the following lines.
                if (line != null && !line.matches("^\\s*//.*"))
                {
                    str.append(line);
                }
                if (line == null)
                {
                    break;
                }
            }
            reader.close();
            return str.toString();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            if (is != null){
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        // null on any read failure. injectScript would then load "javascript:null".
        return null;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NanFengGameActivity.class);
        // Needed when started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void confirmJsResult(JsResult result,DialogInterface di, int i) {
        if (result != null) {
            result.confirm();
        }
    }

    public static void injectScript(WebView view,String scriptFile)
    {
        String methodString = readAssetText(view.getContext(), scriptFile);
        view.loadUrl("javascript:" + methodString);
    }
    static void showAlert(String message) {
        showAlertWithResult(message, null);
    }

    /**
     * Uses the static activeInstance as the dialog context, so an instance must have been created
     * first. The dialog cannot be cancelled. OK confirms the JsResult when one is given.
     */
    static void showAlertWithResult(String message, final JsResult result) {
        DialogInterface.OnClickListener onClickListener = (di, i) -> confirmJsResult(result, di, i);

        AlertDialog.Builder builder = new AlertDialog.Builder(activeInstance)
                .setTitle("提示")
                .setMessage(message);
        builder.setPositiveButton("ok", onClickListener);
        builder.setCancelable(false);
        builder.create();
        builder.show();
    }

    private void showExitDialog(String msg) {
        new XPopup.Builder(this)
                .asConfirm("提示",
                        msg,
                        "取消",
                        "确定", () -> {
                            NanFengGameActivity.this.finish();
                        }, null, false).show();
    }



    private void initWebView() {
        //开启JavaScript支持
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // 根据WebView大小增强页面列容
        webView.getSettings().setUseWideViewPort(true);

        // 设置此属性，使页面加载时适合手机屏幕。
        webView.getSettings().setLoadWithOverviewMode(true);

        // 将Java函数暴露给Js脚本调用
        // 注意：Android 4.2要加上@JavascriptInterface
        webView.addJavascriptInterface(new NativeBridge(), "gameBridge_core");
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Re-injected after every page load, since each navigation clears earlier injected
                // scripts.
                injectScript(webView,"WebViewJavascriptBridge-mix.js");
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (Build.VERSION.SDK_INT >= 8) {
                    String message = consoleMessage.message();
                    AppLog.logDebug(message);
                }
                // Returning true consumes the message after logging.
                return true;
            }

            // Page alerts are shown as toasts instead of dialogs.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                ToastUtils.show(message);
                result.confirm();
                return true;
            }
        });
    }
    private void requestGameUrl() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.getInstance().getBaseUrl())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.getWebGameNfIndex(buildRequestParams()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only code "0" loads the returned data as the game URL. Request failures and
                // other codes leave the WebView empty.
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject( response.body().string());
                        if (object.getString("code").equals("0")) {
                            String data = object.getString("data");
                            AppLog.logDebug(data);
                            webView.loadUrl(data);
                        }
                    } catch ( IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * The replies are sent as one JSON array string, e.g. dispatchToJs(id, true) passes '[true]'
     * and watchVideoSuccess passes '[1000]'. The call is posted to the UI thread because bridge
     * methods run off it and WebView must be touched on the UI thread. The catch only covers the
     * posting; errors inside run() are not caught here.
     */
    void dispatchToJs(String callbackId, Object... rsp) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String data = toJsStringLiteral(callbackId) + ", " + toJsStringLiteral(JSON.toJSONString(rsp));
                    webView.loadUrl("javascript:gameBridge.dispatchMessageFromNative(" + data + ")");
                }
            });
        } catch (Exception e) {
            showAlert(e.getMessage());
            e.printStackTrace();
        }
    }
    private static String toJsStringLiteral(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 2);
        sb.append('\'');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c < 0x20 || c == '%' || c == '<' || c == '>'
                    || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        sb.append('\'');
        return sb.toString();
    }
    public Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("api_token", UserInfo.gett());
        params.put("meid", AppConfig.getDeviceId());
        params.put("device", AppConfig.getPrimaryImei());
        params.put("device2", AppConfig.getSecondaryImei());
        params.put("platform", "android");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("system", DeviceInfoUtils.getAndroidVersion());
        params.put("version", DeviceInfoUtils.getAppVersionName());
        params.put("mobile_model", DeviceInfoUtils.getDeviceModel());
        params.put("ip", DeviceInfoUtils.getLocalIpAddress(MyApplication.getInstance().getAppContext()));
        params.put("wifiname", DeviceInfoUtils.getNetworkDescription());
        params.put("packages", DeviceInfoUtils.getUserPackageNames());
        params.put("channel", DeviceInfoUtils.getUmengChannel());
        return params;
    }
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced before reading it back, so originalOrientation is always the portrait
        // setting.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        originalOrientation = getRequestedOrientation();
        setContentView(R.layout.activity_nan_feng_game);
        EventBusUtils.register(this);
        // Set before the WebView can call into the bridge, because showAlert depends on it.
        activeInstance = this;
        webView = findViewById(R.id.webView);
        container = findViewById(R.id.flContainer);
        initWebView();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(this);
        requestGameUrl();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (activeInstance == this) {
            activeInstance = null;
        }
        webView.destroy();
        BannerAdLoader.getInstance().destroyBannerAd();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDownloadFinished() {

    }
    /**
     * Delivered on the main thread because playAd posts the event from the bridge thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NanFengCodeBean event) {
        if (event == null) {
            return;
        }

        BannerAdLoader.getInstance().showGameAd(this, this, event.getCode(), landscapeFlag, container);

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // With a history length of 1 or less, Back always asks to exit.
            if (historyLength > 1) {
                if (inGame) {
                    // 游戏内按返回键：再按一次后通知页面返回
                    if (webView.canGoBack()) {
                        // In a game, the first press only warns. A second press within 2000 ms
                        // asks the page to go back through window.h5GoBack.
                        if (System.currentTimeMillis() - lastBackPressTime > 2000) { // 检查时间间隔
                            Toast.makeText(this, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
                            lastBackPressTime = System.currentTimeMillis(); // 更新上次按返回键的时间
                            return true; // 拦截返回键，不进行退出操作
                        } else {
                            webView.loadUrl("javascript: window.h5GoBack && window.h5GoBack()");
                        }
                    }
                    // Also reached when the WebView cannot go back. The game flag is then cleared
                    // and Back is consumed without the exit dialog.
                    inGame = false;
                    return true;
                } else {
                    if (webView.canGoBack()) {
                        // Navigation is left to the page; the WebView's own goBack is not used.
                        webView.loadUrl("javascript: window.h5GoBack && window.h5GoBack()");
                        return true;
                    }
                }
            }
            showExitDialog("确认退出？");
            return true;

        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void watchVideoSuccess() {
        dispatchToJs(callbackId, 1000);
    }

    @Override
    public void watchVideoFailure() {
        dispatchToJs(callbackId, 1001);
    }
}
