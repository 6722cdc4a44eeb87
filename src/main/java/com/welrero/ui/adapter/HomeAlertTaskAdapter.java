/*
 * Binds daily-task entries for a home popup: the nested ad supplies the app name and an icon drawn
 * with 5-pixel rounded corners. No click handling is set here.
 */
package com.welrero.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.HomeAlertDailyTaskBean;

import java.util.List;

public class HomeAlertTaskAdapter extends BaseQuickAdapter<HomeAlertDailyTaskBean.Task, BaseViewHolder> {
    public HomeAlertTaskAdapter(int layoutResId, List<HomeAlertDailyTaskBean.Task> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAlertDailyTaskBean.Task item) {
        ImageView iconIv = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_appName, item.ad.app_name);
        // The application context is used for Glide, so the load is not tied to the list's screen.
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(item.ad.app_image)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into(iconIv);
    }
}
