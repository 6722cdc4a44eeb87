/*
 * Shows the coin-exchange amounts offered for withdrawal and highlights the chosen one. The host
 * sets the choice through setSelected and setSelectedPosition. Those setters only store values, so
 * rows change on their next bind.
 */
package com.welrero.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.ScratchWithdrawBean;

import java.util.List;

public class ScratchWithdrawAdapter extends BaseQuickAdapter<ScratchWithdrawBean.CoinWithdrawBean, BaseViewHolder> {
    /**
     * Position 0 is both the default and a real choice; this flag tells whether row 0 was actually
     * picked.
     */
    public boolean isSelected = false;
    private int selectedPosition = 0;

    public ScratchWithdrawAdapter(int layoutResId, @Nullable List<ScratchWithdrawBean.CoinWithdrawBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScratchWithdrawBean.CoinWithdrawBean item) {
        helper.setText(R.id.tvPrice, item.getPrice());
        helper.setText(R.id.tvCoin, "需要" + item.getCoin() + "兑换券");
        // With selectedPosition 0 and isSelected false, no row is highlighted. With
        // selectedPosition 2, row 2 is highlighted whatever isSelected holds.
        if (helper.getLayoutPosition() == selectedPosition && (selectedPosition != 0 || isSelected)) {
            helper.setBackgroundRes(R.id.llCoordinator, R.drawable.scratch_withdraw_amount_item_bg);
        } else {
            helper.setBackgroundRes(R.id.llCoordinator, R.drawable.shape_gray_4_bg);
        }
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
