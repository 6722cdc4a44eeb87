/*
 * Binds income history rows, showing the event type, a "+"-prefixed amount, the creation time and
 * a note. Empty fields show as blank text.
 */
package com.welrero.ui.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.IncomeListBean;

import java.util.List;

public class IncomeListAdapter2 extends BaseQuickAdapter<IncomeListBean.list, BaseViewHolder> {
    public IncomeListAdapter2(int layoutResId, List<IncomeListBean.list> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeListBean.list item) {
        // The amount goes through Html.fromHtml and is then concatenated into a plain string after
        // "+". An empty amount still shows "+".
        helper.setText(R.id.tv_type, TextUtils.isEmpty(item.event) ? "" : item.event)
                .setText(R.id.tv_price, "+" + (TextUtils.isEmpty(item.amount) ? "" : Html.fromHtml(item.amount)))
                .setText(R.id.tv_date, TextUtils.isEmpty(item.created_at) ? "" : item.created_at)
                .setText(R.id.tv_note, TextUtils.isEmpty(item.note) ? "" : item.note);
    }
}
