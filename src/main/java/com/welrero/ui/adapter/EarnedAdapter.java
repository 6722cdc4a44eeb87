/*
 * Binds one earnings record row: amount, note, creation date, a sign and an app icon.
 */
package com.welrero.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.EarnedBean;

import java.util.List;

public class EarnedAdapter extends BaseQuickAdapter<EarnedBean.Data, BaseViewHolder> {
    public EarnedAdapter(int layoutResId, List<EarnedBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, EarnedBean.Data item) {
        // Any empty text field shows as blank. Type 2 shows a minus sign and every other type
        // shows a plus.
        helper.setText(R.id.tv_price, TextUtils.isEmpty(item.amount)?"":item.amount+"元")
                .setText(R.id.tv_appName,TextUtils.isEmpty(item.note)?"":item.note)
                .setText(R.id.tv_date,TextUtils.isEmpty(item.created_at)?"":item.created_at)
                .setText(R.id.tv_type,item.type == 2?"-":"+");

        ImageView iv_icon = helper.getView(R.id.iv_icon);

        // The placeholder icon shows until the image loads, and the corners are rounded with
        // radius 5.
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(item.app_image)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).placeholder(R.mipmap.icon))
                .into(iv_icon);

    }
}
