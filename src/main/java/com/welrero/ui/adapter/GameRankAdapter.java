/*
 * Shows a leaderboard row for each entry: nickname, earned amount, reward and a circular avatar
 * loaded through Glide. The first three positions get badge images instead of a number, and every
 * later row shows its 1-based rank. Row clicks are wired to a handler.
 */
package com.welrero.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.GameRankBean;

import java.util.List;

public class GameRankAdapter extends BaseQuickAdapter<GameRankBean.RankingListBean, BaseViewHolder> {

    private boolean isFirstRank = true;

    public GameRankAdapter(int layoutResId, List<GameRankBean.RankingListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameRankBean.RankingListBean item) {

        // credit is parsed as a whole number and divided by 100.0, so "1250" shows "12.5元". A
        // non-integer credit throws NumberFormatException.
        helper.setText(R.id.tv_nickname,item.member.nick_name)
                .setText(R.id.tv_getreward,Integer.parseInt(item.credit)/100.0+"元")
                .setText(R.id.tv_reward,item.reward+"元");

        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivJiantou = helper.getView(R.id.iv_jiantou);
        // Glide uses the application context. An empty avatar URL loads the bundled icon instead,
        // and the image is cropped to a circle.
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(TextUtils.isEmpty(item.member.headimg)?R.mipmap.icon:item.member.headimg)
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into(ivHead);

        TextView tv_rank = helper.getView(R.id.tv_rank);
        // Positions 0, 1 and 2 use badge images with cleared text. Only position 0 also sets the
        // arrow image.
        if (helper.getPosition() == 0) {
            if (isFirstRank) {
                isFirstRank = false;
            }
            ivJiantou.setImageResource(R.mipmap.iv_bottom);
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
            // Java adds left to right, so the ints are summed before the string join: position 3
            // gives 1+3 = 4 and shows "4".
            tv_rank.setText(1 + helper.getPosition() + "");
        }

        helper.itemView.setOnClickListener(GameRankAdapter::onItemClick);

    }

    private static void onItemClick(View v) {
        // Clicking a rank item does nothing.
    }

}
