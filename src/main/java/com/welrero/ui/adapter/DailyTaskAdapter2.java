/*
 * Binds daily-task rows with price, app name, status and a rounded icon, and opens the task's
 * detail screen when a row is tapped.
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
import com.welrero.mvp.model.MyDailyTaskBean;
import com.welrero.ui.activity.DailyTaskDetailActivity;

import java.util.List;

public class DailyTaskAdapter2 extends BaseQuickAdapter<MyDailyTaskBean, BaseViewHolder> {

    public DailyTaskAdapter2(int layoutResId, List<MyDailyTaskBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert( BaseViewHolder helper, MyDailyTaskBean item) {
        // Empty price and app name show as blank, while an empty status falls back to a default
        // label. The price gets a unit suffix and the app name is wrapped in title brackets.
        helper.setText(R.id.tv_price, TextUtils.isEmpty(item.price)?"":item.price+"元")
                .setText(R.id.tv_appName,TextUtils.isEmpty(item.app_name)?"":"《"+item.app_name+"》")
                .setText(R.id.tv_status,TextUtils.isEmpty(item.status)?"继续任务":item.status);

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // Loading with the application context ties the image request to the app's lifetime rather
        // than to the hosting screen.
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(item.app_image)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into(iv_icon);

        helper.getView(R.id.contentView).setOnClickListener(v -> {
            // The day string is parsed to an int. If parsing or the start call throws, the
            // exception is swallowed and the tap opens nothing.
            try {
                DailyTaskDetailActivity.start(mContext,item.ad_id,Integer.parseInt(item.day));
            } catch (Exception e) {}
        });
    }
}
