/*
 * Binds leaderboard rows with avatar, nickname, daily and total amounts and a TOP rank label.
 * Styling follows the row position. Each of the first three rows gets its own container
 * background, rank badge, plain rank font and name color. Later rows get a white container, larger
 * black bold rank text and zero icon margins. Rows are recycled, so the layout's original rank
 * background and icon margins are saved in view tags on first bind, which lets every later bind
 * restore or override them.
 */
package com.welrero.ui.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.MoneyRankBean;

import java.util.List;

public class MoneyRankAdapter extends BaseQuickAdapter<MoneyRankBean, BaseViewHolder> {

    public MoneyRankAdapter(int layoutResId, List<MoneyRankBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyRankBean item) {
        ImageView ivTaskIcon = helper.getView(R.id.ivTaskIcon);
        TextView tvTaskName = helper.getView(R.id.tvTaskName);
        FrameLayout flContainer = helper.getView(R.id.flContainer);
        TextView tv_rank = helper.getView(R.id.tvRank);
        helper.getView(R.id.vLine);
        // the divider line is shown for every row except the first
        helper.setVisible(R.id.vLine, helper.getLayoutPosition() != 0);
        Glide.with(mContext)
                .load(item.getMember().getHeadimg())
                .placeholder(R.mipmap.icon_logo)
                .apply(RequestOptions.circleCropTransform())
                .into(ivTaskIcon);

        helper.setText(R.id.tvDailyAmount,"+"+item.getMoney());
        helper.setText(R.id.tvTotalAmount, "+"+item.getAll_money());
        helper.setText(R.id.tvTaskName, item.getMember().getNick_name());
        // The label number comes from the item's sort field, while the top-three styling below
        // follows list position. The two agree only when the list is in rank order.
        helper.setText(R.id.tvRank,"TOP" + item.getSort());

        // the first three ranks get their own background, badge and name color
        int backgroundResId = -1;
        // These are the values for rows past the top three. The first three branches override only
        // font and name color, so those rows keep rank size 10 and white text.
        int rankTextSizeDp = 10;
        int rankTextColorResId = R.color.white;
        int rankFont = Typeface.BOLD;
        int tvTaskNameColor = R.color.c999999;
        if (helper.getLayoutPosition() == 0) {
            backgroundResId = R.drawable.ic_money_rank_item_top_1;
            // Every branch sets the container background, so a recycled row never keeps another
            // row's background.
            flContainer.setBackgroundResource(R.drawable.money_rank_item_top_1_bg);
            rankFont = Typeface.NORMAL;
            tvTaskNameColor = R.color.color_d99655;
        } else if (helper.getLayoutPosition() == 1) {
            backgroundResId = R.drawable.ic_money_rank_item_top_2;
            flContainer.setBackgroundResource(R.drawable.money_rank_item_top_2_bg);
            rankFont = Typeface.NORMAL;
            tvTaskNameColor = R.color.color_92acba;
        } else if (helper.getLayoutPosition() == 2) {
            backgroundResId = R.drawable.ic_money_rank_item_top_3;
            flContainer.setBackgroundResource(R.drawable.money_rank_item_top_3_bg);
            rankFont = Typeface.NORMAL;
            tvTaskNameColor = R.color.color_d5b3a8;
        } else {
            rankTextSizeDp = 14;
            rankTextColorResId = R.color.black;
            flContainer.setBackgroundResource(R.drawable.shape_white_6_bg);
        }
        tv_rank.setTextColor(ContextCompat.getColor(mContext, rankTextColorResId));
        tv_rank.setTextSize(rankTextSizeDp);
        helper.setTypeface(R.id.tvRank, Typeface.defaultFromStyle(rankFont));
        // -1 means no badge drawable. Only the top three rows set one, and other rows get back
        // the background tvRank had from the layout.
        if (tv_rank.getTag(R.id.tvRank) == null) {
            // The background is wrapped in a one-element array so that a null layout background
            // can still be stored. A null tag then only means "not yet saved".
            tv_rank.setTag(R.id.tvRank, new Drawable[]{tv_rank.getBackground()});
        }
        if (backgroundResId != -1) {
            tv_rank.setBackgroundResource(backgroundResId);
        } else {
            tv_rank.setBackground(((Drawable[]) tv_rank.getTag(R.id.tvRank))[0]);
        }
        tvTaskName.setTextColor(ContextCompat.getColor(mContext, tvTaskNameColor));
        // The cast needs ivTaskIcon to sit in a FrameLayout. Rows past the top three clear all its
        // margins, while the top three get back the margins from the layout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivTaskIcon.getLayoutParams();
        if (ivTaskIcon.getTag(R.id.ivTaskIcon) == null) {
            // The margins are saved once per view, in left, top, right, bottom order, so they are
            // the layout's values and not ones changed by an earlier bind.
            ivTaskIcon.setTag(R.id.ivTaskIcon, new int[]{params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin});
        }
        int[] layoutMargins = (int[]) ivTaskIcon.getTag(R.id.ivTaskIcon);
        if (helper.getLayoutPosition() > 2) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(layoutMargins[0], layoutMargins[1], layoutMargins[2], layoutMargins[3]);
        }
        // The params were changed in place, and setting them again makes the view lay out with the
        // new margins.
        ivTaskIcon.setLayoutParams(params);
    }
}
