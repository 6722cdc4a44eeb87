/*
 * Binds a compact task summary: the total price, the game's name in book-title brackets and a
 * rounded icon. Only the contentView child opens the task detail screen.
 */
package com.welrero.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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

public class GameTaskSummaryAdapter extends BaseQuickAdapter<GameTaskBean, BaseViewHolder> {

    public GameTaskSummaryAdapter(int layoutResId, List<GameTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GameTaskBean item) {

        // An empty all_price leaves the text blank rather than showing a bare "元".
        helper.setText(R.id.tv_price, TextUtils.isEmpty(item.all_price) ? "" : item.all_price + "元");
        // title is shown when present. Otherwise name is used, so either one ends up inside 《》.
        if (TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.tv_appName, "《" + item.name + "》");
        } else {
            helper.setText(R.id.tv_appName, "《" + item.title + "》");
        }
        ImageView iconIv = helper.getView(R.id.iv_icon);
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(item.app_image)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into(iconIv);

        // The listener is set on contentView, not on the whole item view, so taps outside it do
        // nothing.
        helper.getView(R.id.contentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameTaskDetailActivity.start(MyApplication.getInstance().getAppContext(), item.id);
            }
        });
    }
}
