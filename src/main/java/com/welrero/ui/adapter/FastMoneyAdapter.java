/*
 * Binds task items to rows: it loads the app icon through Glide with a placeholder, shows an
 * optional tag badge, and sets the name, reward and remaining count.
 */
package com.welrero.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.FastMoneyBean;

import java.util.List;

public class FastMoneyAdapter extends BaseQuickAdapter<FastMoneyBean, BaseViewHolder> {
    public FastMoneyAdapter(int layoutResId, List<FastMoneyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FastMoneyBean item) {
        ImageView ivTaskIcon = helper.getView(R.id.ivTaskIcon);
        TextView tvMark = helper.getView(R.id.tvMark);

        Glide.with(mContext)
                .load(item.getApp_image())
                .placeholder(R.mipmap.icon_logo)
                .into(ivTaskIcon);

        // Only the first tag is shown. The three known tag texts each choose a badge background,
        // and any other text leaves the background as it already was.
        if(item.getTag_name()!=null&&!item.getTag_name().isEmpty()){
            tvMark.setText(item.getTag_name().get(0));
            tvMark.setVisibility(View.VISIBLE);
            switch (item.getTag_name().get(0)){
                case "急速审核":
                    tvMark.setBackgroundResource(R.drawable.shape_fast_money_item_plus_bg);
                    break;
                case "任务简单":
                    tvMark.setBackgroundResource(R.drawable.shape_fast_money_item_daily_bg);
                    break;
                case "高额奖励":
                    tvMark.setBackgroundResource(R.drawable.shape_fast_money_item_top_bg);
                    break;

            }
        }else {
            // INVISIBLE rather than GONE keeps the badge's space, so row layout is the same with
            // or without a tag.
            tvMark.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tvTaskName, item.getApp_name());
        // The reward gets a "+" prefix, so a price of 2.5 shows "+2.5".
        helper.setText(R.id.tvTaskReward, "+" + item.getPrice());
        helper.setText(R.id.tvRemainCount, "剩余" + item.getRemain_count() + "份");

    }
}
