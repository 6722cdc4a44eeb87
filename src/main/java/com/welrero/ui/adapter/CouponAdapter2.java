/*
 * Lists coupons in a RecyclerView and lets the user pick at most one, turning the pick into a
 * price shown in a TextView owned by the host screen. The host passes that TextView, a base price
 * and two option panels through bindViews, which must run before any row binds because convert
 * writes the price. Row binding and row clicks both move selectedPosition and recompute
 * selectedAmount through computeAmount. Clicks also switch the highlight between the left panel
 * (base price) and the right panel (coupon price), and getSelectedAmount reports the resulting
 * figure.
 */
package com.welrero.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.CouponsBean;

import java.util.List;

public class CouponAdapter2 extends BaseQuickAdapter<CouponsBean, BaseViewHolder> {


    /**
     * Price after the chosen coupon; null until bindViews runs, then equal to baseAmount until a
     * coupon row is selected.
     */
    private Double selectedAmount;
    private TextView tvPrice, tvReward, tvType, tvOriginalPrice;
    /**
     * Set in bindViews and unboxed by computeAmount, so it must be set before any row binds as
     * selected.
     */
    private Double baseAmount;
    private RelativeLayout llLeftOption, llRightOption;
    private RecyclerView recyclerView;
    /**
     * Adapter position of the chosen row; starting at 0 marks the first row selected before any
     * click, and -1 means no row.
     */
    private int selectedPosition = 0;
    /**
     * Only convert sets this and nothing here clears it, so auto-selection runs once per adapter
     * instance.
     */
    boolean autoSelected = false;

    public CouponAdapter2(RecyclerView recyclerView, int layoutResId, List<CouponsBean> data) {
        super(layoutResId, data);
        this.recyclerView = recyclerView;
    }

    // Type "1" (double card) is capped at twice the base amount; type "2" adds the coupon value.
    private Double computeAmount(String value, String type) {

        // With baseAmount 3.0: value "2" and type "1" gives 2+3 = 5.0; value "5" and type "1"
        // gives 3+3 = 6.0; value "1.5" and type "2" gives 4.5. Any other type returns the parsed
        // value alone. A non-numeric value throws NumberFormatException.
        Double price = Double.parseDouble(value);
        if (type.equals("1")) {
            if (baseAmount >= price) {
                price = price + baseAmount;
            } else {
                price = baseAmount + baseAmount;
            }
        } else if (type.equals("2")) {
            price = price + baseAmount;
        }

        return price;
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponsBean item) {
        String userange;
        // No ad gives the general scope text; with an ad, min_level "0" names just the ad title,
        // and any other level also names that level.
        if (item.ad == null) {
            userange = "使用范围:趣玩会和所有应用游戏";
        } else {
            if (item.coupon.min_level.equals("0")) {
                userange = "使用范围:" + item.ad.title + "游戏任务使用";
            } else {
                userange = "使用范围:" + item.ad.title + "任务第" + item.coupon.min_level + "档";
            }
        }
        // Any type other than "2" gets the double-card label and description.
        helper.setText(R.id.tv_reward, item.coupon.value)
                .setText(R.id.tv_type, item.coupon.type.equals("2") ? "试玩卡" : "翻倍卡")
                .setText(R.id.tv_desc, item.coupon.type.equals("2") ? "任务增加" + item.coupon.value + "元" : "任务奖励最高翻倍")
                .setText(R.id.tv_date, "过期时间：" + item.expiry_date)
                .setText(R.id.tv_use, userange);


        ImageView iv_select = helper.getView(R.id.iv_select);
        // autoSelected limits this to the first usable type "2" coupon that binds. It re-applies
        // selectedPosition to that coupon's row and refreshes the list.
        if (item.can_use.equals("1")) {
            if (item.coupon.type.equals("2")&&!autoSelected) {
                autoSelected = true;
                setSelectedPosition(helper.getPosition());
            }
        }
        // tvPrice and selectedAmount are shared by all rows, so each bind of the selected row
        // rewrites them.
        if (selectedPosition == helper.getPosition()) {
            iv_select.setVisibility(View.VISIBLE);
            tvPrice.setText("￥" + computeAmount(item.coupon.value, item.coupon.type));
            selectedAmount = computeAmount(item.coupon.value, item.coupon.type);
        } else {
            iv_select.setVisibility(View.GONE);
        }


        // The position is read when the click happens rather than at bind time, so it matches the
        // row's current place in the list.
        helper.itemView.setOnClickListener(v -> {
            // Clicking the selected row toggles it off: the selection becomes -1, price and amount
            // fall back to baseAmount, and the left panel is highlighted.
            if (selectedPosition == helper.getPosition()) {
                setSelectedPosition(-1);
                tvPrice.setText("￥" + baseAmount);
                selectedAmount = baseAmount;
                selectLeftOption();

            } else {
                selectRightOption();
                setSelectedPosition(helper.getPosition());
                tvPrice.setText("￥" + computeAmount(item.coupon.value, item.coupon.type));
                selectedAmount = computeAmount(item.coupon.value, item.coupon.type);

            }
        });

    }

    public void bindViews(TextView tvPrice, String price, RelativeLayout leftOption, RelativeLayout rightOption,
                          TextView tvReward, TextView tvType, TextView tvOriginalPrice) {

        this.tvPrice = tvPrice;
        // A non-numeric price throws NumberFormatException.
        this.baseAmount = Double.parseDouble(price);
        this.selectedAmount = baseAmount;

        this.tvType = tvType;
        this.tvReward = tvReward;
        this.llLeftOption = leftOption;
        this.llRightOption = rightOption;
        this.tvOriginalPrice = tvOriginalPrice;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // RecyclerView throws if notified while it is computing layout, which is when convert
        // calls this during auto-selection. In that case only the field changes and the refresh is
        // skipped.
        if (!recyclerView.isComputingLayout()) {
            notifyDataSetChanged();
        }
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public Double getSelectedAmount() {
        return selectedAmount;
    }

    public void selectRightOption() {
        llRightOption.setBackgroundResource(R.drawable.shape_orange_bg);
        tvReward.setTextColor(mContext.getResources().getColor(R.color.white));
        tvPrice.setTextColor(mContext.getResources().getColor(R.color.white));

        llLeftOption.setBackgroundResource(R.drawable.shape_gray_white_bg);
        tvType.setTextColor(mContext.getResources().getColor(R.color.c333333));
        tvOriginalPrice.setTextColor(mContext.getResources().getColor(R.color.c333333));
        // setFlags replaces every paint flag, so this turns strike-through on for the original
        // price while the coupon panel is active.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public void selectLeftOption() {
        llLeftOption.setBackgroundResource(R.drawable.shape_orange_bg);
        tvType.setTextColor(mContext.getResources().getColor(R.color.white));
        tvOriginalPrice.setTextColor(mContext.getResources().getColor(R.color.white));

        llRightOption.setBackgroundResource(R.drawable.shape_gray_white_bg);
        tvReward.setTextColor(mContext.getResources().getColor(R.color.c333333));
        tvPrice.setTextColor(mContext.getResources().getColor(R.color.c333333));
        // Leaving only the anti-alias flag clears the strike-through that selectRightOption set.
        tvOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
    }


}
