/*
 * Fills a route-style list row from a PersonRouteBean, with flags on the bean choosing which parts
 * appear and how the reward text looks. The icon comes either from a local resource or from a URL
 * loaded with Glide. The reward's color and size follow the orange flag, and its weight follows
 * the bold flag.
 */
package com.welrero.ui.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.PersonRouteBean;

import java.util.List;

public class PersonRouteAdapter extends BaseQuickAdapter<PersonRouteBean, BaseViewHolder> {

    public PersonRouteAdapter(int layoutResId, @Nullable List<PersonRouteBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonRouteBean item) {
        ImageView ivTaskIcon = helper.getView(R.id.ivTaskIcon);

        // setVisible keeps the space of a hidden view, while setGone removes it from layout.
        helper.setVisible(R.id.vLine, item.isShowLine());
        helper.setVisible(R.id.tvReward, !item.getReward().isEmpty());
        // In route style exactly one of the type label and the settings mark appears: the label
        // when a type is present, the mark when it is empty. Outside route style both are gone.
        helper.setGone(R.id.tvRouteType, item.isRouteStyle() && !item.getType().isEmpty());
        helper.setGone(R.id.vSetting, item.isRouteStyle() && item.getType().isEmpty());
        helper.setText(R.id.tvRouteType, item.getType());
        helper.setText(R.id.tvRouteTitle, item.getTitle());
        helper.setText(R.id.tvDesc, item.getDesc());
        helper.setText(R.id.tvReward, item.getReward());
        if (item.isRes()) {
            ivTaskIcon.setImageResource(item.getIconRes());
        } else {
            // The app logo stays in place as a placeholder while the URL image loads.
            Glide.with(mContext).load(item.getIcon())
                    .placeholder(R.mipmap.icon_logo)
                    .into(ivTaskIcon);
        }
        helper.setTextColor(R.id.tvReward, ContextCompat.getColor(MyApplication.getInstance(), item.isOrangeColor() ? R.color.color_fe7f4a : R.color.c999999));
        helper.setTypeface(R.id.tvReward, Typeface.defaultFromStyle(item.isBold() ? Typeface.BOLD : Typeface.NORMAL));
        ((TextView) helper.getView(R.id.tvReward)).setTextSize(item.isOrangeColor() ? 16 : 14);
    }

}
