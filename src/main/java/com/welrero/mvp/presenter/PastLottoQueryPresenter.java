/*
 * Loads one page of past draw results for an activity id. It combines the page load state with an
 * optional extra loading display that every callback path clears again.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.PastLottoQueryBean;
import com.welrero.mvp.view.PastLottoQueryView;

import java.util.Map;

public class PastLottoQueryPresenter extends BasePresenter<PastLottoQueryView> {

    public PastLottoQueryPresenter(PastLottoQueryView baseView) {
        super(baseView);
    }

    public void initData(String ac_id, final int page, final boolean isShow) {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        // When isShow is true, every branch of both callbacks below calls hideLoading3, so the two
        // loading calls stay balanced.
        if (isShow)
            baseView.showLoading18();
        Map<String, String> map = getMap();
        // page is sent as its decimal string, so 2 becomes "2".
        map.put("page", page + "");
        map.put("ac_id", ac_id);
        addDisposable(api.getPastLottoQuery(map), new ApiSubscriber<PastLottoQueryBean>(baseView) {
            @Override
            public void onError(String responseThrowable) {
                // An error whose message contains 未找到活动 ("activity not found") is treated as an
                // empty result. The load ends as a success and showData receives null, so the view
                // must accept null there; any other error shows the failure state.
                if (responseThrowable.contains("未找到活动")) {
                    baseView.onLoadSuccess();
                    baseView.showData(null);
                } else
                    baseView.onLoadFailure();
                if (isShow)
                    baseView.hideLoading3();
            }

            @Override
            public void onSuccess(PastLottoQueryBean results) {

                // onLoadSuccess is called even while loading more, unlike the start, which is
                // skipped in that case.
                baseView.onLoadSuccess();
                baseView.showData(results);
                if (isShow)
                    baseView.hideLoading3();
            }
        });
    }
}
