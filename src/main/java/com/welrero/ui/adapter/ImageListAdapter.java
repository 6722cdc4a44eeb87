/*
 * Binds each string in the list to a row's image view by loading it as an image source through
 * Glide.
 */
package com.welrero.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ImageListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImage = helper.getView(R.id.image);
        // Glide is bound to the application context rather than the adapter's context.
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(item)
                .into(ivImage);

    }
}
