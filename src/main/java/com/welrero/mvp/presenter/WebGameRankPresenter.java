/*
 * Loads a web game's ranking for a given game and date, and claims the rank reward for a game.
 * Both calls show the loading indicator before the request and hide it in both callbacks, so a
 * failure does not leave it on screen.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.WebGameRankBean;
import com.welrero.mvp.view.WebGameRankView;

import java.util.Map;

public class WebGameRankPresenter extends BasePresenter<WebGameRankView> {

    public WebGameRankPresenter(WebGameRankView webGameRankView) {
        super(webGameRankView);
    }


    /**
     * month is sent under the key date. This method uses both the guarded full-screen load hooks
     * and the loading indicator. On either outcome the indicator is hidden before the load state
     * is finished.
     */
    public void initData(String gameId, String month) {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        baseView.showLoading18();
        Map<String, String> map = getMap();
        map.put("game_id", gameId);
        map.put("date", month);
        addDisposable(api.getWebGameRank(map), new ApiSubscriber<WebGameRankBean>(baseView) {
            @Override
            public void onError(String message) {
                baseView.hideLoading3();
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(WebGameRankBean webGameRankBean) {
                baseView.showData(webGameRankBean);
                baseView.hideLoading3();
                baseView.onLoadSuccess();
            }
        });
    }
    public  void getRankReward(String gameId){
        baseView.showLoading18();
        Map<String, String> map = getMap();
        map.put("game_id",gameId);
        // The reward response is typed as Object and passed unchanged to getRankRewardSuccess.
        addDisposable(api.getRankReward(map), new ApiSubscriber<Object>(baseView) {
            @Override
            public void onError(String message) {

                baseView.hideLoading3();
            }
            @Override
            public void onSuccess(Object beanObject) {
                baseView.getRankRewardSuccess(beanObject);
                baseView.hideLoading3();
            }
        });
    }
}
