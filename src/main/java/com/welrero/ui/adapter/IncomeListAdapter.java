/*
 * Shows a row per income record with its event, amount, date and a note. An admin note takes
 * priority over the regular note and is drawn in red-orange, with the default note color restored
 * when no admin note exists.
 */
package com.welrero.ui.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.IncomeListBean;

import java.util.List;

public class IncomeListAdapter extends BaseQuickAdapter<IncomeListBean.list, BaseViewHolder> {
    public IncomeListAdapter(int layoutResId, List<IncomeListBean.list> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeListBean.list item) {
        // Empty fields show as blank text. The amount always gets a "-" prefix, so "5.00" shows
        // "-5.00" and an empty amount shows "-".
        helper.setText(R.id.tv_type, TextUtils.isEmpty(item.event)?"":item.event)
                .setText(R.id.tv_price,"-"+ (TextUtils.isEmpty(item.amount)?"":item.amount))
                .setText(R.id.tv_date,TextUtils.isEmpty(item.created_at)?"":item.created_at);
        TextView tv_note = helper.getView(R.id.tv_note);
        // On the first bind of a view, its original text colors are stored in a tag keyed by the
        // view's id. A recycled view that earlier showed the red admin note can then get its
        // default color back.
        if (tv_note.getTag(R.id.tv_note) == null) tv_note.setTag(R.id.tv_note, tv_note.getTextColors());
        // A non-empty admin_desc replaces note entirely. Otherwise note is shown in the cached
        // default color.
        if (TextUtils.isEmpty(item.admin_desc)) {
            tv_note.setText(item.note);
            tv_note.setTextColor((ColorStateList) tv_note.getTag(R.id.tv_note));
        } else {
            tv_note.setText(item.admin_desc);
            tv_note.setTextColor(MyApplication.getInstance().getAppContext().getResources().getColor(R.color.public_red_orange));
        }


    }


}
