/*
 * Lists the reward rules of a screenshot task, one row per time step with its reward price, and
 * marks one row as selected.
 */
package com.welrero.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.ScreenshotDetailBean;
import com.welrero.utils.DeviceInfoUtils;

import java.util.List;

public class ScreenshotRuleAdapter extends BaseQuickAdapter<ScreenshotDetailBean.Rule, BaseViewHolder> {

    /**
     * One-based index of the marked row: 2 marks position 1, and 0 marks none.
     */
    private int selectedPosition;

    public ScreenshotRuleAdapter(int layoutResId, @Nullable List<ScreenshotDetailBean.Rule> data,int selectedPosition) {
        super(layoutResId, data);
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenshotDetailBean.Rule item) {
        TextView mTvDay = helper.getView(R.id.tv_day);
        TextView mTvPrice = helper.getView(R.id.tv_price);
        ImageView mIvSelect = helper.getView(R.id.iv_select);
        mTvDay.setText(item.time);
        // The first row shows reward_price unchanged; later rows pass it through
        // DeviceInfoUtils.addNumberString. The trailing + "" turns the result into text.
        mTvPrice.setText((helper.getPosition()>0? DeviceInfoUtils.addNumberString(item.reward_price):item.reward_price)+"");
        mIvSelect.setVisibility(helper.getPosition()==selectedPosition-1?View.VISIBLE:View.GONE);
    }

}
