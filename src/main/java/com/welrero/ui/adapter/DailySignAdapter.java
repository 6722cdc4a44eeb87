/*
 * Binds one row per day of a daily sign-in list and marks the days up to the count given to the
 * constructor as signed. The day number comes from the row's position, not from the item. The
 * item's is_reward flag picks the red-packet background, the reward text colors and the reward
 * block's top margin.
 */
package com.welrero.ui.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.MyDailySignBean;

import java.util.List;

public class DailySignAdapter extends BaseQuickAdapter<MyDailySignBean.DayListBean, BaseViewHolder> {

    /**
     * Number of days already signed. Rows whose 1-based position is at or below it are drawn as
     * signed. Only the constructor sets it.
     */
    private int signedDays = 0;

    public DailySignAdapter(int layoutResId, List<MyDailySignBean.DayListBean> data, int seedDay) {
        super(layoutResId, data);
        this.signedDays = seedDay;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDailySignBean.DayListBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_day = helper.getView(R.id.tv_day);
        TextView tv_reward = helper.getView(R.id.tv_reward);
        TextView tv_reward_type = helper.getView(R.id.tv_reward_type);
        LinearLayout ll_reward = helper.getView(R.id.ll_reward);
        // Layout position starts at 0, so the first row is day 1. With signedDays 3, index 2 gives
        // pos 3 and is drawn signed, while index 3 gives pos 4 and is drawn unsigned with gray
        // text.
        int pos = helper.getLayoutPosition()+1;
        int imgSrc = R.drawable.shape_new_sign_round_red_selected;
        if (pos > signedDays){
            imgSrc = R.drawable.shape_new_sign_round_red_unselected;
            tv_day.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.c999999));
        } else {
            tv_day.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.black));
        }
        iv_icon.setImageResource(imgSrc);
        FrameLayout fl_red_picket = helper.getView(R.id.fl_red_picket);
        int redPicketSrc = item.is_reward.endsWith("1")?R.drawable.ic_new_sign_daily_red_picket_end:R.drawable.ic_new_sign_daily_red_picket;
        fl_red_picket.setBackgroundResource(redPicketSrc);
        tv_day.setText(pos+"天");
        tv_reward.setText(item.price);
        tv_reward.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), item.is_reward.equals("1")?R.color.color_d20000:R.color.color_ffcc85));
        tv_reward_type.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), item.is_reward.equals("1")?R.color.color_d20000:R.color.color_ffcc85));
        // New params are built on every bind, so a recycled row never keeps the previous day's
        // margin. They are FrameLayout params, so ll_reward's parent must be a FrameLayout. The
        // margins are pixels: 22 for a rewarded day, 10 otherwise.
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flParams.setMargins(0, item.is_reward.equals("1")?22:10, 0, 0);
        flParams.gravity = Gravity.CENTER_HORIZONTAL;
        ll_reward.setLayoutParams(flParams);
    }
}
