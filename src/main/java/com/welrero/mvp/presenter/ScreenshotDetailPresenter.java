/*
 * Drives the screenshot-task detail screen. Each public method builds a request map from getMap()
 * and adds its own fields. It then hands the api call and an ApiSubscriber to addDisposable, whose
 * callbacks report back to the view. Task actions come in two variants: one keyed by task id
 * ("id") and one by daily id ("daily_id"), each on its own endpoint. Submit calls bracket the
 * request with showLoading18 and hideLoading3, hiding on both success and error so the indicator
 * does not stay up. Many reporting calls have empty onError bodies, so the view hears only about
 * their successes.
 */
package com.welrero.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.AliyunOssBean;
import com.welrero.mvp.model.DoubleCardBean;
import com.welrero.mvp.model.ScreenshotDetailBean;
import com.welrero.mvp.view.ScreenshotDetailView;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenshotDetailPresenter extends BasePresenter<ScreenshotDetailView> {
    public ScreenshotDetailPresenter(ScreenshotDetailView screenshotDetailView) {
        super(screenshotDetailView);
    }

    /**
     * Loads the detail for one task id. The start and success hooks are skipped while the view
     * reports it is loading more, so a paging refresh does not reset the full-screen load state.
     * Errors go to onLoadFailure either way.
     */
    public void initData(String id) {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Map<String, String> map = getMap();
        map.put("id", id);
        addDisposable(api.getScreenshotDetail(map), new ApiSubscriber<ScreenshotDetailBean>(baseView) {
            @Override
            public void onError(String message) {
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(ScreenshotDetailBean screenshotDetailBean) {
                // The bean reaches the view before the load is marked successful.
                baseView.showDataDetail(screenshotDetailBean);
                if (!baseView.isLoadingMore()) {
                    baseView.onLoadSuccess();
                }
            }
        });
    }
    /**
     * Submits the uploaded screenshot's image URL for a task under the given rule. extValue and
     * keysList are paired by index: extValue.get(i) is stored under keysList.get(i).key, so
     * keysList needs at least as many entries as extValue.
     */
    public void submitScreenshot(String taskId, String ruleId,List<String > extValue ,List<ScreenshotDetailBean.extra_keys> keysList, String imageUrl, String userCouponId, String couponId){
        baseView.showLoading18();
        Map<String, String> map = getMap();
        map.put("id", taskId);
        map.put("image", imageUrl);
        map.put("rule_id", ruleId);
        // TextUtils.isEmpty is true for both null and "", so a missing coupon leaves the key out
        // of the request instead of sending an empty value.
        if (!TextUtils.isEmpty(userCouponId))
            map.put("user_coupon_id", userCouponId);
        if (!TextUtils.isEmpty(couponId))
            map.put("coupon_id", couponId);
        // With a null or empty extValue, no extra_keys parameter is sent at all. Example: keys qq
        // and phone with values 123 and 456 give extra_keys {"qq":"123","phone":"456"}. A repeated
        // key keeps only the later value, because JSONObject.put replaces an existing entry.
        if (!(extValue==null||extValue.size() == 0)){
            JSONObject jsonObj=new JSONObject();
            for (int i = 0; i <extValue.size() ; i++) {
                try {
                    // A pair whose put throws JSONException is only logged, and the loop carries
                    // on with the remaining pairs.
                    jsonObj.put(keysList.get(i).key,extValue.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            map.put("extra_keys",jsonObj.toString());
        }
        addDisposable(api.submitScreenshot(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onError(String message) {
                // On error only the indicator is cleared; uploadSuccess is not called, so the view
                // gets no success signal.
                baseView.hideLoading3();
            }

            @Override
            public void onSuccess(Boolean isSUcess) {
                baseView.uploadSuccess();
                baseView.hideLoading3();
            }
        });
    }
    /**
     * Completes a task without an image. reward is never sent to the server; it is only handed to
     * showTaskSuccess once the call succeeds.
     */
    public void submitTask(String taskId, String ruleId, String userCouponId, String couponId,String reward){
        baseView.showLoading18();
        Map<String, String> map = getMap();
        map.put("id", taskId);
        map.put("rule_id", ruleId);
        if (!TextUtils.isEmpty(userCouponId))
            map.put("user_coupon_id", userCouponId);
        if (!TextUtils.isEmpty(couponId))
            map.put("coupon_id", couponId);
        addDisposable(api.submitTask(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onError(String message) {
                baseView.hideLoading3();
            }

            @Override
            public void onSuccess(Boolean isSUcess) {
                baseView.showTaskSuccess(reward);
                baseView.hideLoading3();
            }
        });
    }
    /**
     * Same flow as submitTask, but the task is identified by daily_id alone, with no id or rule_id
     * parameter.
     */
    public void submitTaskByDailyId(String dailyId, String userCouponId, String couponId,String reward){
        baseView.showLoading18();
        Map<String, String> map = getMap();
        map.put("daily_id", dailyId);
        if (!TextUtils.isEmpty(userCouponId))
            map.put("user_coupon_id", userCouponId);
        if (!TextUtils.isEmpty(couponId))
            map.put("coupon_id", couponId);
        addDisposable(api.submitTaskByDailyId(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onError(String message) {
                baseView.hideLoading3();
            }

            @Override
            public void onSuccess(Boolean isSUcess) {
                baseView.showTaskSuccess(reward);
                baseView.hideLoading3();
            }
        });
    }
    /**
     * Lets callers outside the request methods use the same show/hide pair that the submit calls
     * use.
     */
    public void showLoading() {
        baseView.showLoading18();
    }

    public void hideLoading() {
        baseView.hideLoading3();
    }

    public void cancelType() {//获取取消类型
        // Errors are ignored, so the view's cancel-type list is updated only when the request
        // succeeds.
        addDisposable(api.getCancelTypes(getMap()), new ApiSubscriber<List<String>>(baseView) {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onSuccess(List<String> list) {
                baseView.showCancelType(list);
            }
        });
    }
    /**
     * Claims a task by id and passes the server message to showRobFaild on failure. Here
     * ApiSubscriber is built with a second argument of true, as in the other claim and cancel
     * calls.
     */
    public void robScreenshotTask(String taskId) {
        Map<String, String> map = getMap();
        map.put("id", taskId);
        addDisposable(api.robScreenshotTask(map), new ApiSubscriber<Boolean>(baseView,true) {
            @Override
            public void onError(String message) {
                baseView.showRobFaild(message);
            }

            @Override
            public void onSuccess(Boolean isSuccess) {
                baseView.showRobSuccess();
            }
        });
    }
    /**
     * Daily-id variant of the claim. Unlike robScreenshotTask, its errors are dropped, so the view
     * hears nothing when the claim fails.
     */
    public void robScreenshotTaskbyDailyId(String id) {
        Map<String, String> map = getMap();
        map.put("daily_id", id);
        addDisposable(api.robScreenshotTaskByDailyId(map), new ApiSubscriber<Boolean>(baseView,true) {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean isSuccess) {
                baseView.showRobSuccess();
            }
        });
    }
    /**
     * Cancels a task, sending the chosen cancel type and the free-text reason with it.
     */
    public void cancelScreenshotTask( String id,String cancelType,String cancelReason) {//取消任务
        Map<String, String> map = getMap();
        map.put("id", id);
        map.put("cancel_type", cancelType);
        map.put("cancel_reason", cancelReason);
        addDisposable(api.cancelScreenshotTask(map), new ApiSubscriber<Boolean>(baseView,true) {
            @Override
            public void onError(String message) {
                // An error whose message is exactly 操作失败 is still reported to the view as a
                // successful cancel. Any other error, including a null message, is ignored.
                if (message!=null&&message.equals("操作失败")){
                    baseView.showCancelSuccess();
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                baseView.showCancelSuccess();
            }
        });
    }
    /**
     * Daily-id variant of the cancel. It sends no cancel type or reason, and handles errors the
     * same way as cancelScreenshotTask.
     */
    public void cancelScreenshotTaskbyDailyId( String id) {//取消任务
        Map<String, String> map = getMap();
        map.put("daily_id", id);
        addDisposable(api.cancelScreenshotTaskByDailyId(map), new ApiSubscriber<Boolean>(baseView,true) {
            @Override
            public void onError(String message) {
                if (message!=null&&message.equals("操作失败")){
                    baseView.showCancelSuccess();
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                baseView.showCancelSuccess();
            }
        });
    }
    /**
     * Reports, by ad id, that the app for this task is in progress in another app; only success
     * reaches the view.
     */
    public void appHasDownInOther(String ad_id){//其他APP正在进行此任务:
        Map<String, String> map = getMap();
        map.put("ad_id", ad_id);
        addDisposable(api.reportAppHasDownInOther(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                baseView.showHasDownSuccess();
            }
        });
    }
    /**
     * 判断是否已经下载过
     */
    public void isDownTask(String ad_id) {
        Map<String, String> map = getMap();
        map.put("ad_id", ad_id);
        // Checks by ad id whether this task's app was already downloaded.
        addDisposable(api.checkDownTask(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // The returned flag is only logged; showIsDownSuccess is called whether it is true
                // or false.
                Log.d("retrofit", "onSuccess_is_me_down：" + aBoolean);
                baseView.showIsDownSuccess();
            }
        });
    }

    /**
     * 统计打开
     */
    public void openTask(String ad_id) {
        Map<String, String> map = getMap();
        map.put("ad_id", ad_id);
        // Records an open of the ad's task; failures are silent.
        addDisposable(api.reportOpenTask(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                baseView.showSuccess();
            }
        });
    }
    /**
     * 显示双开卡弹窗
     */
    public void getDoubleCard(String id) {
        // Fetches the double-card list for an ad in a single request: page 1 with perPage 1000.
        Map<String, String> map = getMap();
        map.put("page","1");
        map.put("perPage","1000");
        map.put("ad_id",id);
        addDisposable(api.getDoubleCardList(map), new ApiSubscriber<DoubleCardBean>(baseView) {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(DoubleCardBean doubleCardBean) {
                baseView.showDoubleCard(doubleCardBean);
            }
        });
    }
    public void adInstall( String ad_id){//统计广告安装
        Map<String, String> map = getMap();
        map.put("ad_id", ad_id);
        // Records an ad install by ad id; success calls the shared showSuccess, and failures are
        // silent.
        addDisposable(api.reportAdInstall(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                baseView.showSuccess();
            }
        });
    }
    /**
     * Records an install by app name and package name rather than by ad id.
     */
    public void appInstall(String name, String packageName){//统计安装
        Map<String, String> map = getMap();
        map.put("name", name);
        map.put("package_name", packageName);
        addDisposable(api.reportAppInstall(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                baseView.showSuccess();
            }
        });
    }
    public void appInstallbyDailyId(String dailyId){//统计每日用户任务分发点击下载
        Map<String, String> map = getMap();
        map.put("daily_id", dailyId);
        // Records a download click by daily id. Success calls downloadSuccess rather than
        // showSuccess.
        addDisposable(api.appInstallByDailyId(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                baseView.downloadSuccess();
            }
        });
    }

    public void getAliOss(){//获取阿里云OSS配置
        // Fetches the Aliyun OSS settings and hands the bean to the view; errors are dropped, so
        // showAliOssBean is never called on failure.
        addDisposable(api.getAliyunOss(getMap()), new ApiSubscriber<AliyunOssBean>(baseView) {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(AliyunOssBean bean) {
                baseView.showAliOssBean(bean);
            }
        });
    }
}
