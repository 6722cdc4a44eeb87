/*
 * Loads one page of invite records, ten per page, and passes the returned list straight to the
 * view. No total comes with the list.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.InviteRecordBean;
import com.welrero.mvp.view.InviteRecordView;

import java.util.List;
import java.util.Map;

public class InviteRecordPresenter extends BasePresenter<InviteRecordView> {

    public InviteRecordPresenter(InviteRecordView view) {
        super(view);
    }

    public void initData(int page){
        if (!baseView.isLoadingMore()){
            baseView.onLoadStart();
        }
        Map<String,String> map = getMap();
        map.put("pagesize","10");
        map.put("page",String.valueOf(page));
        // The response is a bare list of records rather than a bean with a total.
        addDisposable(api.getInviteRecord(map), new ApiSubscriber<List<InviteRecordBean>>(baseView) {
            @Override
            public void onSuccess(List<InviteRecordBean> bean) {
                ((InviteRecordView)baseView).setData(bean);
                if (!baseView.isLoadingMore()){
                    baseView.onLoadSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                // Unlike the other list presenters, an empty-content message is not special-cased;
                // every error becomes a failure.
                baseView.onLoadFailure();
            }
        });
    }





}
