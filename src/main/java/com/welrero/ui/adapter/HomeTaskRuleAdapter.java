/*
 * Binds reward rule rows, each showing a time label and a "+…元" reward amount.
 */
package com.welrero.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.HomeTaskBean;
import com.welrero.utils.DeviceInfoUtils;

import java.util.List;

public class HomeTaskRuleAdapter extends BaseQuickAdapter<HomeTaskBean.Rule, BaseViewHolder> {

    public HomeTaskRuleAdapter(int layoutResId, List<HomeTaskBean.Rule> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTaskBean.Rule item) {
        // The first row shows reward_price exactly as given. Every later row passes it through
        // DeviceInfoUtils.addNumberString before "+" and "元" are added.
        helper.setText(R.id.tv_title, item.time)
                .setText(R.id.tv_reward, "+" + (helper.getPosition() > 0 ? DeviceInfoUtils.addNumberString(item.reward_price) : item.reward_price) + "元");
    }
}
