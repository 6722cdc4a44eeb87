/*
 * Binds running task rows with a price, a title and a rounded game icon. Taps on the btTarget
 * button are handed to the adapter's child-click listener rather than handled here.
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
import com.welrero.mvp.model.NewRunningTaskBean;

import java.util.List;

public class NewRunningTaskAdapter extends BaseQuickAdapter<NewRunningTaskBean.DataBean, BaseViewHolder> {
    public NewRunningTaskAdapter(int layoutResId, List<NewRunningTaskBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewRunningTaskBean.DataBean item) {
        // An empty price shows blank. Otherwise the price is shown as is, with no currency suffix.
        helper.setText(R.id.tvAmount, TextUtils.isEmpty(item.getPrice()) ? "" : "" + item.getPrice());
        helper.setText(R.id.tvName, item.getTitle());

        ImageView iconIv = helper.getView(R.id.ivGameIcon);
        Glide.with(mContext).load(item.getApp_image()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(iconIv);

        // This registers btTarget so its clicks reach whatever OnItemChildClickListener the owner
        // sets on this adapter.
        helper.addOnClickListener(R.id.btTarget);
    }
}
