/*
 * Shows screenshot images in a list, and a tap opens a full picture viewer starting at the tapped
 * image, with the whole list passed along.
 */
package com.welrero.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.ui.activity.PicturesActivity;

import java.util.List;

public class ScreenshotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ScreenshotAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    private void openPictureViewer(BaseViewHolder helper, ImageView ivScreenshot, View v) {
        // mContext is cast to Activity, so the adapter must be attached inside an Activity or this
        // throws ClassCastException. The position is read at click time so it matches the row's
        // current place.
        PicturesActivity.start((Activity) mContext, getData(), helper.getPosition(), ivScreenshot);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivScreenshot = helper.getView(R.id.iv_screenshot);
        Glide
                .with(MyApplication.getInstance().getAppContext())
                .load(item)
                .into(ivScreenshot);
        // Glide loads each screenshot with the application context, while the click opens the
        // viewer for this row.
        ivScreenshot.setOnClickListener(v-> openPictureViewer(helper, ivScreenshot, v));
    }
}
