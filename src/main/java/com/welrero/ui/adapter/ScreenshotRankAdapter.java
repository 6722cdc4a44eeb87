/*
 * Draws the screenshot-task ranking list. Each row shows the member's nickname and circular
 * avatar, the credit converted to yuan, the reward, and a rank badge chosen by row position.
 */
package com.welrero.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.ScreenshotRankBean;

import java.util.List;

public class ScreenshotRankAdapter extends BaseQuickAdapter<ScreenshotRankBean.RankingListBean, BaseViewHolder> {

    public ScreenshotRankAdapter(int layoutResId, @Nullable List<ScreenshotRankBean.RankingListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenshotRankBean.RankingListBean item) {
        // credit is parsed as an integer number of hundredths, so "150" shows as "1.5元". A
        // non-numeric credit throws NumberFormatException.
        helper.setText(R.id.tv_nickname, item.member.nick_name)
                .setText(R.id.tv_getreward, Integer.parseInt(item.credit) / 100.00 + "元")
                .setText(R.id.tv_reward, item.reward + "元");

        // An empty headimg falls back to the bundled icon.
        ImageView ivHead = helper.getView(R.id.iv_head);
        //使用glide导入网络图片
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(TextUtils.isEmpty(item.member.headimg) ? R.mipmap.icon : item.member.headimg)
                .apply(RequestOptions.circleCropTransform())
                .into(ivHead);
        String num = "";
        TextView tvRank = helper.getView(R.id.tv_rank);
        // Rows 0 to 2 get medal backgrounds and no text. Later rows get a plain background and the
        // one-based rank, so position 3 shows "4". num starts empty on each bind, so a recycled
        // medal row never keeps an old number.
        if (helper.getPosition() == 0) {
            tvRank.setBackgroundResource(R.drawable.ic_screenshot_rank_item_first);
        } else if (helper.getPosition() == 1) {
            tvRank.setBackgroundResource(R.drawable.ic_screenshot_rank_item_second);
        } else if (helper.getPosition() == 2) {
            tvRank.setBackgroundResource(R.drawable.ic_screenshot_rank_item_three);
        } else {
            tvRank.setBackgroundResource(R.mipmap.icon_phb_num_bg);
            num = (helper.getPosition() + 1) + "";
        }
        tvRank.setText(num);
    }

}
