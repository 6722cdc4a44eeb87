/*
 * Feeds one list view from two endpoints: the full screenshot task list, and the user's own tasks
 * paged ten at a time. Both pass a list and a total count to setData. Both treat the server
 * message 内容为空 as a successful empty load, giving the view a new empty list with count 0. Any
 * other error becomes onLoadFailure.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.MyScreenshotBean;
import com.welrero.mvp.model.ScreenshotBean;
import com.welrero.mvp.view.ScreenshotListView;

import java.util.ArrayList;
import java.util.Map;

public class ScreenshotTaskPresenter extends BasePresenter<ScreenshotListView> {
    public ScreenshotTaskPresenter(ScreenshotListView screenshotListView) {
        super(screenshotListView);
    }

    /**
     * This endpoint returns no total, so setData always gets count 0 from this method.
     */
    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        addDisposable(api.getScreenshotTasks(getMap()), new ApiSubscriber<ScreenshotBean>(baseView) {
            @Override
            public void onError(String message) {
                if (message.equals("内容为空")) {
                    baseView.setData(new ArrayList<>(), 0);
                    if (!baseView.isLoadingMore()) {
                        baseView.onLoadSuccess();
                    }
                } else {
                    baseView.onLoadFailure();
                }
            }
            @Override
            public void onSuccess(ScreenshotBean screenshotBean) {
                baseView.setData(screenshotBean.task_list, 0);
                if (!baseView.isLoadingMore()) {
                    baseView.onLoadSuccess();
                }
            }
        });
    }
    /**
     * page is passed through exactly as given, while pagesize is fixed at 10.
     */
    public void initMyData(String page) {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Map<String, String> map = getMap();
        map.put("page", page);
        map.put("pagesize", "10");
        addDisposable(api.getMyScreenshotTasks(map), new ApiSubscriber<MyScreenshotBean>(baseView) {
            @Override
            public void onError(String message) {
                if (message.equals("内容为空")) {
                    baseView.setData(new ArrayList<>(), 0);
                    if (!baseView.isLoadingMore()) {
                        baseView.onLoadSuccess();
                    }
                } else {
                    baseView.onLoadFailure();
                }
            }

            @Override
            public void onSuccess(MyScreenshotBean myScreenshotBean) {
                // total arrives as a string and is parsed with a fallback of 0. For example, "37"
                // gives 37, while "", null or "abc" throw NumberFormatException and leave count at
                // 0.
                int count = 0;
                try {
                    count = Integer.parseInt(myScreenshotBean.total);
                } catch (NumberFormatException e) {
                }
                baseView.setData(myScreenshotBean.lists, count);
                if (!baseView.isLoadingMore()) {
                    baseView.onLoadSuccess();
                }
            }
        });
    }
}
