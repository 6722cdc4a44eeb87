/*
 * Loads the screenshot ranking from one endpoint, either by page number or by a specific id, and
 * reports the result to the view. Both methods share one error rule: a message containing 未找到活动
 * counts as a successful load with no data; anything else is a failure.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.ScreenshotRankBean;
import com.welrero.mvp.view.ScreenshotRankView;

import java.util.Map;

public class ScreenshotRankPresenter extends BasePresenter<ScreenshotRankView> {
    public ScreenshotRankPresenter(ScreenshotRankView screenshotRankView) {
        super(screenshotRankView);
    }
    /**
     * page is sent as its decimal string, so 2 becomes "2". onLoadStart is skipped while loading
     * more, but onLoadSuccess below is called either way.
     */
    public void initData(int  page) {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Map<String, String> map = getMap();
        map.put("page",page+"");
        addDisposable(api.getScreenshotRank(map), new ApiSubscriber<ScreenshotRankBean>(baseView) {
            @Override
            public void onError(String message) {
                if (message.contains("未找到活动")){
                    baseView.onLoadSuccess();
                    // This case passes null to showData, so the view has to accept a null bean.
                    baseView.showData(null);
                }else {
                    baseView.onLoadFailure();
                }            }
            @Override
            public void onSuccess(ScreenshotRankBean bean) {
                baseView.onLoadSuccess();
                baseView.showData(bean);
            }
        });
    }
    /**
     * Same endpoint and callbacks as initData, but keyed by id instead of page.
     */
    public void initLastData(String id) {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Map<String, String> map = getMap();
        map.put("id",id);
        addDisposable(api.getScreenshotRank(map), new ApiSubscriber<ScreenshotRankBean>(baseView) {
            @Override
            public void onError(String message) {
                if (message.contains("未找到活动")){
                    baseView.onLoadSuccess();
                    baseView.showData(null);
                }else {
                    baseView.onLoadFailure();
                }
            }
            @Override
            public void onSuccess(ScreenshotRankBean bean) {
                baseView.onLoadSuccess();
                baseView.showData(bean);
            }
        });
    }
}
