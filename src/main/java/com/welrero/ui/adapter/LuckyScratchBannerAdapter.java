/*
 * Binds banner images for the lucky scratch screen, loading each item's banner into ivBanner.
 */
package com.welrero.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.LuckyScratchBean;

import java.util.List;

public class LuckyScratchBannerAdapter extends BaseQuickAdapter<LuckyScratchBean.BannerListBean, BaseViewHolder> {

    public LuckyScratchBannerAdapter(int layoutResId, List<LuckyScratchBean.BannerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyScratchBean.BannerListBean item) {
        ImageView iconImageView = helper.getView(R.id.ivBanner);
        // Unlike the other adapters here, Glide is given the adapter's mContext, so the load is
        // tied to that context's lifecycle.
        Glide.with(mContext).load(item.getBanner()).into(iconImageView);
    }
}
