/*
 * Binds new-user task rows with icon, app name, reward and description, and routes taps on the
 * start button to the adapter's child-click listener.
 */
package com.welrero.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.NewUserTaskAdBean;

import java.util.List;

public class NewUserTaskAdapter extends BaseQuickAdapter<NewUserTaskAdBean, BaseViewHolder> {
    public NewUserTaskAdapter(int layoutResId, List<NewUserTaskAdBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert( BaseViewHolder helper, NewUserTaskAdBean item) {

        ImageView imageView = helper.getView(R.id.ivTaskIcon);


        Glide.with(mContext)
                .load(item.getApp_image())
                .placeholder(R.mipmap.icon_logo)
                .into(imageView);

        helper.setText(R.id.tvTaskName, item.getApp_name());
        // The reward shows with a plus sign before it and a unit suffix after it.
        helper.setText(R.id.tvTaskAward, "+" + item.getPrice() + "元");
        helper.setText(R.id.tvTaskDesc, item.getSub_name());
        // Registering the button id makes BaseQuickAdapter report its clicks through the
        // item-child click listener instead of handling them here.
        helper.addOnClickListener(R.id.btStart);
    }
}
