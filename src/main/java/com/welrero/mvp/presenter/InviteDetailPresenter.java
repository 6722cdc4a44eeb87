/*
 * Loads one page of invite details, ten per page, and passes the list with a parsed total to the
 * view. A total that is not numeric becomes 0. An error of exactly "内容为空" yields an empty list
 * with total 0; any other error reports failure.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.InviteBean;
import com.welrero.mvp.view.InviteDetailView;

import java.util.ArrayList;
import java.util.Map;

public class InviteDetailPresenter extends BasePresenter<InviteDetailView> {

    public InviteDetailPresenter(InviteDetailView view) {
        super(view);
    }

    public void initData(int page){
        if (!baseView.isLoadingMore()){
            baseView.onLoadStart();
        }
        Map<String,String> map = getMap();
        map.put("pagesize","10");
        map.put("page",String.valueOf(page));
        addDisposable(api.getInviteDetail(map), new ApiSubscriber<InviteBean>(baseView) {
            @Override
            public void onSuccess(InviteBean bean) {
                int t = 0;
                try {
                    // A null or non-numeric total throws NumberFormatException and falls back to
                    // 0; "20" gives 20.
                    t = Integer.parseInt(bean.total);
                }catch (NumberFormatException e){
                    t = 0;
                }
                ((InviteDetailView)baseView).setData(bean.lists,t);
                if (!baseView.isLoadingMore()){
                    baseView.onLoadSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                // Here setData runs before onLoadSuccess, the reverse of the order used by the
                // income list presenter.
                if (msg.equals("内容为空")) {
                    ((InviteDetailView)baseView).setData(new ArrayList<>(), 0);
                    if (!baseView.isLoadingMore()){
                        baseView.onLoadSuccess();
                    }
                }else {
                    baseView.onLoadFailure();
                }
            }
        });
    }





}
