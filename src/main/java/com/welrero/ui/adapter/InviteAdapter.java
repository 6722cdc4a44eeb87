/*
 * Binds invited-user rows: the username, the amount earned as "+X元", the date, "ID:X", and a
 * circular avatar. Any empty field leaves its text blank.
 */
package com.welrero.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.InviteBean;

import java.util.List;

public class InviteAdapter extends BaseQuickAdapter<InviteBean.Data, BaseViewHolder> {
    public InviteAdapter(int layoutResId, List<InviteBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteBean.Data item) {
        // The "+…元" and "ID:" decorations are added only when their value is non-empty, so a
        // missing amount or id leaves the view blank instead of showing a bare prefix.
        helper.setText(R.id.income_tv, TextUtils.isEmpty(item.username) ? "" : item.username)
                .setText(R.id.amount_tv, TextUtils.isEmpty(item.amount) ? "" : "+" + item.amount + "元")
                .setText(R.id.date_tv, TextUtils.isEmpty(item.created_at) ? "" : item.created_at)
                .setText(R.id.id_tv, TextUtils.isEmpty(item.m_id) ? "" : "ID:" + item.m_id);
        ImageView iconIv = helper.getView(R.id.source_iv);
        // An empty headimg falls back to the bundled icon resource. The result is circle-cropped
        // through the application context.
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(TextUtils.isEmpty(item.headimg) ? R.mipmap.icon : item.headimg)
                .apply(RequestOptions.circleCropTransform())
                .into(iconIv);
    }
}
