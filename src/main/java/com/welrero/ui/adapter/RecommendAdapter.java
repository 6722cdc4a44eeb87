/*
 * Binds recommended apps to rows: the image is loaded with Glide, then the title and a price shown
 * as "+price元", so 1.5 becomes "+1.5元".
 */
package com.welrero.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.RecommendBean;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {

    public RecommendAdapter(int layoutResId, @Nullable List<RecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        ImageView ivTaskIcon = helper.getView(R.id.ivTaskIcon);

        Glide.with(mContext).load(item.getApp_image()).into(ivTaskIcon);
        helper.setText(R.id.tvTaskName, item.getTitle());
        helper.setText(R.id.tvTaskReward, "+"+item.getPrice()+"元");
        // Registering the start button as a child click routes its taps to the item-child click
        // listener the host sets on this adapter, not to the row click.
        helper.addOnClickListener(R.id.btStart);
    }

}
