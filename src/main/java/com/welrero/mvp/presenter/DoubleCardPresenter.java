/*
 * Loads one page of double cards, ten per page, either all of them or only the failed ones.
 */
package com.welrero.mvp.presenter;

import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.DoubleCardBean;
import com.welrero.mvp.view.DoubleCardView;
import com.welrero.utils.ToastUtils;

import java.util.Map;

public class DoubleCardPresenter extends BasePresenter<DoubleCardView> {

    public DoubleCardPresenter(DoubleCardView baseView) {
        super(baseView);
    }

    /**
     * pos is sent as the page number in text, so pos 2 becomes page "2". When confirm is false,
     * only_fail=1 is added; when it is true, the key is left out rather than sent as "0". An error
     * is toasted at full length and then fails the load.
     */
    public void initData(int pos,boolean confirm) {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        Map<String,String> map = getMap();
        map.put("page",pos + "");
        map.put("perPage","10");
        if (!confirm) {
            map.put("only_fail","1");
        }
        addDisposable(api.getDoubleCardList(map),new ApiSubscriber<DoubleCardBean>(baseView) {

            @Override
            public void onError(String message) {
                ToastUtils.showLong(message);
                baseView.onLoadFailure();
            }

            @Override
            public void onSuccess(DoubleCardBean bean) {
                baseView.onLoadSuccess();
                baseView.showData(bean);
            }
        });
    }
}
