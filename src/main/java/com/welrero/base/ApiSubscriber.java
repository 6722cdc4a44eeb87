package com.welrero.base;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Delivers one API result to onSuccess, or a message to onError: the server's message for an
 * ApiException, a network message for anything else. With showLoading the view's progress dialog
 * is shown on subscribe and hidden when the call ends either way.
 */
public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    private final MvpView view;
    private final boolean showLoading;

    public ApiSubscriber(MvpView view) {
        this(view, false);
    }

    public ApiSubscriber(MvpView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T data);

    public abstract void onError(String message);

    @Override
    protected void onStart() {
        if (showLoading && view != null) {
            view.showLoading();
        }
        super.onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (e instanceof ApiException) {
            onError(e.getMessage());
        } else {
            e.printStackTrace();
            onError("网络连接失败，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (showLoading && view != null) {
            view.hideLoading();
        }
    }
}
