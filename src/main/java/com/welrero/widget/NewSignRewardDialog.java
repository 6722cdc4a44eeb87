/*
 * Centred reward popup that lists the given coupons in a RecyclerView through the inner
 * CouponAdapter, with a close button that leads to MainActivity. Each row shows a coupon's value
 * and a line built from its name and amount.
 */
package com.welrero.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.welrero.R;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.NewSignRewardBean;
import com.welrero.ui.activity.MainActivity;
import com.welrero.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class NewSignRewardDialog extends CenterPopupView {
    private Context context;
    private List<NewSignRewardBean.CouponBeanX> coupons;

    public NewSignRewardDialog(Context context,List<NewSignRewardBean.CouponBeanX> coupons) {
        super(context);
        this.context=context;
        this.coupons=coupons;
    }
    /**
     * Starts MainActivity and posts event code 1002 before dismiss() is called.
     */
    private void openMainAndRefresh(View view){
        MainActivity.start(context);
        EventBusUtils.post(new EventBusBaseBean(1002));
        dismiss();
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_new_sign_reward;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // bt_close and rv_card must exist in dialog_new_sign_reward, since both are used without
        // null checks.
        Button bt_close=findViewById(R.id.bt_close);
        RecyclerView rv_card=findViewById(R.id.rv_card);
        // No layout manager is set here, so rv_card needs one from its layout for items to show.
        // The adapter starts with an empty list and receives the coupons through setNewData().
        CouponAdapter couponAdapter=new CouponAdapter(R.layout.layout_new_sign_card_item,new ArrayList<>());
        rv_card.setAdapter(couponAdapter);
        couponAdapter.setNewData(coupons);
        // Tapping close runs openMainAndRefresh instead of a plain dismiss.
        bt_close.setOnClickListener(this::openMainAndRefresh);
    }
    /**
     * Adapter bound to layout_new_sign_card_item; BaseQuickAdapter calls convert for each row with
     * that row's coupon.
     */
    private class CouponAdapter extends BaseQuickAdapter<NewSignRewardBean.CouponBeanX,BaseViewHolder> {

        public CouponAdapter(int layoutResId, List<NewSignRewardBean.CouponBeanX> data) {
            super(layoutResId,data);

        }

        @Override
        protected void convert(BaseViewHolder helper, NewSignRewardBean.CouponBeanX item) {
            // tv_reward gets the coupon's value, and tv_reward_type gets "任务奖励", the coupon name,
            // "*" and the amount; for example, name X with amount 2 gives "任务奖励X*2".
            helper.setText(R.id.tv_reward,item.getCoupon().getValue());
            helper.setText(R.id.tv_reward_type,"任务奖励"+item.getCoupon().getName()+"*"+item.getAmount());
        }
    }
}
