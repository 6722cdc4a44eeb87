/*
 * Loads the secret book list in one unpaged request and hands the whole bean to getDataSuccess.
 * onLoadStart and onLoadSuccess are skipped while the view is loading more. Every error, whatever
 * its message, goes straight to onLoadFailure, with no empty-content case.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.SecretBookListBean;
import com.welrero.mvp.view.SecretBookView;

public class SecretBookPresenter extends BasePresenter<SecretBookView> {
    public SecretBookPresenter(SecretBookView secretBookView) {
        super(secretBookView);
    }

    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        addDisposable(api.getSecretBooks(getMap()), new ApiSubscriber<SecretBookListBean>(baseView) {
            @Override
            public void onError(String message) {
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(SecretBookListBean secretBookListBean) {
                baseView.getDataSuccess(secretBookListBean);
                if (!baseView.isLoadingMore()) {
                    baseView.onLoadSuccess();
                }
            }
        });
    }
}
