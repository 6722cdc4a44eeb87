/*
 * Shows the user's screenshot tasks with title, submission date, reward, app icon, failure reason
 * and audit status. Only rows whose status_text is 需要重新上传 react to taps and run a countdown.
 */
package com.welrero.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.ScreenshotTaskBean;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.customview.CountDownTextView;
import com.welrero.utils.CountDownListener;
import com.welrero.utils.TimeUtils;

import java.util.List;

public class ScreenshotTaskAdapter extends BaseQuickAdapter<ScreenshotTaskBean, BaseViewHolder> {

    public ScreenshotTaskAdapter(int layoutResId, @Nullable List<ScreenshotTaskBean> data) {
        super(layoutResId, data);
    }

    /**
     * Opens the task detail by ad_id only for the re-upload status; other statuses ignore the tap.
     * The launch uses the application context, and any exception it throws is swallowed.
     */
    private static void onReuploadClick(ScreenshotTaskBean runningTaskBean, View v){
        if("需要重新上传".equals(runningTaskBean.status_text)) {

            try {
                ScreenshotTaskDetailActivity.start(MyApplication.getInstance().getAppContext(), runningTaskBean.ad_id);
            }catch (Exception e){

            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenshotTaskBean item) {
        // Null or empty fields render blank. Otherwise the title becomes 《title》 and a price of 3
        // becomes "+3元".
        helper.setText(R.id.name_tv, TextUtils.isEmpty(item.title) ? "" : "《" + item.title + "》")
                .setText(R.id.cpdate_tv, TextUtils.isEmpty(item.created_at) ? "" : item.created_at)
                .setText(R.id.price_tv, TextUtils.isEmpty(item.price) ? "" : "+" + item.price + "元");


        TextView tvFailedReason=  helper.getView(R.id.tv_task_failed_reason);
        CountDownTextView tvTime=helper.getView(R.id.tv_time);
        ImageView icon =  helper.getView(R.id.icon_iv);
        //使用glide导入网络图片 设置圆角
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(item.app_image)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into(icon);

        TextView status = helper.getView(R.id.status_tv);

        // The reason line stays hidden unless refused has text, which is then prefixed with 任务原因：.
        // Both branches set visibility because row views are reused.
        if (TextUtils.isEmpty(item.refused)){
            tvFailedReason.setVisibility(View.GONE);
        }else {
            tvFailedReason.setVisibility(View.VISIBLE);
            tvFailedReason.setText("任务原因：" + item.refused);
        }

        // Status labels: empty means 进行中 on green, and 待审核 shows on yellow. 已审核 becomes 奖励已发放 on
        // green, 失败 becomes 任务失败 on gray, 需要重新上传 becomes 重新上传 on yellow, and 已过期 shows on gray.
        if (TextUtils.isEmpty(item.status_text)) {
            status.setText("进行中");
            status.setBackgroundResource(R.drawable.shape_button_green_bg);
        } else {
            if (item.status_text.equals("待审核")) {
                status.setText("待审核");
                status.setBackgroundResource(R.drawable.shape_button_yellow_bg);
            } else if (item.status_text.equals("已审核")) {
                status.setText("奖励已发放");
                status.setBackgroundResource(R.drawable.shape_button_green_bg);
            } else if (item.status_text.equals("失败")) {
                status.setText("任务失败");
                status.setBackgroundResource(R.drawable.public_button_gray);
            } else if (item.status_text.equals("需要重新上传")) {
                status.setText("重新上传");
                status.setBackgroundResource(R.drawable.shape_button_yellow_bg);
            }  else if (item.status_text.equals("已过期")) {
                status.setText("已过期");
                status.setBackgroundResource(R.drawable.public_button_gray);
            }
        }

        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a tap always refers to the bean now shown.
        helper.getView(R.id.contentView).setOnClickListener(v -> {
            onReuploadClick(item,v);
        });


        // Only re-upload tasks start a countdown. tvTime appears on the first tick and is hidden
        // on timeout. For other statuses any count this row view was running stops and tvTime is
        // hidden.
        if("需要重新上传".equals(item.status_text)){
            tvTime.startCountDown(item.getTime(), new CountDownListener() {
                @Override
                public void onCountdownTick(int seconds) {
                    tvTime.setVisibility(View.VISIBLE);
                    // TimeUtils.formatCountdown turns the remaining seconds into the displayed
                    // text on each tick.
                    String time = TimeUtils.formatCountdown(seconds);
                    tvTime.setText(time);
                }

                @Override
                public void onTaskTimeout() {
                    tvTime.setVisibility(View.GONE);
                }
            });
        } else {
            tvTime.stopCountDown();
            tvTime.setVisibility(View.GONE);
        }
    }
}
