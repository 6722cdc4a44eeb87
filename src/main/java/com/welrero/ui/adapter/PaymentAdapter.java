/*
 * Binds no data: convert is empty, so every payment row shows only its inflated layout whatever
 * PaymentBean it holds.
 */
package com.welrero.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.mvp.model.ScratchWithdrawBean;

import java.util.List;

public class PaymentAdapter extends BaseQuickAdapter<ScratchWithdrawBean.PaymentBean, BaseViewHolder> {

    public PaymentAdapter(int layoutResId, @Nullable List<ScratchWithdrawBean.PaymentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScratchWithdrawBean.PaymentBean item) {
    }

}
