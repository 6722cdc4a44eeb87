/*
 * Most methods carry results into the screen. The four getters read its state back out: task id,
 * rule id, success image URL and picked local image paths. The submit, cancel-by-reason and
 * download methods take their arguments from outside rather than reporting results.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.AliyunOssBean;
import com.welrero.mvp.model.DoubleCardBean;
import com.welrero.mvp.model.ScreenshotDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Screenshot task detail. Besides the presenter's answers it serves the coupon and cancel dialogs,
 * which call back into it.
 */
public interface ScreenshotDetailView extends MvpView, LoadStateListener {

    void showDataDetail(ScreenshotDetailBean bean);

    void uploadSuccess();

    void showTaskSuccess(String reward);

    void showCancelType(List<String> types);

    void showRobFaild(String msg);

    void showRobSuccess();

    void showCancelSuccess();

    void showHasDownSuccess();

    void showIsDownSuccess();

    void showSuccess();

    void showDoubleCard(DoubleCardBean bean);

    void showDoubleCardDialog(String type);

    void downloadSuccess();

    void showAliOssBean(AliyunOssBean bean);

    void showTaskNoTime();

    void showCancelTaskByReason(int id, String content);

    /**
     * Only submitDaily and submitCommon also carry the reward; submitScreenshot gets just the
     * coupon ids.
     */
    void submitScreenshot(String userCouponId, String couponId);

    void submitDaily(String userCouponId, String couponId, String reward);

    void submitCommon(String userCouponId, String couponId, String reward);

    void startDownload(String url);

    void updataSubmitBtnText();

    String getId();

    String getRuleid();

    String getSuccessImageUrl();

    /**
     * Returns an ArrayList, not a List, so callers may rely on that concrete type.
     */
    ArrayList<String> getLocalImagePaths();
}
