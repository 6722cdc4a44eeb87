/*
 * Loads the game page. initMenu fetches the category menu and drops the daily-task entries.
 * initData loads the games of one hot category into the view. The menu uses the load state, while
 * the game list uses the optional blocking loader.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.GameBean;
import com.welrero.mvp.model.GameMenuBean;
import com.welrero.mvp.view.GameListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameListPresenter extends BasePresenter<GameListView> {

    public GameListPresenter(GameListView baseView) {
        super(baseView);
    }

    /**
     * isShow is captured by both callbacks, so hideLoading is called only when the loader was
     * shown.
     */
    public void initData(String hot_category_id, boolean isShow) {
        if (isShow) {
            baseView.showLoading();
        }
        Map<String,String> map = getMap();
        map.put("hot_category_id",hot_category_id);
        addDisposable(api.getGameList(map),new ApiSubscriber<GameBean>(baseView) {
            @Override
            public void onError(String message) {
                // This exact empty-content message is treated as a normal empty result and shows
                // an empty list. Any other message goes to setFaild.
                if (message.equals("内容为空")) {
                    baseView.setGameData(new ArrayList<>());
                } else {
                    baseView.setFaild(message);
                }
                if (isShow) {
                    baseView.hideLoading();
                }
            }

            @Override
            public void onSuccess(GameBean bean) {
                baseView.setGameData(bean.task_list);
                if (isShow) {
                    baseView.hideLoading();
                }
            }
        });
    }

    public void initMenu() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        addDisposable(api.getGameMenu(getMap()), new ApiSubscriber<List<GameMenuBean>>(baseView) {

            @Override
            public void onError(String message) {
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(List<GameMenuBean> bean) {
                // 过滤掉“每日任务”菜单
                List<GameMenuBean> list = new ArrayList<>();
                // Titles are compared exactly, and the remaining entries keep their original
                // order. An empty response yields an empty list and still reports success.
                for (int i = 0;i < bean.size();i++) {
                    if (!bean.get(i).title.equals("每日任务")) {
                        list.add(bean.get(i));
                    }
                }
                baseView.showMenuData(list);
                // onLoadSuccess is unconditional, while onLoadStart is skipped during a load-more.
                baseView.onLoadSuccess();
            }
        });
    }
}
