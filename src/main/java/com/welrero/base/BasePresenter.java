package com.welrero.base;

import com.welrero.api.ApiClient;
import com.welrero.api.ApiService;
import com.welrero.application.AppConfig;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.UserInfo;
import com.welrero.utils.DeviceInfoUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the API clients. Requests run on the io scheduler, answer on the main thread
 * and are kept until cancelled, so a closed screen gets no late callbacks.
 */
public class BasePresenter<V extends MvpView> {

    protected V baseView;
    protected ApiService api = ApiClient.getInstance().getApi();
    protected ApiService wxlogin_api = ApiClient.getUrlInstance().getUrlApi();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V view) {
        this.baseView = view;
    }

    protected <T> void addDisposable(Flowable<T> flowable, ApiSubscriber<T> subscriber) {
        compositeDisposable.add(flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    /**
     * A fresh map of the keys every request carries. A value the device cannot give is sent empty,
     * since Retrofit rejects null values.
     */
    protected Map<String, String> getMap() {
        Map<String, String> map = new HashMap<>();
        map.put("api_token", UserInfo.gett());
        map.put("meid", AppConfig.getDeviceId());
        map.put("device", AppConfig.getPrimaryImei());
        map.put("device2", AppConfig.getSecondaryImei());
        map.put("platform", "android");
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("system", DeviceInfoUtils.getAndroidVersion());
        map.put("version", DeviceInfoUtils.getAppVersionName());
        map.put("mobile_model", DeviceInfoUtils.getDeviceModel());
        map.put("ip", DeviceInfoUtils.getLocalIpAddress(MyApplication.getInstance().getAppContext()));
        map.put("wifiname", DeviceInfoUtils.getNetworkDescription());
        map.put("packages", DeviceInfoUtils.getUserPackageNames());
        map.put("channel", DeviceInfoUtils.getUmengChannel());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                entry.setValue("");
            }
        }
        return map;
    }

    /**
     * Cancels the running requests; the view stays attached for later ones.
     */
    public void cancelDisposable() {
        compositeDisposable.clear();
    }

    public void detachView() {
        cancelDisposable();
        baseView = null;
    }
}
