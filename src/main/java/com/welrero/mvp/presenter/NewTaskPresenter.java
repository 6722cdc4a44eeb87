/*
 * Loads the links of a task list with a completion count, and reports browse, claim and link
 * actions on ads keyed by ad_id. The load path uses isLoadingMore to pair its start and success
 * states. The action methods ignore failures and call a single view callback on success.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.NewTaskLinkBean;
import com.welrero.mvp.view.NewTaskView;

import java.util.Map;

public class NewTaskPresenter extends BasePresenter<NewTaskView> {

    public NewTaskPresenter(NewTaskView baseView) {
        super(baseView);
    }

    public void initData(boolean isBack) {// 请求 新手任务 link
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        // isBack chooses between two endpoints that share the response type and the callback, so
        // the view handles both lists the same way.
        addDisposable(isBack ? api.getBackNewTaskLinks(getMap()) : api.getNewTaskLinks(getMap()), new ApiSubscriber<NewTaskLinkBean>(baseView) {
            @Override
            public void onError(String responseThrowable) {
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(NewTaskLinkBean newTaskLinkBean) {
                int progress = 0;
                // finished arrives as a string. A null or non-numeric value such as "abc" throws
                // NumberFormatException, which is caught and leaves progress at 0 instead of
                // failing the load; "4" gives 4.
                try {
                    progress = Integer.parseInt(newTaskLinkBean.finished);
                } catch (NumberFormatException ignored) { }
                baseView.showData(newTaskLinkBean.links, progress);
                // The view gets its data before the load state ends, and only when it is not
                // loading more.
                if (!baseView.isLoadingMore())
                    baseView.onLoadSuccess();
            }
        });
    }

    public void browseAd(String ad_id) {

        Map<String, String> map = getMap();
        map.put("ad_id", ad_id);

        addDisposable(api.browseAd(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(Boolean bool) {

                baseView.showBrowseSuccess();
            }
        });
    }

    public void robAd(String ad_id, boolean isTwo) {
        Map<String, String> map = getMap();
        map.put("ad_id", ad_id);
        // type=1 is added only when isTwo is true; otherwise the key is left out rather than sent
        // as 0.
        if (isTwo) {
            map.put("type", "1");
        }
        addDisposable(api.robTask(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // robAd reports through the same showBrowseSuccess callback as browseAd, so the
                // view cannot tell the two apart from the callback alone.
                baseView.showBrowseSuccess();
            }
        });
    }

    public void linkAd(String ad_id, boolean isRecommend) {
        Map<String, String> map = getMap();
        map.put("ad_id", ad_id);
        // isRecommend chooses finishLink over linkAd; both endpoints report through
        // showLinkSuccess.
        addDisposable(isRecommend ? api.finishLink(map) : api.linkAd(map), new ApiSubscriber<Boolean>(baseView, true) {
            @Override
            public void onError(String responseThrowable) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                baseView.showLinkSuccess();
            }
        });
    }
}
