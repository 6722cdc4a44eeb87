/*
 * Loads the user's own game list and passes its running entries to the view. The load-state
 * callbacks are driven only when the view is not in a load-more pass. An error message of exactly
 * "内容为空" is treated as an empty result rather than a failure.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.MyGameBean;
import com.welrero.mvp.view.GameMyListView;

import java.util.ArrayList;

public class GameMyListPresenter extends BasePresenter<GameMyListView> {

    public GameMyListPresenter(GameMyListView view) {
        super(view);
    }



    public void initData(){
        // A fresh load signals start, success or the empty case; a load-more pass skips these
        // calls in both callbacks.
        if (!baseView.isLoadingMore()){
            baseView.onLoadStart();
        }
        addDisposable(api.getMyGameList(getMap()), new ApiSubscriber<MyGameBean>(baseView) {
            @Override
            public void onSuccess(MyGameBean bean) {

                ((GameMyListView)baseView).setGameData(bean.runing_list);
                if (!baseView.isLoadingMore()){
                    baseView.onLoadSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                // The match must be exact, and any other message goes to onLoadFailure. In the
                // empty case the view still gets a new empty list, so setData never receives null
                // from this path.
                if (msg.equals("内容为空")) {
                    if (!baseView.isLoadingMore()){
                        baseView.onLoadSuccess();
                    }
                    ((GameMyListView)baseView).setGameData(new ArrayList<>());
                }else {
                    baseView.onLoadFailure();
                }
            }
        });
    }



}
