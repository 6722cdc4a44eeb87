/*
 * Fetches game rank data through one endpoint, either for a page alone or for a page plus an id.
 * Both methods treat an error whose message contains "未找到活动" as a successful load with null data,
 * so showData must accept null. initLastData can also wrap the request in a loading indicator and
 * hides it on every outcome.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.GameRankBean;
import com.welrero.mvp.view.GameRankView;

import java.util.Map;

public class GameRankPresenter extends BasePresenter<GameRankView> {

    public GameRankPresenter(GameRankView view) {
        super(view);
    }

    public void initData(int page){
        if (!baseView.isLoadingMore()){
            baseView.onLoadStart();
        }
        Map<String,String> map = getMap();
        map.put("page",page+"");
        addDisposable(api.getGameRank(map), new ApiSubscriber<GameRankBean>(baseView) {
            @Override
            public void onSuccess(GameRankBean bean) {
                // onLoadSuccess runs even during load-more, unlike the guarded onLoadStart above.
                // It is called before showData.
                baseView.onLoadSuccess();
                baseView.showData(bean);
            }

            @Override
            public void onError(String msg) {
                // This is a substring test, so any longer message containing the phrase also
                // counts as "no data" and reaches showData(null).
                if (msg.contains("未找到活动")){
                    baseView.onLoadSuccess();
                    baseView.showData(null);
                }else
                    baseView.onLoadFailure();
            }
        });
    }

    /**
     * isShow is final so both anonymous callbacks can read it. The id key is the only request
     * difference from initData.
     */
    public void initLastData(int page, int id, final boolean isShow){
        if (!baseView.isLoadingMore()){
            baseView.onLoadStart();
        }
        if (isShow){
            baseView.showLoading();
        }
        Map<String,String> map = getMap();
        map.put("page",page+"");
        map.put("id",id+"");
        addDisposable(api.getGameRank(map), new ApiSubscriber<GameRankBean>(baseView) {
            @Override
            public void onSuccess(GameRankBean bean) {
                baseView.onLoadSuccess();
                baseView.showData(bean);
                if (isShow){
                    baseView.hideLoading();
                }

            }

            @Override
            public void onError(String msg) {
                if (msg.contains("未找到活动")){
                    baseView.onLoadSuccess();
                    baseView.showData(null);
                }else
                    baseView.onLoadFailure();
                // Hiding sits after the branch, so the indicator closes on the empty path and the
                // failure path alike.
                if (isShow){
                    baseView.hideLoading();
                }
            }
        });
    }

}
