/*
 * Binds running-task rows whose look and tap target depend on the category id. Category 2 opens
 * the game task detail and category 4 opens the daily task detail; both always use the green
 * status background. Category 3 opens the screenshot task detail and maps the server status text
 * to a label and background. It also shows a failure reason and an optional re-upload countdown.
 * Each bind first resets the failure reason, urgent badge and countdown, because a recycled row
 * may have shown them for another item.
 */
package com.welrero.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.NewRunningTaskBean;
import com.welrero.ui.activity.DailyTaskDetailActivity;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.customview.CountDownTextView;
import com.welrero.utils.CountDownListener;
import com.welrero.utils.TimeUtils;

import java.util.List;

public class NewRunningTaskAdapter2 extends BaseQuickAdapter<NewRunningTaskBean.DataBean, BaseViewHolder> {

    public NewRunningTaskAdapter2(int layoutResId, List<NewRunningTaskBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewRunningTaskBean.DataBean item) {


        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_task_failed_reason = helper.getView(R.id.tv_task_failed_reason);
        CountDownTextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_status = helper.getView(R.id.tv_status);
        tv_task_failed_reason.setVisibility(View.GONE);
        // setGone with false hides the urgent badge. Only the cases below show it again, when
        // quickly is "1".
        helper.setGone(R.id.iv_urgent, false);
        // Stopping first keeps a timer started for a previous item from ticking into this row
        // after recycling.
        tv_time.stopCountDown();
        tv_time.setVisibility(View.GONE);

        // Any other category gets only the resets above.
        switch (item.getCategory_id()){


            case 2:
                Glide.with(mContext)
                        .load(item.getApp_image())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into(iv_icon);

                helper.setText(R.id.tv_price, TextUtils.isEmpty(item.getPrice())?"":item.getPrice()+"元");
                helper.setText(R.id.tv_appName,TextUtils.isEmpty(item.getTitle())?"":"《"+item.getTitle()+"》");

                helper.getView(R.id.contentView).setOnClickListener(v -> {
                    openGameDetail(item, v);
                });


                // Category 2 rows always show the continue label, whatever the item's status.
                tv_status.setText("继续任务");
                tv_status.setBackgroundResource(R.drawable.shape_button_green_bg);

                break;

            case 3:
                Glide.with(mContext)
                        .load(item.getApp_image())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into(iv_icon);

                helper.setText(R.id.tv_price, TextUtils.isEmpty(item.getPrice())?"":item.getPrice()+"元");
                helper.setText(R.id.tv_appName,TextUtils.isEmpty(item.getTitle())?"":"《"+item.getTitle()+"》");

                helper.getView(R.id.contentView).setOnClickListener(v -> {
                    openScreenshotDetail(item, v);
                });

                // The reason shows only when refused is non-empty, after a fixed prefix.
                if (TextUtils.isEmpty( item.getRefused())){
                    tv_task_failed_reason.setVisibility(View.GONE);
                } else {
                    tv_task_failed_reason.setVisibility(View.VISIBLE);
                    tv_task_failed_reason.setText("任务原因："+item.getRefused());
                }



                // A null or empty status text counts as in progress. A non-empty text not matched
                // below leaves the status text and background as the recycled view had them.
                if (item.getStatus_text() == null||TextUtils.isEmpty(item.getStatus_text())){
                    tv_status.setText("进行中");
                    tv_status.setBackgroundResource(R.drawable.shape_button_green_bg);
                }else {
                    if (item.getStatus_text().equals("待审核")){
                        tv_status.setText("待审核");
                        tv_status.setBackgroundResource(R.drawable.shape_button_yellow_bg);
                        // In this category the urgent badge can appear only for items waiting for
                        // review.
                        if (item.quickly.equals("1")){
                            helper.setGone(R.id.iv_urgent,true);
                        }else {
                            helper.setGone(R.id.iv_urgent,false);
                        }
                    } else if (item.getStatus_text().equals("已审核")){
                        tv_status.setText("奖励已发放");
                        tv_status.setBackgroundResource(R.drawable.shape_button_green_bg);
                    } else if (item.getStatus_text().equals("失败")) {
                        tv_status.setText("任务失败");
                        tv_status.setBackgroundResource(R.drawable.public_button_gray);

                    } else if (item.getStatus_text().equals("需要重新上传")) {
                        tv_status.setText("重新上传");
                        tv_status.setBackgroundResource(R.drawable.shape_button_yellow_bg);

                    } else if (item.getStatus_text().equals("已过期")) {
                        tv_status.setText("已过期");
                        tv_status.setBackgroundResource(R.drawable.public_button_gray);

                    } else if (item.getStatus_text().equals("待处理")) {
                        // The pending and accepted states both show the continue label, the same
                        // one category 2 uses.
                        tv_status.setText("继续任务");
                        tv_status.setBackgroundResource(R.drawable.shape_button_green_bg);

                    }else if (item.getStatus_text().equals("已接受")) {
                        tv_status.setText("继续任务");
                        tv_status.setBackgroundResource(R.drawable.shape_button_green_bg);

                    }
                }
                // The countdown runs only for the re-upload status and starts from the item's
                // time. The time view stays hidden until the first tick shows it, and onFinish
                // hides it again.
                if("需要重新上传".equals(item.getStatus_text())){
                    tv_time.startCountDown(item.getTime(), new CountDownListener() {
                        @Override
                        public void onTick(int timeLeft) {
                            tv_time.setVisibility(View.VISIBLE);
                            String time = TimeUtils.formatTime(timeLeft);
                            tv_time.setText(time);
                        }

                        @Override
                        public void onFinish() {
                            tv_time.setVisibility(View.GONE);
                        }
                    });
                }

                break;


            case 4:
                    // In category 4 the badge depends on quickly alone, without the status check
                    // used in category 3.
                    if (item.quickly.equals("1")){
                       helper.setGone(R.id.iv_urgent,true);
                    }else {
                       helper.setGone(R.id.iv_urgent,false);
                    }
                // The item's raw status is shown as-is, with the continue label when it is empty.
                helper.setText(R.id.tv_status,TextUtils.isEmpty(item.getStatus())?"继续任务":item.getStatus());
                tv_status.setBackgroundResource(R.drawable.shape_button_green_bg);
                Glide.with(mContext)
                        .load(item.getApp_image())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into(iv_icon);

                helper.setText(R.id.tv_price, TextUtils.isEmpty(item.getPrice())?"":item.getPrice()+"元");
                helper.setText(R.id.tv_appName,TextUtils.isEmpty(item.getTitle())?"":"《"+item.getTitle()+"》");

                helper.getView(R.id.contentView).setOnClickListener(v -> {

                    openDailyDetail(item, v);
                });
                break;
            default:
                break;
        }
    }

    private void openDailyDetail(NewRunningTaskBean.DataBean item, View v) {
        // The task id goes in as a string together with the day, whereas the daily-task list
        // adapter passes the ad id.
        DailyTaskDetailActivity.start(mContext, String.valueOf(item.getId()),item.getDay());
    }

    /**
     * The method is static, so it cannot reach the adapter's mContext and starts the screen from
     * the application context.
     */
    private static void openScreenshotDetail(NewRunningTaskBean.DataBean item, View v) {
        try {
            // Taps open the screen only in the re-upload and pending states; any other state does
            // nothing. A null status text throws, and the catch turns that into a no-op as well.
            if (item.getStatus_text().equals("需要重新上传")||item.getStatus_text().equals("待处理")) {
                ScreenshotTaskDetailActivity.start(MyApplication.getInstance().getAppContext(), item.getAd_id()+"");
            }
        } catch (Exception e) {}
    }


    private static void openGameDetail(NewRunningTaskBean.DataBean item, View v) {
        // The id, not the ad id, is passed as the game task key.
        GameTaskDetailActivity.start(MyApplication.getInstance().getAppContext(), item.getId() + "");
    }
}
