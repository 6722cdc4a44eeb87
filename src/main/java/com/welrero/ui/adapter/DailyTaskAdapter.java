/*
 * Renders the day-by-day rows of a daily task and forwards row taps to a DailyTaskDetailView. The
 * row at todayPosition minus one is styled as today, with a yellow outline and the label 今日. Every
 * other row shows its trimmed begin date on a gray outline. Taps pass a fast-click guard and are
 * forwarded only for four known statuses, with the status, the daily id and the batch flag.
 */
package com.welrero.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.DailyTaskDetailBean;
import com.welrero.mvp.view.DailyTaskDetailView;
import com.welrero.utils.ClickUtils;

import java.util.List;

/**
 * 日常任务适配器
 * */
public class DailyTaskAdapter extends BaseQuickAdapter<DailyTaskDetailBean.DailyItem, BaseViewHolder> {

    /**
     * One-based index of today's row, compared against zero-based adapter positions.
     */
    private int todayPosition;
    private DailyTaskDetailView dailyTaskDetailView;

    public DailyTaskAdapter(int layoutResId, @Nullable List<DailyTaskDetailBean.DailyItem> data,
                            int todayPosition,DailyTaskDetailView dailyTaskDetailView) {
        super(layoutResId, data);
        this.todayPosition = todayPosition;
        this.dailyTaskDetailView = dailyTaskDetailView;
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyTaskDetailBean.DailyItem item) {
        TextView mTvToday = helper.getView(R.id.tv_today);
        TextView mTvDate = helper.getView(R.id.tv_date);
        TextView mTvPrice = helper.getView(R.id.tv_price);
        TextView mTvStatus = helper.getView(R.id.tv_status);
        RelativeLayout rlLay = helper.getView(R.id.rl_lay);
        // todayPosition is one-based, so a value of 3 highlights position 2. Both branches set
        // visibility and background because row views are recycled between items.
        if(todayPosition-1 == helper.getPosition() ){
            mTvToday.setVisibility(View.VISIBLE);
            rlLay.setBackgroundResource(R.drawable.shape_yellow_line);
            mTvDate.setText("今日");
        }else{
            // Cuts the final eight characters off begin_at before showing it; a begin_at shorter
            // than eight characters makes substring throw.
            mTvDate.setText(item.begin_at.substring(0,item.begin_at.length()-8));
            rlLay.setBackgroundResource(R.drawable.shape_gray_line);
            mTvToday.setVisibility(View.GONE);
        }
        mTvPrice.setText(item.price+"元");
        mTvStatus.setText(item.status);
        helper.getView(R.id.contentView).setOnClickListener(v -> {
             onItemClick(item,v);
        });

    }

    private void onItemClick(DailyTaskDetailBean.DailyItem item, View v) {
        if (ClickUtils.isFastClick()) return;
        // Any other status produces no callback, and a null view drops the tap as well.
        if(item.status.equals("未接受")||item.status.equals("已接受")||item.status.equals("可领取")||item.status.equals("已完成")){
            if(dailyTaskDetailView!=null)dailyTaskDetailView.showItemClick(item.status,item.daily_id,item.is_batch_got);
        }
    }

}
