/*
 * Binds task list rows: title, end day, name, two sub-titles each with a price, a difficulty badge
 * and a rounded icon. Tapping anywhere on a row opens the task detail screen for the item's id.
 */
package com.welrero.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.GameTaskBean;
import com.welrero.ui.activity.GameTaskDetailActivity;

import java.util.List;

public class GameTaskAdapter extends BaseQuickAdapter<GameTaskBean, BaseViewHolder> {

    public GameTaskAdapter(int layoutResId, List<GameTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTaskBean item) {
        // Each optional text field falls back to "" when empty. Both prices always carry the
        // fullwidth yen sign prefix, so an empty price shows only that sign.
        helper.setText(R.id.name_tv, TextUtils.isEmpty(item.title) ? "" : item.title)
                .setText(R.id.tv_end_day, TextUtils.isEmpty(item.end_day) ? "" : item.end_day)
                .setText(R.id.tv_times, item.name + " | ")
                .setText(R.id.tv_first_title, TextUtils.isEmpty(item.sub_name) ? "" : item.sub_name)
                .setText(R.id.tv_firstprice, "\uffe5" + (TextUtils.isEmpty(item.first_price) ? "" : item.first_price))
                .setText(R.id.tv_first_title1, TextUtils.isEmpty(item.sub_name_2) ? "" : item.sub_name_2)
                .setText(R.id.tv_firstprice1, "\uffe5" + (TextUtils.isEmpty(item.first_price_2) ? "" : item.first_price_2));
        ImageView iconIv = helper.getView(R.id.icon_iv);
        TextView degreeTextView = helper.getView(R.id.tv_nd);
        // An empty degree or "0" hides the badge. "1", "2" and "3" each choose a matching
        // background and the label simple, normal or complex.
        if (TextUtils.isEmpty(item.degree) || item.degree.equals("0")) {
            degreeTextView.setVisibility(View.GONE);
        } else {
            degreeTextView.setVisibility(View.VISIBLE);
            if (item.degree.equals("1")) {
                degreeTextView.setBackgroundResource(R.mipmap.bg_rw_nd1);
                degreeTextView.setText("简单");
            } else if (item.degree.equals("2")) {
                degreeTextView.setBackgroundResource(R.mipmap.bg_rw_nd2);
                degreeTextView.setText("一般");
            } else if (item.degree.equals("3")) {
                degreeTextView.setBackgroundResource(R.mipmap.bg_rw_nd3);
                degreeTextView.setText("复杂");
            }
        }
        // The icon is loaded through the application context with 5-pixel rounded corners.
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(item.app_image)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into(iconIv);
        helper.getConvertView().setOnClickListener(v -> openTaskDetail(item, v));
    }

    /**
     * Starts the detail screen from the application context, passing only the task's id. The
     * clicked view is not consulted.
     */
    private static void openTaskDetail(GameTaskBean item, View v) {
        GameTaskDetailActivity.start(MyApplication.getInstance().getAppContext(), item.id);
    }
}
