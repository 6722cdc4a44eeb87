/*
 * Binds each CouponsBean to a coupon row. The coupon's type fills both the name and type fields,
 * and the reward line joins the coupon value with the amount held.
 */
package com.welrero.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.CouponsBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponsBean, BaseViewHolder> {

    public CouponAdapter(int layoutResId, @Nullable List<CouponsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsBean item) {
        // For a coupon value of 5 and an amount of 3, the reward text reads "5 × 3".
        helper
            .setText(R.id.tv_card_name, item.coupon.coupon_type)
            .setText(R.id.tv_card_type, item.coupon.coupon_type)
            .setText(R.id.tv_card_reward, item.coupon.value + " × " + item.amount);
    }

}
