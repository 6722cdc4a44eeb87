/*
 * Serves a scratch-card screen. initData loads the card data through the load-state callbacks,
 * getReward claims a reward for a banner_id, and getDoubleReward claims a doubled reward for a
 * log_id. Both claim calls deliver a LuckyScratchRewardBean to separate view callbacks and drop
 * errors, so the view hears nothing when a claim fails.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.LuckyScratchBean;
import com.welrero.mvp.model.LuckyScratchRewardBean;
import com.welrero.mvp.view.LuckyScratchView;

import java.util.Map;

import io.reactivex.Flowable;

public class LuckyScratchPresenter extends BasePresenter<LuckyScratchView> {

    public LuckyScratchPresenter(LuckyScratchView view) {
        super(view);
    }

    public void getDoubleReward(String log_id) {
        Map<String, String> map = getMap();
        map.put("log_id", log_id);
        Flowable<LuckyScratchRewardBean> flowable = api.getLuckyScratchDoubleReward(map);
        ApiSubscriber<LuckyScratchRewardBean> subscriber = new ApiSubscriber<LuckyScratchRewardBean>(baseView) {
            @Override
            public void onSuccess(LuckyScratchRewardBean data) {
                // rewardDoubleSuccess is distinct from getReward's rewardSuccess, letting the view
                // treat a doubled claim apart from a plain one.
                baseView.rewardDoubleSuccess(data);
            }

            @Override
            public void onError(String msg) {

            }
        };
        addDisposable(flowable, subscriber);
    }

    public void getReward(String banner_id) {
        Map<String, String> map = getMap();
        map.put("banner_id", banner_id);
        Flowable<LuckyScratchRewardBean> flowable = api.getLuckyScratchReward(map);
        ApiSubscriber<LuckyScratchRewardBean> subscriber = new ApiSubscriber<LuckyScratchRewardBean>(baseView) {
            @Override
            public void onSuccess(LuckyScratchRewardBean data) {
                baseView.rewardSuccess(data);
            }

            @Override
            public void onError(String msg) {

            }
        };
        addDisposable(flowable, subscriber);
    }

    public void initData() {
        // Only a fresh load calls onLoadStart; the completion callbacks below run in either case.
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        // getMap() is sent unchanged, with no extra parameters.
        Flowable<LuckyScratchBean> flowable = api.getLuckyScratchData(getMap());
        ApiSubscriber<LuckyScratchBean> subscriber = new ApiSubscriber<LuckyScratchBean>(baseView) {
            @Override
            public void onSuccess(LuckyScratchBean data) {
                baseView.onLoadSuccess();
                baseView.showData(data);
            }

            @Override
            public void onError(String msg) {
                baseView.onLoadFailure();
            }
        };
        addDisposable(flowable, subscriber);
    }
}
