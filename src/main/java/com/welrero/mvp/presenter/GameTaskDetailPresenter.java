/*
 * Drives a task detail screen. initData loads the task together with its rank-reward and
 * member-rank lists, and the other methods each post one action and route the result to at most
 * one view callback. Only initData uses the load-state callbacks, and only getReward brackets its
 * request with showLoading and hideLoading. appInstall, adInstall and openTask ignore both
 * outcomes, and isDownTask and getDoubleCard ignore errors.
 */
package com.welrero.mvp.presenter;

import android.text.TextUtils;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.DoubleCardBean;
import com.welrero.mvp.model.GameTaskDetailBean;
import com.welrero.mvp.view.GameTaskDetailView;

import java.util.Map;

public class GameTaskDetailPresenter extends BasePresenter<GameTaskDetailView> {

    public GameTaskDetailPresenter(GameTaskDetailView view) {
        super(view);
    }


    public void initData(String id) {
        if (!baseView.isLoadingMore()){
            baseView.onLoadStart();
        }
        Map<String,String> map = getMap();
        map.put("id",id);
        addDisposable(api.getGameTaskDetail(map), new ApiSubscriber<GameTaskDetailBean>(baseView) {
            @Override
            public void onSuccess(GameTaskDetailBean bean) {
                // The task model, reward list and rank list all come from the same bean. They are
                // set before onLoadSuccess, so the view has its data when the success state
                // appears.
                baseView.showTaskModel(bean);
                ((GameTaskDetailView)baseView).setRankRewardList(bean.rank_task);
                ((GameTaskDetailView)baseView).setRankInfoList(bean.rank_member_info);
                if (!baseView.isLoadingMore()){
                    baseView.onLoadSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                // Failure calls onLoadFailure even during load-more, then hands the raw server
                // message to showGameDetailError.
                baseView.onLoadFailure();
                baseView.showGameDetailError(msg);
            }
        });
    }

    /**
     * reward is not sent to the server; it is passed back unchanged to showGetRewardSuccess.
     * TextUtils.isEmpty covers both null and "", so a missing coupon id leaves its key out instead
     * of sending an empty value.
     */
    public void getReward(String id, String cpl_id, String type, String account_name, String user_coupon_id, String coupon_id, final String reward){
        baseView.showLoading();
        Map<String,String> map = getMap();
        map.put("id",id);
        map.put("cpl_id",cpl_id);
        map.put("type",type);
        map.put("account_name",account_name);
        if (!TextUtils.isEmpty(user_coupon_id)){
            map.put("user_coupon_id",user_coupon_id);
        }
        if (!TextUtils.isEmpty(coupon_id)){
            map.put("coupon_id",coupon_id);
        }
        addDisposable(api.getGameReward(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onSuccess(Boolean bean) {
                baseView.showGetRewardSuccess(reward);
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                // An error only hides the indicator; the message is not shown to the user.
                baseView.hideLoading();
            }
        });
    }

    public void getDoubleCard(String ad_id,String cpl_id){
        Map<String,String> map = getMap();
        // Page 1 with perPage 1000 asks for the whole card list in one response.
        map.put("page","1");
        map.put("perPage","1000");
        map.put("ad_id",ad_id);
        map.put("cpl_id",cpl_id);
        addDisposable(api.getDoubleCardList(map), new ApiSubscriber<DoubleCardBean>(baseView){

            @Override
            public void onSuccess(DoubleCardBean doubleCardBeans) {
                baseView.showDoubleCard(doubleCardBeans);
            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    //提交安装
    public void appInstall(String name,String package_name){
        Map<String,String> map = getMap();
        map.put("name",name);
        map.put("package_name",package_name);
        // The install report is fire-and-forget; neither outcome reaches the view.
        addDisposable(api.reportAppInstall(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onSuccess(Boolean bean) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void adInstall(String ad_id){
        Map<String,String> map = getMap();
        map.put("ad_id",ad_id);
        addDisposable(api.reportAdInstall(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onSuccess(Boolean bean) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    //上报任务
    public void openTask(String ad_id){
        Map<String, String> map = getMap();
        map.put("ad_id", ad_id);
        addDisposable(api.reportOpenTask(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onSuccess(Boolean success) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    //判断是否是可执行任务
    public void isDownTask(String ad_id){
        Map<String, String> map = getMap();
        map.put("ad_id", ad_id);
        addDisposable(api.checkDownTask(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onSuccess(Boolean success) {
                // Only a success notifies the view; an error leaves it without any callback.
                baseView.showIsDownSuccess();
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    public void robGameTask(String id){
        Map<String,String> map = getMap();
        map.put("id",id);
        addDisposable(api.robGameTask(map), new ApiSubscriber<Boolean>(baseView) {
            @Override
            public void onSuccess(Boolean bean) {
                baseView.showRobSuccess();
            }

            @Override
            public void onError(String msg) {
                // The server's failure message is passed straight to showRobFaild.
                baseView.showRobFaild(msg);
            }
        });
    }
}
