/*
 * Binds numbered rank rule rows. Each row shows a demand title and either a list of
 * scope-and-reward lines or a single reward price. The sub-title is always hidden.
 */
package com.welrero.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.GameTaskDetailItemBean;
import com.welrero.mvp.model.RankRuleBean;

import java.util.List;

public class RankRuleAdapter extends BaseQuickAdapter<RankRuleBean, BaseViewHolder> {

    public RankRuleAdapter(int layoutResId, List<RankRuleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankRuleBean item) {
        TextView tvSubtitle = helper.getView(R.id.tv_subtitle);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvTypeOfReward = helper.getView(R.id.tvType);
        ViewGroup mContainer = helper.getView(R.id.container);

        // The row number is the one-based adapter position, so the first row shows "1".
        helper.setText(R.id.tv_title, item.all_demand).setText(R.id.symbol_number, helper.getPosition() + 1 + "");
        tvSubtitle.setVisibility(View.GONE);
        // Rows from a previous bind of a recycled holder would otherwise pile up in the container.
        mContainer.removeAllViews();

        // A non-empty data list hides the single price and inflates one line per entry with its
        // demand and "+reward元". A null or empty list shows "+reward元" from the item itself.
        if (item.data != null && item.data.size() > 0) {
            tvPrice.setVisibility(View.GONE);
            for (int i = 0; i < item.data.size(); i++) {
                GameTaskDetailItemBean itemBean = item.data.get(i);

                View view = LayoutInflater.from(mContext).inflate(R.layout.screenshot_cpl_rank_reward_rule_reward_item_lay, mContainer, false);
                TextView tvScope = view.findViewById(R.id.tv_scope);
                TextView tvReward = view.findViewById(R.id.tv_reward);

                tvScope.setText(itemBean.demand);
                tvReward.setText("+" + itemBean.reward + "元");

                mContainer.addView(view);
            }
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("+" + item.reward + "元");
        }
    }
}
