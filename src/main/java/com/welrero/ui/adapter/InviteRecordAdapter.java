/*
 * Binds invite record rows: the date, member count, amount and average. Each value shows as blank
 * text when empty.
 */
package com.welrero.ui.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.InviteRecordBean;

import java.util.List;

public class InviteRecordAdapter extends BaseQuickAdapter<InviteRecordBean, BaseViewHolder> {
    public InviteRecordAdapter(int layoutResId, List<InviteRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecordBean item) {
        // The amount's Html.fromHtml result is passed to setText directly, so any markup in it
        // renders with its styling.
        helper.setText(R.id.tv_date, TextUtils.isEmpty(item.created_at) ? "" : item.created_at)
                .setText(R.id.tv_num, TextUtils.isEmpty(item.member_total) ? "" : item.member_total)
                .setText(R.id.tv_price, TextUtils.isEmpty(item.amount) ? "" : Html.fromHtml(item.amount))
                .setText(R.id.tv_avgprice, TextUtils.isEmpty(item.avg) ? "" : item.avg);
    }
}
