/*
 * Loads all running tasks and flattens three server lists into one list of RuningTaskBean rows.
 * Each row is tagged by kind: daily items get 3, screen-data items get 2 and game items get 1, and
 * they are added in that order. Each row fills only the constructor slot for its kind and leaves
 * the other two null. The view always receives a list through setData, possibly empty, on success
 * and on the empty-content error.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.AllRuningBean;
import com.welrero.mvp.model.RuningTaskBean;
import com.welrero.mvp.view.RuningTaskView;

import java.util.ArrayList;
import java.util.List;

public class RuningTaskPresenter extends BasePresenter<RuningTaskView> {

    public RuningTaskPresenter(RuningTaskView baseView) {
        super(baseView);
    }

    public void initData() {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        addDisposable(api.getAllRuningTasks(getMap()), new ApiSubscriber<AllRuningBean>(baseView) {
            @Override
            public void onError(String responseThrowable) {
                // Only the exact message 内容为空 ("content empty") is treated as an empty result
                // rather than a failure. The view then gets an empty list and the success state,
                // so an account with no tasks shows an empty list instead of an error.
                if (responseThrowable.equals("内容为空")) {
                    baseView.setData(new ArrayList<RuningTaskBean>());
                    if (!baseView.isLoadingMore())
                        baseView.onLoadSuccess();
                } else
                    baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(AllRuningBean allRuningBean) {
                // Each source list may be null and is then skipped. For example, 2 daily items, no
                // screen data and 1 game item give [3, 3, 1].
                List<RuningTaskBean> list = new ArrayList<>();
                if (allRuningBean.runing_list_daily != null) {
                    for (int i = 0; i < allRuningBean.runing_list_daily.size(); i++) {
                        RuningTaskBean item = new RuningTaskBean(3, null,
                                null, allRuningBean.runing_list_daily.get(i));
                        list.add(item);
                    }
                }

                // Both the screen-data wrapper and its lists must be non-null before iterating.
                if (allRuningBean.runing_data_screen != null
                        && allRuningBean.runing_data_screen.lists != null) {

                    for (int i = 0; i < allRuningBean.runing_data_screen.lists.size(); i++) {
                        RuningTaskBean item2 = new RuningTaskBean(2, null,
                                allRuningBean.runing_data_screen.lists.get(i), null);
                        list.add(item2);
                    }
                }

                if (allRuningBean.runing_list_game != null) {
                    for (int i = 0; i < allRuningBean.runing_list_game.size(); i++) {
                        RuningTaskBean item1 = new RuningTaskBean(1,
                                allRuningBean.runing_list_game.get(i), null, null);
                        list.add(item1);
                    }
                }
                baseView.setData(list);
                // The success state is reported only when not loading more, mirroring the start
                // condition.
                if (!baseView.isLoadingMore())
                    baseView.onLoadSuccess();
            }
        });
    }
}
