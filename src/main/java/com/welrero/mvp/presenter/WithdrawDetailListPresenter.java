/*
 * Loads the user's withdrawal records ten per page and hands the list, plus the server's total
 * count, to setData. The message 内容为空 is treated as a successful empty page; any other error is a
 * load failure.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.IncomeListBean;
import com.welrero.mvp.view.IncomeListDetailView;

import java.util.ArrayList;
import java.util.Map;

public class WithdrawDetailListPresenter extends BasePresenter<IncomeListDetailView> {

    public WithdrawDetailListPresenter(IncomeListDetailView incomeListDetailView) {
        super(incomeListDetailView);
    }

    /**
     * page is sent as its decimal string, for example 3 becomes "3", and pagesize is fixed at 10.
     */
    public void initData(int page) {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Map<String, String> map = getMap();
        map.put("pagesize","10");
        map.put("page",String.valueOf(page));
        addDisposable(api.getWithdrawList(map), new ApiSubscriber<IncomeListBean>(baseView) {
            @Override
            public void onError(String message) {
                if (message.equals("内容为空")) {
                    // In the empty case, onLoadSuccess runs before setData receives the empty list
                    // with count 0.
                    if (!baseView.isLoadingMore()) {
                        baseView.onLoadSuccess();
                    }
                    baseView.setData(new ArrayList<>(), 0);
                } else {
                    baseView.onLoadFailure();
                }
            }

            @Override
            public void onSuccess(IncomeListBean incomeListBean) {
                // total is a string: "25" gives 25, while null or non-numeric text throws
                // NumberFormatException and leaves count at 0.
                int count = 0;
                try {
                    count = Integer.parseInt(incomeListBean.total);
                } catch (NumberFormatException e) {
                }
                baseView.setData(incomeListBean.lists, count);
                if (!baseView.isLoadingMore()) {
                    baseView.onLoadSuccess();
                }
            }
        });
    }
}
