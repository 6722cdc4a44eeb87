/*
 * Shows a score leaderboard row for each entry: a circular avatar through Glide, a rank badge or
 * number, the nickname, the score and the reward. Positions 0 to 2 get badge images and later rows
 * show a 1-based rank number.
 */
package com.welrero.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.WebGameRankBean;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<WebGameRankBean.RankListBean, BaseViewHolder> {

    private boolean isFirstRank = true;
    public RankListAdapter(int layoutResId, List<WebGameRankBean.RankListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebGameRankBean.RankListBean item) {

        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tv_rank = helper.getView(R.id.tv_rank);
        // An empty avatar URL falls back to the bundled icon. Glide uses the application context
        // and crops the image to a circle.
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(TextUtils.isEmpty(item.getHeadimg())?R.mipmap.icon:item.getHeadimg())
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into(ivHead);

        // Each branch sets both background and text, so a recycled view never keeps a badge or
        // number from another position.
        if (helper.getPosition() == 0) {

            if (isFirstRank) {
                isFirstRank = false;
            }
            tv_rank.setBackgroundResource(R.mipmap.icon_phb_no11);
            tv_rank.setText("");
        } else if (helper.getPosition() == 1) {
            tv_rank.setBackgroundResource(R.mipmap.icon_phb_no22);
            tv_rank.setText("");
        } else if (helper.getPosition() == 2) {
            tv_rank.setBackgroundResource(R.mipmap.icon_phb_no33);
            tv_rank.setText("");
        } else {
            tv_rank.setBackgroundResource(R.mipmap.icon_phb_num_bg);
            // The int sum comes before the string join, so position 5 shows "6".
            tv_rank.setText(1 + helper.getPosition() + "");
        }


        // The score gets the points suffix and the reward gets the yuan suffix.
        helper.setText(R.id.tv_nickname,item.getNick_name())
                .setText(R.id.tv_getreward,item.getScore()+"分")
                .setText(R.id.tv_reward,item.getReward()+"元");
    }

}
