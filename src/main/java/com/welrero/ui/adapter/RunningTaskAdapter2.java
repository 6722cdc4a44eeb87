/*
 * Binds only the icon of a running task row. The row's view type decides which nested bean, game
 * task, screenshot task or daily task, supplies app_image. The image gets 5-pixel rounded corners
 * and is loaded through the application context.
 */
package com.welrero.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.RuningTaskBean;

public class RunningTaskAdapter2 extends BaseMultiItemQuickAdapter<RuningTaskBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, RuningTaskBean itemData) {
        ImageView imageView;
        RequestBuilder<Drawable> glide;
        RoundedCorners bt = new RoundedCorners(5);
        // Types 1, 2 and 3 each read a different nested bean, so that bean must be set for the
        // row's type. Any other type returns before any load is started.
        switch (helper.getItemViewType()) {
            case 1:
                imageView = helper.getView(R.id.image);
                glide = Glide.with(MyApplication.getInstance().getAppContext()).load(itemData.gameTaskBean.app_image);
                break;
            case 2:
                imageView = helper.getView(R.id.image);
                glide = Glide.with(MyApplication.getInstance().getAppContext()).load(itemData.screenshotTaskBean.app_image);
                break;
            case 3:
                imageView = helper.getView(R.id.image);
                glide = Glide.with(MyApplication.getInstance().getAppContext()).load(itemData.dailyTaskBean.app_image);
                break;
            default:
                return;
        }
        glide.apply(RequestOptions.bitmapTransform(bt)).into(imageView);
    }

    /**
     * The constructor passes null as the initial data list. Being protected, it can only be called
     * from this package or from subclasses.
     */
    protected RunningTaskAdapter2() {
        super(null);
    }
}
