/*
 * Binds a reward tier card: a title plus a fixed five-row ranking table inflated into a container.
 * The first three rows use medal badges and the rest a numbered gray badge. Rows are filled from
 * item.data where entries exist, and their backgrounds alternate.
 */
package com.welrero.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.RankInfoBean;

import java.util.List;

public class RankRewardAdapter extends BaseQuickAdapter<RankInfoBean, BaseViewHolder> {

    public RankRewardAdapter(int layoutResId, List<RankInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankInfoBean item) {
        TextView mTvTitle = helper.getView(R.id.tv_title);
        ViewGroup mContainer = helper.getView(R.id.container);
        mTvTitle.setText(item.all_demand);
        // Recycled holders still contain the rows from a previous bind, so the container is
        // emptied before new rows are added.
        mContainer.removeAllViews();

        // A null data list adds no rows at all. A non-null list always yields exactly five rows,
        // however many entries it has.
        if (item.data != null) {
            for (int index = 0; index < 5; index++) {
                View rankDetailView = LayoutInflater.from(mContext).
                        inflate(R.layout.screenshot_cpl_rank_reward_rank_detail_item, mContainer, false);

                TextView mTvRankNumber = rankDetailView.findViewById(R.id.tv_rank_number);
                final TextView mTvRankAccount = rankDetailView.findViewById(R.id.tv_rank_account);
                final TextView mTvAchieveTime = rankDetailView.findViewById(R.id.tv_achieve_time);
                View mLayoutRankDetailItem = rankDetailView.findViewById(R.id.layout_rank_detail_item);

                // The switch uses the one-based rank. Ranks 1 to 3 get only a medal background,
                // while ranks 4 and 5 get the gray badge with the number as text.
                switch (index + 1) {
                    case 1:
                        mTvRankNumber.setBackgroundResource(R.mipmap.game_cpl_leveling_no1_icon);
                        break;
                    case 2:
                        mTvRankNumber.setBackgroundResource(R.mipmap.game_cpl_leveling_no2_icon);
                        break;
                    case 3:
                        mTvRankNumber.setBackgroundResource(R.mipmap.game_cpl_leveling_no3_icon);
                        break;
                    default:
                        mTvRankNumber.setBackgroundResource(R.mipmap.game_cpl_leveling_no_gray_icon);
                        mTvRankNumber.setText(index + 1 + "");
                        break;
                }

                // Rows beyond the list's length keep the layout's default texts, so a two-entry
                // list leaves ranks 3 to 5 unfilled.
                if (item.data.size() > index) {
                    RankInfoBean.Data data = item.data.get(index);
                    mTvRankAccount.setText(data.account);
                    mTvAchieveTime.setText(data.created_at);
                    // An is_complete of "1" reveals the symbol_is_me marker. The check is written
                    // with the literal first, so a null value simply leaves the marker as
                    // inflated.
                    if ("1".equals(data.is_complete)) {
                        rankDetailView.findViewById(R.id.symbol_is_me).setVisibility(View.VISIBLE);
                    }
                }

                // Even indices get white and odd indices yellow, and index 4 uses the bottom-edge
                // variant. So index 3 uses con_yellow and index 4 uses bottom_white.
                if ((index & 1) == 0) {
                    mLayoutRankDetailItem.setBackgroundResource(index == 4 ? R.drawable.game_cpl_ranking_over_bottom_white : R.drawable.game_cpl_ranking_over_con_white);
                } else {
                    mLayoutRankDetailItem.setBackgroundResource(index == 4 ? R.drawable.game_cpl_ranking_over_bottom_yellow : R.drawable.game_cpl_ranking_over_con_yellow);
                }
                mContainer.addView(rankDetailView);
            }
        }
    }
}
