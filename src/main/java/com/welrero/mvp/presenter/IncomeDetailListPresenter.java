/*
 * Loads one page of income records for an event type, ten per page, and passes the list with a
 * parsed total to the view. A total that is not numeric becomes 0. An error of exactly "内容为空"
 * becomes an empty list with total 0 instead of a failure.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.IncomeListBean;
import com.welrero.mvp.view.IncomeListDetailView;

import java.util.ArrayList;
import java.util.Map;

public class IncomeDetailListPresenter extends BasePresenter<IncomeListDetailView> {

    public IncomeDetailListPresenter(IncomeListDetailView view) {
        super(view);
    }


    public void initData(int page, String tag){
        if (!baseView.isLoadingMore()){
            baseView.onLoadStart();
        }
        Map<String,String> map = getMap();
        // Page size is fixed at ten and sent as text. The tag argument goes under the "event" key.
        map.put("pagesize","10");
        map.put("page",String.valueOf(page));
        map.put("event",tag);
        addDisposable(api.getIncomeList(map), new ApiSubscriber<IncomeListBean>(baseView) {
            @Override
            public void onSuccess(IncomeListBean bean) {
                int t = 0;
                try {
                    // Integer.parseInt throws NumberFormatException for both null and non-numeric
                    // text. For example, "35" yields 35, while null or "abc" yields 0.
                    t = Integer.parseInt(bean.total);
                }catch (NumberFormatException e){
                    t = 0;
                }
                ((IncomeListDetailView)baseView).setData(bean.lists,t);
                if (!baseView.isLoadingMore()){
                    baseView.onLoadSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                // In the empty case the success state is signalled before setData. Every other
                // message is a failure.
                if (msg.equals("内容为空")) {
                    if (!baseView.isLoadingMore()){
                        baseView.onLoadSuccess();
                    }
                    ((IncomeListDetailView)baseView).setData(new ArrayList<>(), 0);
                }else {
                    baseView.onLoadFailure();
                }
            }
        });
    }





}
