/*
 * Lists a user's running tasks of three kinds in one list, with each item's view type choosing
 * which nested bean is read: type 1 reads gameTaskBean, type 3 dailyTaskBean and type 2
 * screenshotTaskBean. Types 1 and 3 share one layout and differ in the fields bound and the detail
 * screen a tap opens. Type 2 shows audit status, a failure reason and a re-upload countdown. Empty
 * text fields render blank, and titles are wrapped in 《》.
 */
package com.welrero.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.RuningTaskBean;
import com.welrero.ui.activity.DailyTaskDetailActivity;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.customview.CountDownTextView;
import com.welrero.utils.CountDownListener;
import com.welrero.utils.TimeUtils;

import java.util.List;

public class RunningTaskAdapter extends BaseMultiItemQuickAdapter<RuningTaskBean, BaseViewHolder> {

    /**
     * Registers a layout per item type. The type an item reports must match its filled nested
     * bean, because convert reads only that bean.
     */
    public RunningTaskAdapter(List<RuningTaskBean> data) {
        super(data);
        addItemType(1, R.layout.adapter_myruning_game);
        addItemType(3, R.layout.adapter_myruning_game);
        addItemType(2,R.layout.adapter_screenshot_my_task_list_item);
    }

    /**
     * Opens the screenshot task detail only when status_text is exactly 需要重新上传; other statuses
     * ignore the tap. The launch uses the application context, and any exception it throws is
     * swallowed.
     */
    private static void onReuploadClick(RuningTaskBean runningTaskBean, View v){
        if("需要重新上传".equals(runningTaskBean.screenshotTaskBean.status_text)) {
            try {
                ScreenshotTaskDetailActivity.start(MyApplication.getInstance().getAppContext(),
                        runningTaskBean.screenshotTaskBean.ad_id);
            }catch (Exception e){

            }
        }
    }

    /**
     * Parses the daily task's day string to an int before opening the daily detail. A missing or
     * non-numeric day throws inside the try, so the tap does nothing.
     */
    private void onDailyClick(RuningTaskBean runningTaskBean, View v){
       try {
           DailyTaskDetailActivity.start(mContext, runningTaskBean.dailyTaskBean.id, Integer.parseInt(runningTaskBean.dailyTaskBean.day));

       }catch (Exception e){
       }
    }

    /**
     * Opens the game detail for the game task id with the application context, with no status
     * check.
     */
    private static void onGameClick(RuningTaskBean runningTaskBean, View v) {
        GameTaskDetailActivity.start(MyApplication.getInstance().getAppContext(),runningTaskBean.gameTaskBean.id);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuningTaskBean item) {
        // getItemViewType returns the type registered in the constructor; a type other than 1, 2
        // or 3 binds nothing.
        switch (helper.getItemViewType()){
            case 1:
                // A price of "12" shows as "12元" and an app name X as "《X》". Null or empty values
                // leave the field blank.
                helper.setText(R.id.tv_price,TextUtils.isEmpty(item.gameTaskBean.price)?"":item.gameTaskBean.price+"元")
                        .setText(R.id.tv_appName,TextUtils.isEmpty(item.gameTaskBean.app_name)?"":"《"+item.gameTaskBean.app_name+"》");

                ImageView mIvLog = helper.getView(R.id.iv_icon);
                //使用glide导入网络图片 设置圆角
                Glide.with(MyApplication.getInstance().getAppContext())
                        .load(item.gameTaskBean.app_image)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into(mIvLog);
                helper.getView(R.id.contentView).setOnClickListener(v -> {
                    onGameClick(item,v);
                });

                break;
            case  3:
                // Unlike the game row, the daily row also sets tv_status, falling back to 继续任务
                // when the task has no status.
                helper
                    .setText(R.id.tv_price,TextUtils.isEmpty(item.dailyTaskBean.price)?"":item.dailyTaskBean.price+"元")
                    .setText(R.id.tv_appName,TextUtils.isEmpty(item.dailyTaskBean.title)?"":"《"+item.dailyTaskBean.title+"》")
                    .setText(R.id.tv_status, TextUtils.isEmpty(item.dailyTaskBean.status)?"继续任务":item.dailyTaskBean.status);
                ImageView mIcon = helper.getView(R.id.iv_icon);
                //使用glide导入网络图片 设置圆角
                Glide.with(MyApplication.getInstance().getAppContext())
                        .load(item.dailyTaskBean.app_image)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into(mIcon);
                helper.getView(R.id.contentView).setOnClickListener(v -> {
                    onDailyClick(item,v);
                });
                break;
            case  2:
                helper.setText(R.id.name_tv, TextUtils.isEmpty(item.screenshotTaskBean.title) ? "" : "《" + item.screenshotTaskBean.title + "》")
                        .setText(R.id.cpdate_tv, TextUtils.isEmpty(item.screenshotTaskBean.created_at) ? "" : item.screenshotTaskBean.created_at)
                        .setText(R.id.price_tv, TextUtils.isEmpty(item.screenshotTaskBean.price) ? "" : "+" + item.screenshotTaskBean.price + "元");


                TextView tvFailedReason=  helper.getView(R.id.tv_task_failed_reason);
                CountDownTextView tvTime=helper.getView(R.id.tv_time);
                ImageView icon =  helper.getView(R.id.icon_iv);
                //使用glide导入网络图片 设置圆角
                Glide.with(MyApplication.getInstance().getAppContext())
                        .load(item.screenshotTaskBean.app_image)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into(icon);

                TextView status = helper.getView(R.id.status_tv);

                // refused holds the rejection text; it is shown with a 任务原因： prefix only when it
                // is non-empty.
                if (TextUtils.isEmpty(item.screenshotTaskBean.refused)){
                    tvFailedReason.setVisibility(View.GONE);
                }else {
                    tvFailedReason.setVisibility(View.VISIBLE);
                    tvFailedReason.setText("任务原因：" + item.screenshotTaskBean.refused);
                }

                // Maps the server status to a label and background: empty means 进行中 on green, and
                // 待审核 shows on yellow. 已审核 becomes 奖励已发放 on green, 失败 becomes 任务失败 on gray, 需要重新上传
                // becomes 重新上传 on yellow, and 已过期 shows on gray.
                if (TextUtils.isEmpty(item.screenshotTaskBean.status_text)) {
                    status.setText("进行中");
                    status.setBackgroundResource(R.drawable.shape_button_green_bg);
                } else {
                    if (item.screenshotTaskBean.status_text.equals("待审核")) {
                        status.setText("待审核");
                        status.setBackgroundResource(R.drawable.shape_button_yellow_bg);
                    } else if (item.screenshotTaskBean.status_text.equals("已审核")) {
                        status.setText("奖励已发放");
                        status.setBackgroundResource(R.drawable.shape_button_green_bg);
                    } else if (item.screenshotTaskBean.status_text.equals("失败")) {
                        status.setText("任务失败");
                        status.setBackgroundResource(R.drawable.public_button_gray);
                    } else if (item.screenshotTaskBean.status_text.equals("需要重新上传")) {
                        status.setText("重新上传");
                        status.setBackgroundResource(R.drawable.shape_button_yellow_bg);
                    }  else if (item.screenshotTaskBean.status_text.equals("已过期")) {
                        status.setText("已过期");
                        status.setBackgroundResource(R.drawable.public_button_gray);
                    }
                }

                // The whole row takes taps, but onReuploadClick acts only for the re-upload
                // status.
                helper.getView(R.id.contentView).setOnClickListener(v -> {
                    onReuploadClick(item,v);
                });


                // A re-upload row starts a countdown from the bean's time. tv_time appears on the
                // first tick, shows the formatted remaining seconds and hides on timeout.
                if("需要重新上传".equals(item.screenshotTaskBean.status_text)){
                    tvTime.startCountDown(item.screenshotTaskBean.getTime(), new CountDownListener() {
                        @Override
                        public void onCountdownTick(int seconds) {
                            tvTime.setVisibility(View.VISIBLE);
                            String time = TimeUtils.formatCountdown(seconds);
                            tvTime.setText(time);
                        }

                        @Override
                        public void onTaskTimeout() {
                            tvTime.setVisibility(View.GONE);
                        }
                    });
                }

                break;

        }
    }
}
