/*
 * Loads the web game list and passes it straight to the view. On error the view gets
 * onLoadFailure.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.WebGameListBean;
import com.welrero.mvp.view.WebGameListView;

import java.util.List;

public class WebGameListPresenter extends BasePresenter<WebGameListView> {
    public WebGameListPresenter(WebGameListView webGameListView) {
        super(webGameListView);
    }

    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        // This call takes no getMap() parameters.
        addDisposable(api.getWebGameList(), new ApiSubscriber<List<WebGameListBean>>(baseView) {
            @Override
            public void onError(String message) {
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(List<WebGameListBean> webGameListBean) {
                baseView.showData(webGameListBean);
                // onLoadSuccess runs even while loading more, although onLoadStart above is
                // skipped in that case.
                baseView.onLoadSuccess();
            }
        });
    }
}
