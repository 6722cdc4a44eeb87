/*
 * Builds and shows the app's custom pop-up dialogs, each from a static method that takes the host
 * Activity: rewards, coupons, task status, confirmations, QR codes, banner ads and exit prompts.
 * The usual order is fixed. createDialog makes a CustomDialog-styled AlertDialog and records it in
 * the shared currentDialog field. inflateDialogView then inflates the layout and shows the dialog.
 * The method fills the views and wires the click listeners, and setContentView installs the
 * inflated view last. Clicks close the dialog through dismissIfShowing and then navigate, finish
 * the activity, call a presenter or view callback, or post an EventBusBaseBean with a numeric
 * code. Dialogs that host a banner destroy it in their dismiss listener, and the cancel-reason
 * dialog keeps its selection in two static fields.
 */
package com.welrero.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welrero.R;
import com.welrero.application.AppConfig;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.CouponsBean;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.GameTaskDetailBean;
import com.welrero.mvp.model.NewRunningTaskBean;
import com.welrero.mvp.model.ScreenshotDetailBean;
import com.welrero.mvp.presenter.ScreenshotDetailPresenter;
import com.welrero.mvp.presenter.WithdrawPresenter;
import com.welrero.mvp.view.GameTaskDetailView;
import com.welrero.mvp.view.ScreenshotDetailView;
import com.welrero.ui.adapter.CouponAdapter;
import com.welrero.ui.adapter.CouponAdapter2;
import com.welrero.ui.adapter.NewRunningTaskAdapter;
import com.welrero.ui.adapter.ScreenshotAdapter;
import com.welrero.ui.activity.DailyTaskDetailActivity;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.ui.activity.MainActivity;
import com.welrero.ui.activity.RuningTaskActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.customview.CountDownTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * Holds only static methods, plus process-wide state shared across calls: the last created dialog,
 * the exit-prompt amount, and the cancel-reason selection.
 */
public class DialogUtils {
    /**
     * Overwritten by every createDialog call. Methods that read it, such as the lotto dialogs that
     * set gravity through it, do so right after createDialog, when it is the same instance as
     * their local dialog. showCancelScreenshotReasonDialog builds its own dialog and leaves this
     * field untouched.
     */
    private static AlertDialog currentDialog;

    /**
     * Drawn once, when the class is initialised, so every exit prompt in the same process shows
     * the same amount. The value lies from 5.0 inclusive up to 10.0 exclusive. For example, a
     * nextDouble of 0.5 gives 5.0 + 5.0 × 0.5 = 7.5, which showExitAppDialog renders as "7.50".
     */
    private static double randomReward = randomBetween(5.0, 10.0);

    //在 min 和 max 之间取随机数
    private static double randomBetween(double min, double max) {
        // Maps nextDouble's [0, 1) range onto [min, max). With min 5 and max 10, a draw of 0.2
        // gives 5 + 5 × 0.2 = 6.0. It is called only from the randomReward initialiser.
        return min + (max - min) * new Random().nextDouble();
    }

    //直接给创建实例返回到上层来使用
    public static AlertDialog createDialog(Activity context) {
        // The dialog is only built here, not shown. Recording it in currentDialog is what the
        // methods that read currentDialog right after this call depend on.
        currentDialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        return currentDialog;
    }

    //直接获取到要显示的布局
    public static View inflateDialogView(Activity context, AlertDialog dialog, int layoutResID) {
        // With a null parent, the root element's layout_width and layout_height are dropped. That
        // is why some callers set the width through window attributes or by passing LayoutParams
        // to setContentView.
        View inflate = View.inflate(context, layoutResID, null);
        // Re-applies the autosize library's density to the global resources before the dialog
        // appears, so dp values in the dialog scale the same way as in the screen's own layouts.
        AutoSizeCompat.autoConvertDensityOfGlobal(context.getResources());
        // Showing is skipped for a null dialog or a destroyed activity. The inflated view is still
        // returned, so callers keep binding views and listeners without their own checks.
        if (dialog != null && !DeviceInfoUtils.isActivityDestroyed(context)) {
            if (!dialog.isShowing()) {
                // The dialog is shown before callers call setContentView. An AlertDialog installs
                // its own layout when it is first shown, so setting the custom view afterwards
                // makes it replace that layout rather than be overwritten by it.
                dialog.show();
            }
        }
        return inflate;
    }

    public static void dismissIfShowing(Activity context, AlertDialog dialog) {
        // Does nothing when the dialog is null, already hidden, or its activity is destroyed.
        // Click handlers can therefore call it unconditionally, and a second call is harmless.
        if (dialog != null && !DeviceInfoUtils.isActivityDestroyed(context) && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Shows a single coupon card. The reward line is coupon.coupon.value followed directly by
     * amount, with nothing between them. Both coupon and its nested coupon object are dereferenced
     * without checks.
     */
    public static void showCouponDialog(Activity context, CouponsBean coupon) {
        AlertDialog dialog = createDialog(context);
        View view = inflateDialogView(context, dialog, R.layout.dialog_withdraw_success_card);
        TextView tvName = view.findViewById(R.id.tv_card_name);
        TextView tvType = view.findViewById(R.id.tv_card_type);
        TextView tvReward = view.findViewById(R.id.tv_card_reward);

        tvName.setText(coupon.coupon.name);
        tvType.setText(coupon.coupon.coupon_type);
        tvReward.setText(coupon.coupon.value + "" + coupon.amount);

        // The submit button only closes the card; no callback or navigation follows.
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(context, dialog);
        });

        dialog.setContentView(view);
    }

    /**
     * 游戏详情
     */
    public static void showGameDetailDialog(Activity activity, GameTaskDetailBean reward) {
        // A null bean returns before any dialog is created, so nothing appears.
        if (reward == null) return;
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_game_detail);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        LinearLayout operation_request_lay = view.findViewById(R.id.operation_request_lay);

        TextView tv_desc_title = view.findViewById(R.id.tv_desc_title);
        RecyclerView recyclerView = view.findViewById(R.id.recycleView);

        TextView tv_desc = view.findViewById(R.id.tv_desc);
        ImageView iv_icon = view.findViewById(R.id.icon_iv);
        Glide.with(activity).load(reward.app_image).into(iv_icon);
        TextView name_tv = view.findViewById(R.id.name_tv);
        name_tv.setText(reward.title);

        RatingBar ratingBar = view.findViewById(R.id.ratingbar);
        RatingBarUtils.init(ratingBar);
        TextView reward_tv = view.findViewById(R.id.reward_tv);
        // all_price is appended to an empty string, so whatever its type, it is rendered through
        // its string form.
        reward_tv.setText(reward.all_price + "");

        TextView task_remain_tv = view.findViewById(R.id.task_remain_tv);
        // end_at is shown as the number of remaining days, coloured blue through the inline font
        // markup that Html.fromHtml parses.
        task_remain_tv.setText(Html.fromHtml("任务剩余<font color= #0083FF>" + reward.end_at + "</font>天"));

        // An empty note hides the whole instructions block. Otherwise the title gets its coloured
        // suffix and the note is shown as plain text.
        if (TextUtils.isEmpty(reward.note)) {
            operation_request_lay.setVisibility(View.GONE);
        } else {
            tv_desc_title.setText(Html.fromHtml("任务说明<font color= #F64C0F>(赚钱必读)</font>"));
            tv_desc.setText(reward.note);
        }

        //recycleview
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(horizontalLayoutManager);
        // The copy is used only to decide whether to attach an adapter; the adapter itself
        // receives reward.image directly. With no images, the RecyclerView gets no adapter and
        // stays empty.
        List<String> screenshotList = new ArrayList<>();
        screenshotList.addAll(reward.image);

        if (screenshotList.size() > 0) {
            ScreenshotAdapter adapter = new ScreenshotAdapter(R.layout.adapter_gamedectail_screenshot, reward.image);
            recyclerView.setAdapter(adapter);
        }

        // iv_close and iv_close2 both just dismiss; neither triggers any other action.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        view.findViewById(R.id.iv_close2).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });

        dialog.setContentView(view);
    }

    public static void showRobScreenshotSuccessDialog(Activity activity, ScreenshotDetailBean bean, String status) {
        if (bean == null) return;
        AlertDialog dialog = createDialog(activity);
        // Neither the back key nor an outside tap closes this dialog. The only exit is tv_ok, so
        // the QR-code follow-up in its click handler cannot be skipped by backing out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = inflateDialogView(activity, dialog, R.layout.dialog_robscreentask_success);
        TextView tv_name1 = view.findViewById(R.id.tv_name1);
        TextView tv_name2 = view.findViewById(R.id.tv_name2);
        TextView tv_name3 = view.findViewById(R.id.tv_name3);
        TextView tv_name4 = view.findViewById(R.id.tv_name4);
        CountDownTextView tv_ok = view.findViewById(R.id.tv_ok);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);

        tv_name1.setText("" + bean.title + "");
        // status chooses the instruction text. "need_install" and "unneed_install" each get their
        // own wording, and any other value falls to the last branch, which also blanks tv_name4.
        // status is dereferenced, so it must be non-null.
        if (status.equals("need_install")) {
            tv_name2.setText("" + bean.title + "");
            tv_name3.setText("" + bean.title + "】，进行截图");
        } else if (status.equals("unneed_install")) {
            tv_name2.setText("保存开始任务后的二维码" + "");
            tv_name3.setText("");
        } else {
            tv_name2.setText("" + bean.title + "");
            tv_name3.setText("" + bean.title + "");
            tv_name4.setText("");
        }

        // Counts down from 3 seconds. Each tick keeps only the last character of
        // TimeUtils.formatSeconds, which is enough for a single-digit count from 3 down to 1.
        // onFinish restores the plain label. The null checks guard against the view being gone
        // when a tick arrives.
        tv_ok.startCountDown(3L, new CountDownListener() {
            @Override
            public void onTick(int duration) {
                String format = TimeUtils.formatSeconds(duration);
                if (tv_ok != null)
                    tv_ok.setText("好哒，我知道了~(" + format.substring(format.length() - 1) + "");
            }

            @Override
            public void onFinish() {
                if (tv_ok != null)
                    tv_ok.setText("好哒，我知道了~");
            }

        });
        // The icon is loaded through the application context, so the request is not tied to the
        // activity's lifecycle. The app icon serves as the placeholder until the image arrives.
        Glide.with(MyApplication.getInstance().getAppContext()).load(bean.app_image).apply(new RequestOptions().placeholder(R.mipmap.icon)).into(iv_icon);

        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            // After closing, a QR-code task opens the bottom sheet from showScreenCodeDialog,
            // passing the bean's title, sub_name, app image and small_program_image. Other tasks
            // just close.
            if (bean.isQRcode()) {
                DialogUtils.showScreenCodeDialog(activity, bean.title, bean.sub_name, bean.app_image, bean.small_program_image);
            }
        });
        dialog.setContentView(view);
    }

    public static void showSendCodeDialog(Activity activity, WithdrawPresenter presenter, String phone) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_ok_cancel);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("验证码将发送至\n" + phone + "");
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setText("");
        // The dialog is dismissed first. The presenter is then asked to send the code to the same
        // phone number shown in the message. With a null presenter, the button only closes the
        // dialog.
        tv_ok.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            if (presenter != null) {
                presenter.getVerifyCode(phone);
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });

        dialog.setContentView(view);
    }

    /**
     * reward and withdraw are boxed Doubles that are unboxed in the > 0 checks, so each section
     * appears only for a positive amount. For example, reward 0.0 with withdraw 1.5 shows wx_lay
     * and hides common_lay.
     */
    public static void showGamePlayCardDialog(Activity context, Double reward, Double withdraw, List<CouponsBean> coupons, boolean finish) {

        AlertDialog dialog = DialogUtils.createDialog(context);
        View view = DialogUtils.inflateDialogView(context, dialog, R.layout.dialog_game_playcard);

        TextView tv_WXreward = view.findViewById(R.id.tv_WXreward);
        TextView tv_reward = view.findViewById(R.id.tv_reward);
        LinearLayout common_lay = view.findViewById(R.id.common_lay);
        LinearLayout wx_lay = view.findViewById(R.id.wx_lay);
        LinearLayout bannerContainer = view.findViewById(R.id.flBannerContainer);
        // The banner is loaded into the container with the figure 300 passed to showBannerAt. The
        // dismiss listener destroys the ad and hides the container, so the ad does not outlive the
        // dialog.
        BannerAdLoader.getInstance().showBannerAt(context, bannerContainer, 300);
        dialog.setOnDismissListener(d -> {
            BannerAdLoader.getInstance().destroyBannerAd();
            bannerContainer.setVisibility(View.GONE);
        });
        tv_WXreward.setText(withdraw + "");
        tv_reward.setText(reward + "");

        // The dialog cannot be cancelled. tv_submit is the only way out, so the finish flag below
        // is always honoured when the user leaves.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        common_lay.setVisibility(reward > 0 ? View.VISIBLE : View.GONE);
        wx_lay.setVisibility(withdraw > 0 ? View.VISIBLE : View.GONE);
        RecyclerView recycleView = view.findViewById(R.id.recycleView);
        TextView tv_submit = view.findViewById(R.id.tv_submit);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(layoutManager);
        CouponAdapter couponAdapter = new CouponAdapter(R.layout.adapter_wx_playcard, coupons);
        recycleView.setAdapter(couponAdapter);

        tv_submit.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(context, dialog);
            // When finish is true, the host activity closes right after the dialog does.
            if (finish) {
                context.finish();
            }
        });
        dialog.setContentView(view);
    }

    public static void showWebGameRankRewardDialog(Activity activity, String content) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_web_game_rank_reward);
        TextView tvGameReward = view.findViewById(R.id.tvGameReward);
        Button btClose = view.findViewById(R.id.btClose);
        tvGameReward.setText(content);
        btClose.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        dialog.setContentView(view);
    }

    public static void showMoreActionsDialog(Activity activity, String url, WebView webView) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_btn_more);
        view.findViewById(R.id.onpen_on_browse_lay).setOnClickListener(v -> {
            // Hands the URL to whichever app handles a plain VIEW intent, then closes the sheet.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            DialogUtils.dismissIfShowing(activity, dialog);
        });

        // Refresh reloads the WebView but leaves the sheet open, so the user can pick another
        // action.
        view.findViewById(R.id.refresh_lay).setOnClickListener(v -> {
            webView.reload();
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenUtils.getInstance().getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, params);
    }

    public static void showTaskUnCompleteDialog(Activity activity, String title, GameTaskDetailView presenter) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_game_uninstall);
        TextView tv_message = view.findViewById(R.id.tv_message);
        tv_message.setText("您还未安装《" + title + "");
        // The dialog is dismissed, then control is forwarded to the view's showButtonClick when a
        // view was passed. A null view just closes.
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            if (presenter != null) {
                presenter.showButtonClick();
            }
        });
        dialog.setContentView(view);
    }

    public static void showScratchCardSuccessDialog(Activity activity, String score, String ticketNumber) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        // At this point currentDialog is the dialog that createDialog just returned, so it is
        // shown exactly as in the other methods.
        View view = DialogUtils.inflateDialogView(activity, currentDialog, R.layout.dialog_scratch_card_success);
        TextView tvReward = view.findViewById(R.id.tvReward);
        TextView tvTicketAmount = view.findViewById(R.id.tvTicketAmount);
        LinearLayout llGetReward = view.findViewById(R.id.llGetReward);
        FrameLayout bannerContainer = view.findViewById(R.id.bannerContainer);

        tvReward.setText("" + score + "");
        tvTicketAmount.setText(ticketNumber + "");
        // The ad is loaded into bannerContainer through AdLoader rather than the BannerAdLoader
        // used by the other dialogs.
        AdLoader.getInstance().loadExpressAd(activity, bannerContainer);
        llGetReward.setOnClickListener(v -> {
            // Posts an EventBusBaseBean with code 1017 to any subscriber before the dialog closes.
            EventBusUtils.sendEvent(new EventBusBaseBean(1017));
            dismissIfShowing(activity, dialog);
        });
        dialog.setContentView(view);
    }

    public static void showTaskFailedDialog(Activity activity, String title, String content, ScreenshotDetailView presenter) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_task_faild);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        // The dialog is locked. The OK button is the only exit, and it runs showTaskNoTime on the
        // view when one was passed.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            if (presenter != null) {
                presenter.showTaskNoTime();
            }
        });
        dialog.setContentView(view);
    }

    public static void showGameRefreshDialog(Activity activity, String content, String ok, String cancel) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_game_refresh);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        tv_content.setText(content);
        tv_ok.setText(ok);
        tv_cancel.setText(cancel);

        // Confirm closes this dialog and opens showContactOfficialDialog. The button text comes
        // from the ok argument, and the cancel button only closes.
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            DialogUtils.showContactOfficialDialog(activity);
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });

        dialog.setContentView(view);
    }

    public static void showCancelTaskDialog(Activity activity, String content, String ok, String cancel, ScreenshotDetailPresenter presenter, String daily_id) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_canceltask);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        // Note the roles. tv_ok, labelled with ok, only closes. tv_cancel, labelled with cancel
        // parsed as HTML, is the button that closes the dialog and asks the presenter to cancel
        // the screenshot task for daily_id.
        tv_ok.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        tv_content.setText(content);
        tv_ok.setText(ok);
        tv_cancel.setText(Html.fromHtml(cancel + ""));
        tv_cancel.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            if (presenter != null) {
                presenter.cancelScreenshotTaskbyDailyId(daily_id);
            }
        });
        dialog.setContentView(view);
    }


    public static void showScreenCodeDialog(Activity activity, String title, String subtitle, String appIconUrl, String qrcodeUrl) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_screencode);
        view.findViewById(R.id.btn_close).setOnClickListener(v2 -> DialogUtils.dismissIfShowing(activity, dialog));
        view.findViewById(R.id.btn_open_wx).setOnClickListener(v2 -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            // After closing, asks DeviceInfoUtils to launch the app with the fixed package id
            // given here.
            DeviceInfoUtils.launchApp(activity, "com.tencent.mm");
        });

        ImageView image_iv = view.findViewById(R.id.image_iv);
        ImageView icon_iv = view.findViewById(R.id.icon_iv);
        TextView title_tv = view.findViewById(R.id.title_tv);
        TextView subtitle_tv = view.findViewById(R.id.subtitle_tv);

        title_tv.setText(title);
        subtitle_tv.setText(subtitle);
        // RoundedCorners(5) rounds the icon's corners by 5 pixels. Both images load through the
        // application context, independent of the activity's lifecycle.
        Glide.with(MyApplication.getInstance().getAppContext()).load(appIconUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(icon_iv);
        Glide.with(MyApplication.getInstance().getAppContext()).load(qrcodeUrl).apply(new RequestOptions().placeholder(R.mipmap.icon)).into(image_iv);

        // A long press saves whatever the ImageView currently draws, captured from its drawing
        // cache, to the gallery. The toast appears only when a bitmap exists and the save reports
        // success. Returning false leaves the long press unconsumed.
        image_iv.setOnLongClickListener(v3 -> {
            image_iv.buildDrawingCache();
            Bitmap bitmap = image_iv.getDrawingCache();
            if (bitmap != null && ImageUtils.saveBitmapToGallery(MyApplication.getInstance().getAppContext(), bitmap))
                ToastUtils.showToast("已保存至本地相册");
            return false;
        });


        Window dialogWindow = dialog.getWindow();
        // Removing the decor view's padding and using a MATCH_PARENT width lets the sheet reach
        // both screen edges, while the height wraps the content.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setContentView(view);
    }


    /**
     * Uses the same layout and lock as showTaskFailedDialog but takes no view callback. The finish
     * flag alone decides whether the host activity closes after OK.
     */
    public static void showTaskFailedWithCallbackDialog(Activity activity, String title, String content, boolean finish) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_task_faild);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            if (finish)
                activity.finish();
        });

        dialog.setContentView(view);
    }

    public static void showLottoTicketDialog(Activity activity, String number, boolean isHalfHour) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        // currentDialog is the dialog just created, so this centres it before it is shown.
        currentDialog.getWindow().setGravity(Gravity.CENTER);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_lotto_ticket);
        TextView tvCode = view.findViewById(R.id.tvCode);
        TextView tvClose = view.findViewById(R.id.tvClose);
        tvCode.setText(number);
        // The button text and its action both depend on isHalfHour.
        tvClose.setText(isHalfHour ? "点我查看更多奖励" : "点我瓜分1888奖励");
        tvClose.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            // In half-hour mode, the current screen is finished and MainActivity is started.
            // Otherwise an event with code 10012 is posted and the host stays.
            if (isHalfHour) {
                activity.finish();
                MainActivity.start(activity);
            } else {
                EventBusUtils.sendEvent(new EventBusBaseBean(10012));
            }
        });

        // Outside-touch cancelling also requires the dialog to be cancelable, so this call alone
        // blocks both the back key and outside taps.
        dialog.setCancelable(false);
        dialog.setContentView(view);
    }

    public static void showMainRunningTaskDialog(Activity activity, List<NewRunningTaskBean.DataBean> result) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        // Places the window at the bottom of the screen and gives it the dialogWindowAnim enter
        // and exit animations.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_main_running_task);
        LinearLayout bannerContainer = view.findViewById(R.id.bannerContainer);
        ImageView banner = view.findViewById(R.id.banner);
        TextView tvAllTask = view.findViewById(R.id.tvAllTask);
        RecyclerView rvRunning = view.findViewById(R.id.rvRunning);

        rvRunning.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with an empty list and is then filled through setNewData(result),
        // which drives its item rendering.
        NewRunningTaskAdapter adapter = new NewRunningTaskAdapter(R.layout.layout_main_running_task_item, new ArrayList<>());
        adapter.setNewData(result);
        rvRunning.setAdapter(adapter);
        // A tap routes by category id. 2 opens game detail by item id. 3 opens screenshot detail
        // by ad id, but only for the two status texts checked. 4 opens daily detail with id and
        // day. Any other category only closes. The dialog is dismissed after routing in every
        // case.
        adapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (baseAdapter, view1, position) -> {
            NewRunningTaskBean.DataBean item = (NewRunningTaskBean.DataBean) baseAdapter.getData().get(position);
            switch (item.getCategory_id()) {
                case 2:
                    GameTaskDetailActivity.start(MyApplication.getInstance().getAppContext(), item.getId() + "");
                    break;
                case 3:
                    // Any exception in the status check or the launch, such as a null status text,
                    // is swallowed, so the dialog still closes afterwards.
                    try {
                        if (item.getStatus_text().equals("需要重新上传") || item.getStatus_text().equals("")) {
                            ScreenshotTaskDetailActivity.start(MyApplication.getInstance().getAppContext(), item.getAd_id() + "");
                        }
                    } catch (Exception e) {

                    }
                    break;
                case 4:
                    DailyTaskDetailActivity.start(activity, String.valueOf(item.getId()), item.getDay());
                    break;
            }
            dismissIfShowing(activity, dialog);
        });

        // Repeats the item routing for child clicks, limited to the btTarget view. Taps on any
        // other child view leave the dialog open.
        adapter.setOnItemChildClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener) (baseAdapter, view12, position) -> {
            if (view12.getId() == R.id.btTarget) {
                NewRunningTaskBean.DataBean item = (NewRunningTaskBean.DataBean) baseAdapter.getData().get(position);
                switch (item.getCategory_id()) {
                    case 2:
                        GameTaskDetailActivity.start(MyApplication.getInstance().getAppContext(), item.getId() + "");
                        break;
                    case 3:
                        try {
                            if (item.getStatus_text().equals("需要重新上传") || item.getStatus_text().equals("")) {
                                ScreenshotTaskDetailActivity.start(MyApplication.getInstance().getAppContext(), item.getAd_id() + "");
                            }
                        } catch (Exception e) {

                        }
                        break;
                    case 4:
                        DailyTaskDetailActivity.start(activity, String.valueOf(item.getId()), item.getDay());
                        break;
                }
                dismissIfShowing(activity, dialog);
            }
        });
        // The banner is loaded when the dialog opens, and the dismiss listener destroys it,
        // whichever button closed the dialog.
        BannerAdLoader.getInstance().showBanner(activity, bannerContainer);
        dialog.setOnDismissListener(dialog1 -> {
            BannerAdLoader.getInstance().destroyBannerAd();
        });
        // "All tasks" opens RuningTaskActivity with argument 1, and the banner image opens
        // MainActivity at page 1. Both then close the dialog.
        tvAllTask.setOnClickListener(v -> {
            RuningTaskActivity.start(activity, 1);
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        banner.setOnClickListener(v -> {
            MainActivity.startAtPage(activity, 1);
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        dialog.setContentView(view);
    }

    /**
     * 取消截图任务的reason
     *
     * @param activity
     * @param reason
     * @param presenter
     */
    public static void showCancelScreenshotReasonDialog(Activity activity, List<String> reason, ScreenshotDetailView presenter) {
        // Built directly instead of through createDialog. This local variable shadows the static
        // field, and the shared currentDialog is left unchanged.
        AlertDialog currentDialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();

        View view = inflateDialogView(activity, currentDialog, R.layout.dialog_cancel_screenshottask);
        RadioGroup radio_group = view.findViewById(R.id.radio_group);
        EditText et_reason = view.findViewById(R.id.et_reason);
        LinearLayout flBannerContainer = view.findViewById(R.id.flBannerContainer);
        LinearLayout llContent = view.findViewById(R.id.llContent);
        // Clears any buttons left from the layout and resets selectedIndex to -1, so a choice from
        // an earlier dialog does not count. selectedReason is not cleared, but every submit path
        // sets it again first.
        radio_group.removeAllViews();
        selectedIndex = -1;

        // Adds one radio button per reason, in list order, so child index j matches reason index
        // j. The last entry is treated as the free-text reason.
        for (int i = 0; i < reason.size(); i++) {
            RadioButton rb = new RadioButton(activity);
            radio_group.addView(rb);
            rb.setText(reason.get(i));
            rb.setTextSize(12);
            rb.setTextColor(activity.getResources().getColor(R.color.color_0083ff));
            rb.setGravity(Gravity.CENTER_VERTICAL);
            rb.setLayoutParams((LinearLayout.LayoutParams) rb.getLayoutParams());
        }

        // Fixes the content width at 280dp. The same 280 figure is passed to showBannerAt for the
        // banner below it.
        ViewGroup.LayoutParams llParams = llContent.getLayoutParams();
        llParams.width = DensityUtil.dp2px(activity, 280.0F);
        llContent.setLayoutParams(llParams);
        BannerAdLoader.getInstance().showBannerAt(activity, flBannerContainer, 280);
        currentDialog.setOnDismissListener(dialog1 -> {
            BannerAdLoader.getInstance().destroyBannerAd();
            flBannerContainer.setVisibility(View.GONE);
        });
        // Finds the checked button by scanning the children, then records its text and index. The
        // edit box is shown only when the checked id equals the last child's id, which relies on
        // RadioGroup giving an id to each button added without one.
        radio_group.setOnCheckedChangeListener((radioGroup, i) -> {
            for (int j = 0; j < reason.size(); j++) {
                RadioButton rb = (RadioButton) radio_group.getChildAt(j);
                if (rb.isChecked()) {
                    selectedReason = rb.getText().toString();
                    selectedIndex = j;
                    break;
                }
            }
            if (i == radio_group.getChildAt(reason.size() - 1).getId()) {
                et_reason.setVisibility(View.VISIBLE);
            } else {
                et_reason.setVisibility(View.GONE);
            }
        });

        // tv_ok only closes the dialog; nothing is cancelled.
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, currentDialog);
        });

        // tv_cancel submits. With nothing picked, it shows a toast and stays open. The last option
        // takes the typed text and needs at least 3 characters: "ab" shows a toast, while "abc"
        // submits the index and text. The dialog closes only when a presenter exists.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (selectedIndex == -1) {
                ToastUtils.showToast("");
                return;
            }
            if (selectedIndex == reason.size() - 1) {//自定义原因
                selectedReason = et_reason.getText().toString();
                if (!(TextUtils.isEmpty(selectedReason) || selectedReason.length() < 3)) {
                    if (presenter != null) {
                        DialogUtils.dismissIfShowing(activity, currentDialog);
                        presenter.showCancelTaskByReason(selectedIndex, selectedReason);
                    }
                } else {
                    ToastUtils.showToast("");
                }
            } else {
                if (presenter != null) {
                    DialogUtils.dismissIfShowing(activity, currentDialog);
                    presenter.showCancelTaskByReason(selectedIndex, selectedReason);
                }
            }

        });


        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text field. Clearing
        // the flag lets the soft keyboard open for et_reason inside the custom layout.
        currentDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        currentDialog.setContentView(view);
    }

    public static void showDoubleCardDialog(Activity context, List<CouponsBean> list, String reward, GameTaskDetailView view) {
        AlertDialog dialog = DialogUtils.createDialog(context);
        View inflateView = DialogUtils.inflateDialogView(context, dialog, R.layout.dialog_doublecard);

        TextView tv_new_reward = inflateView.findViewById(R.id.tv_new_reward);
        TextView tv_old_reward = inflateView.findViewById(R.id.tv_old_reward);
        RelativeLayout old_reward_lay = inflateView.findViewById(R.id.old_reward_lay);
        RelativeLayout new_reward_lay = inflateView.findViewById(R.id.new_reward_lay);

        TextView tv_new_reward_desc = inflateView.findViewById(R.id.tv_new_reward_desc);
        TextView tv_old_reward_desc = inflateView.findViewById(R.id.tv_old_reward_desc);

        tv_old_reward.setText(reward + "");
        // setFlags replaces every paint flag, so anti-aliasing is listed again beside the
        // strike-through that marks the original reward as replaced.
        tv_old_reward.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_old_reward.getPaint().setAntiAlias(true);

        RecyclerView recyclerView = inflateView.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CouponAdapter2 couponAdapter = new CouponAdapter2(recyclerView, R.layout.adapter_dialog_doublecard, list);
        recyclerView.setAdapter(couponAdapter);
        // Hands the adapter the header views and the original reward, so a coupon choice made in
        // the list can update the old and new reward displays.
        couponAdapter.bindViews(tv_new_reward, reward, old_reward_lay, new_reward_lay, tv_new_reward_desc, tv_old_reward_desc, tv_old_reward);

        // Tapping the original-reward card clears the coupon choice to -1 and puts the original
        // reward back into the new-reward text.
        old_reward_lay.setOnClickListener(v -> {
            couponAdapter.setSelectedPosition(-1);
            couponAdapter.selectLeftOption();
            tv_new_reward.setText(reward + "");
        });

        // The selection is read after dismissing. -1 means no coupon: getReward gets blank ids and
        // the original reward. Otherwise the entry at that position is sent; for example, position
        // 1 sends list.get(1).id, its coupon_id and the adapter's selected amount as text.
        inflateView.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(context, dialog);
            int selectedPosition = couponAdapter.getSelectedPosition();
            if (selectedPosition == -1) {
                view.getReward("", "", reward);
            } else {
                view.getReward(list.get(selectedPosition).id, list.get(selectedPosition).coupon_id, couponAdapter.getSelectedAmount() + "");
            }
        });
        dialog.setContentView(inflateView);
    }


    public static void showCouponSelectDialog(Activity context, List<CouponsBean> list, String reward, ScreenshotDetailView view, String type) {
        AlertDialog dialog = DialogUtils.createDialog(context);
        View inflateView = DialogUtils.inflateDialogView(context, dialog, R.layout.dialog_doublecard);

        TextView tv_new_reward = inflateView.findViewById(R.id.tv_new_reward);
        TextView tv_old_reward = inflateView.findViewById(R.id.tv_old_reward);
        RelativeLayout old_reward_lay = inflateView.findViewById(R.id.old_reward_lay);
        RelativeLayout new_reward_lay = inflateView.findViewById(R.id.new_reward_lay);

        TextView tv_new_reward_desc = inflateView.findViewById(R.id.tv_new_reward_desc);
        TextView tv_old_reward_desc = inflateView.findViewById(R.id.tv_old_reward_desc);

        tv_old_reward.setText(reward + "");
        tv_old_reward.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_old_reward.getPaint().setAntiAlias(true);

        RecyclerView recyclerView = inflateView.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CouponAdapter2 couponAdapter = new CouponAdapter2(recyclerView, R.layout.adapter_dialog_doublecard, list);
        recyclerView.setAdapter(couponAdapter);

        couponAdapter.bindViews(tv_new_reward, reward, old_reward_lay, new_reward_lay, tv_new_reward_desc, tv_old_reward_desc, tv_old_reward);

        old_reward_lay.setOnClickListener(v -> {
            couponAdapter.setSelectedPosition(-1);
            couponAdapter.selectLeftOption();
            tv_new_reward.setText(reward + "");
        });


        // type picks the submit callback. The screenshot type sends only the ids, while the daily
        // and common types also send the original reward or the coupon amount. An unmatched type
        // submits nothing, although the dialog is already closed.
        inflateView.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(context, dialog);
            int selectedPosition = couponAdapter.getSelectedPosition();
            if (selectedPosition == -1) {
                if (type.equals(ScreenshotTaskDetailActivity.TYPE_SCREENSHOT)) {
                    view.submitScreenshot("", "");
                } else if (type.equals(ScreenshotTaskDetailActivity.TYPE_DAILY)) {
                    view.submitDaily("", "", reward);
                } else if (type.equals(ScreenshotTaskDetailActivity.TYPE_COMMON)) {
                    view.submitCommon("", "", reward);
                }
            } else {
                if (type.equals(ScreenshotTaskDetailActivity.TYPE_SCREENSHOT)) {
                    view.submitScreenshot(list.get(selectedPosition).id, list.get(selectedPosition).coupon_id);
                } else if (type.equals(ScreenshotTaskDetailActivity.TYPE_DAILY)) {
                    view.submitDaily(list.get(selectedPosition).id, list.get(selectedPosition).coupon_id, couponAdapter.getSelectedAmount() + "");
                } else if (type.equals(ScreenshotTaskDetailActivity.TYPE_COMMON)) {
                    view.submitCommon(list.get(selectedPosition).id, list.get(selectedPosition).coupon_id, couponAdapter.getSelectedAmount() + "");
                }
            }
        });
        dialog.setContentView(inflateView);
    }


    public static void showLottoBackDialog(Activity activity, boolean isWin, View bt_join) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_lotto_back);
        TextView tv_type = view.findViewById(R.id.tv_type);
        TextView tv_reward = view.findViewById(R.id.tv_reward);
        tv_type.setText(isWin ? "" : "");
        tv_reward.setText(isWin ? "" : "");
        Button bt_join_ = view.findViewById(R.id.bt_join);
        TextView tv_back = view.findViewById(R.id.tv_back);
        // Join works only when the host's bt_join view was passed. It performs that view's click
        // and then closes. With a null view, the tap does nothing and the dialog stays open.
        bt_join_.setOnClickListener(v -> {
            if (bt_join != null) {
                bt_join.performClick();
                DialogUtils.dismissIfShowing(activity, dialog);
            }
        });
        // Going back closes both this dialog and the host activity.
        tv_back.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            activity.finish();
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
    }

    public static void showContactOfficialDialog(Activity activity) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_contact_official);
        TextView tv_qq = view.findViewById(R.id.tv_qq);
        // Displays AppConfig.mediaAppId as the contact id.
        tv_qq.setText(AppConfig.mediaAppId + "");

        // Copies the id to the clipboard first, so the user still has it if the launch fails. It
        // then tries a VIEW intent whose URI is built from the same id. Any exception leads to a
        // toast, and the dialog is dismissed in both cases.
        view.findViewById(R.id.tv_official).setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText(null, AppConfig.mediaAppId);
            cm.setPrimaryClip(mClipData);
            try {
                String qqUrl = "" + AppConfig.mediaAppId;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showLongToast("请检查是否安装QQ");
            }
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        dialog.setContentView(view);
    }

    public static void showRankRuleDialog(Activity activity, String content) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        // currentDialog is the instance just created, so the rules dialog is centred.
        currentDialog.getWindow().setGravity(Gravity.CENTER);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_web_game_rank_rule);
        TextView tvGameRule = view.findViewById(R.id.tvGameRule);
        Button btConfirm = view.findViewById(R.id.btConfirm);
        tvGameRule.setText(content);

        btConfirm.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        dialog.setContentView(view);
    }

    /**
     * 截图任务奖励
     *
     * @param activity
     * @param name
     * @param reward
     */
    public static void showScreenshotRewardDialog(Activity activity, String name, String reward) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_screenshot_reward);
        // Starts a 500 ms scale-in on the view. It also sets this dialog's dismiss listener, which
        // cancels the animation if the dialog closes mid-animation.
        showScaleAnimatedDialog(dialog, view);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is locked. The reward is prefixed with "+", and the app name is parsed as
        // HTML before display.
        dialog.setCancelable(false);
        ((TextView) view.findViewById(R.id.tv_reward)).setText("+" + reward + "");
        ((TextView) view.findViewById(R.id.tv_appName)).setText(Html.fromHtml(name));

        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            // Puts HomeDialogUtil.currentTab back to its default value before the host activity
            // finishes.
            HomeDialogUtil.currentTab = HomeDialogUtil.tabDefault;
            activity.finish();
        });
        dialog.setContentView(view);
    }

    /**
     * 游戏任务奖励
     *
     * @param activity
     * @param content
     * @param isfinish
     */
    public static void showGameRewardDialog(Activity activity, String content, boolean isfinish) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_game_reward);
        TextView tv_content = view.findViewById(R.id.tv_content);
        LinearLayout bannerContainer = view.findViewById(R.id.flBannerContainer);

        tv_content.setText("+" + content + "");
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        // The banner is destroyed in the dismiss listener. This dialog has no close icon, so
        // tv_ok, which finishes the host only when isfinish is true, is the only exit.
        BannerAdLoader.getInstance().showBanner(activity, bannerContainer);
        dialog.setOnDismissListener(d -> {
            BannerAdLoader.getInstance().destroyBannerAd();
        });
        tv_ok.setText("好哒，我知道了~");
        tv_ok.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            if (isfinish) activity.finish();
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(view);
    }

    public static void showOkDialog(Activity activity, String title, String content) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_ok);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);

        tv_content.setText(content);
        tv_title.setText(title);

        // A plain informational dialog; the confirm button only closes it.
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });

        dialog.setContentView(view);
    }

    /**
     * 签到成功
     */
    public static void showSignSuccessDialog(Activity activity, String msg, boolean isfastgame) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_mydaily_sign_success);
        TextView tv_msg = view.findViewById(R.id.tv_msg);
        // The dialog is locked, and in fast-game mode the submit label changes. The banner is
        // destroyed and hidden on dismiss.
        tv_msg.setText(msg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        LinearLayout bannerContainer = view.findViewById(R.id.flBannerContainer);
        if (isfastgame)
            tv_submit.setText("试玩其他任务");
        BannerAdLoader.getInstance().showBanner(activity, bannerContainer);
        dialog.setOnDismissListener(d -> {
            BannerAdLoader.getInstance().destroyBannerAd();
            bannerContainer.setVisibility(View.GONE);
        });
        // The order matters: dismiss, finish the host, post an event with code 1010, then, in
        // fast-game mode only, start MainActivity.
        tv_submit.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            activity.finish();
            EventBusUtils.sendEvent(new EventBusBaseBean(1010));
            if (isfastgame) {
                MainActivity.start(activity);
            }
        });

        // The close icon only dismisses. It neither finishes the host nor posts the event.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        dialog.setContentView(view);
    }

    public static void showNonClosableDialog(Activity activity, String content) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_ok_cancel);
        TextView tv_content = view.findViewById(R.id.tv_content);
        // INVISIBLE keeps the close icon's space in the layout, so nothing shifts, while removing
        // the option to close.
        view.findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        tv_content.setText(content);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setText("");
        // The dialog is locked, so OK is the only exit, and OK also finishes the host activity.
        tv_ok.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            activity.finish();
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
    }

    /**
     * 确定后打开联系客服弹窗
     *
     * @param activity
     * @param content
     */
    public static void showWithdrawFailDialog(Activity activity, String content) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_ok_cancel);
        TextView tv_content = view.findViewById(R.id.tv_content);

        tv_content.setText(content);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setText("");

        // Confirm closes this dialog and opens the contact dialog; the close icon only dismisses.
        tv_ok.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            DialogUtils.showContactOfficialDialog(activity);
        });

        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        dialog.setContentView(view);
    }

    public static void showOkCancelDialog(Activity activity, String content) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_ok_cancel);
        TextView tv_content = view.findViewById(R.id.tv_content);
        FrameLayout container = view.findViewById(R.id.container);

        tv_content.setText(content);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setText("");
        // Confirm opens MainActivity. The banner in container is destroyed and hidden on dismiss,
        // whichever button closed the dialog.
        tv_ok.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            MainActivity.start(activity);
        });

        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });

        BannerAdLoader.getInstance().showBanner(activity, container);
        dialog.setOnDismissListener(d -> {
            BannerAdLoader.getInstance().destroyBannerAd();
            container.setVisibility(View.GONE);
        });
        dialog.setContentView(view);
    }

    public static void showBindWxOfficialDialog(Activity activity) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        // currentDialog is the same instance as dialog at this point, so it is the one shown and
        // later dismissed.
        View view = DialogUtils.inflateDialogView(activity, currentDialog, R.layout.dialog_guide_bind_wx_afficial_accounts);

        view.findViewById(R.id.btn_confirm).setOnClickListener(view1 -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        dialog.setContentView(view);
    }

    public static void showExitAppDialog(Activity activity) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_exit_app);

        TextView tv_money = view.findViewById(R.id.tv_money);
        // "#.00" always prints two decimals. randomReward is at least 5.0, so the integer digit
        // always appears: 7.5 prints as "7.50".
        DecimalFormat df = new DecimalFormat("#.00");
        tv_money.setText(Html.fromHtml("今日还有<font color='#DD4410'>" + df.format(randomReward) + "元</font>红包可以领取<br/>快去完成任务吧"));
        view.findViewById(R.id.tv_exit).setOnClickListener(view1 -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            activity.finish();
        });

        view.findViewById(R.id.tv_go).setOnClickListener(view1 -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            // statusCode "1" sends the user to RuningTaskActivity. Any other value opens
            // MainActivity at page 1. statusCode must be non-null.
            if (AppConfig.statusCode.equals("1"))
                RuningTaskActivity.start(activity, 1);
            else
                MainActivity.startAtPage(activity, 1);
        });
        dialog.setContentView(view);
    }

    public static void showRewardDialog(Activity activity, String content) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        // Same layout and banner handling as showGameRewardDialog. It never finishes the host, and
        // it also offers iv_close.
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_game_reward);
        TextView tv_content = view.findViewById(R.id.tv_content);
        LinearLayout bannerContainer = view.findViewById(R.id.flBannerContainer);

        tv_content.setText("+" + content + "");
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        BannerAdLoader.getInstance().showBanner(activity, bannerContainer);
        dialog.setOnDismissListener(d -> {
            BannerAdLoader.getInstance().destroyBannerAd();
        });
        tv_ok.setText("好哒，我知道了~");
        tv_ok.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });

        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });

        dialog.setContentView(view);
    }

    /**
     * Returns the locked dialog so the caller can also dismiss it in code; btn_commit is the
     * user's only exit.
     */
    public static AlertDialog showRobTaskSuccessDialog(Activity activity) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_robtask_success);
        view.findViewById(R.id.btn_commit).setOnClickListener(view1 -> DialogUtils.dismissIfShowing(activity, dialog));
        dialog.setContentView(view);
        return dialog;
    }

    public static void showWechatRewardDialog(Activity activity, String content) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_wechat_reward);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tvHint = view.findViewById(R.id.tvHint);
        LinearLayout bannerContainer = view.findViewById(R.id.flBannerContainer);

        // Unlike the reward dialogs above, the content is shown as given, without a "+" prefix.
        tv_content.setText(content);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        BannerAdLoader.getInstance().showBanner(activity, bannerContainer);
        dialog.setOnDismissListener(d -> {
            BannerAdLoader.getInstance().destroyBannerAd();
        });
        tv_ok.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        dialog.setContentView(view);

    }

    public static void showWithdrawSuccessDialog(Activity activity) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_transfer_out_to_wx_success);
        FrameLayout flBannerContainer = view.findViewById(R.id.flBannerContainer);
        view.findViewById(R.id.btn_confirm).setOnClickListener(view1 -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        BannerAdLoader.getInstance().showBanner(activity, flBannerContainer);
        dialog.setOnDismissListener(d -> {
            BannerAdLoader.getInstance().destroyBannerAd();
            flBannerContainer.setVisibility(View.GONE);
        });
        dialog.setContentView(view);
        // The cancel flags are set after setContentView. They still apply, because they are read
        // only when a back press or outside tap occurs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public static void showRandomVideoRewardDialog(Activity activity, String content) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_random_video_reward);
        TextView tv_reward = view.findViewById(R.id.tv_reward);
        LinearLayout bannerContainer = view.findViewById(R.id.flBannerContainer);

        tv_reward.setText("" + content + "");
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        BannerAdLoader.getInstance().showBanner(activity, bannerContainer);
        dialog.setOnDismissListener(d -> {
            BannerAdLoader.getInstance().destroyBannerAd();
        });
        tv_ok.setOnClickListener(v -> {
            // Starts MainActivity before dismissing this dialog.
            MainActivity.start(activity);
            DialogUtils.dismissIfShowing(activity, dialog);
        });

        // The back key closes this dialog, but an outside tap does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

    }

    public static void showExitDialog(Activity activity) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_exit);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvExit = view.findViewById(R.id.tvExit);

        tvCancel.setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        tvExit.setOnClickListener(v -> {
            // Logs out through the application before closing the dialog. The cancel button only
            // closes.
            MyApplication.getInstance().logout();
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        dialog.setContentView(view);
    }

    public static void showInviteDialog(Activity activity, String daren) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_invite_daren);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        // daren "0" enables the apply button. Any other value disables it, so its click handler
        // cannot fire. daren must be non-null.
        if (daren.equals("0")) {
            tv_submit.setText("立即申请达人");
            tv_submit.setEnabled(true);
        } else {
            tv_submit.setText("您已是邀请达人");
            tv_submit.setEnabled(false);
        }

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Closes the dialog, then opens the consultation flow through
        // DeviceInfoUtils.openQqConsult.
        tv_submit.setOnClickListener(view1 -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            DeviceInfoUtils.openQqConsult(activity);
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        dialog.setContentView(view);
    }

    public static void showHowToGetCardDialog(Activity activity) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        // createDialog has just set currentDialog, so the dialog shown here is the same as dialog.
        View view = DialogUtils.inflateDialogView(activity, currentDialog, R.layout.dialog_how_to_get_card);
        //关闭的是点击时的 currentDialog
        view.findViewById(R.id.btn_commit).setOnClickListener(v -> DialogUtils.dismissIfShowing(activity, currentDialog));
        dialog.setContentView(view);
    }

    /**
     * Returns the dialog so the caller can dismiss it itself; iv_close also dismisses it.
     */
    public static AlertDialog showDailySignRuleDialog(Activity activity) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_dailysign_detail_rule);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        dialog.setContentView(view);
        return dialog;
    }

    public static void showIncomeDialog(Activity activity) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_total_income);
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        dialog.setContentView(view);
    }

    /**
     * Shared between showCancelScreenshotReasonDialog and its listeners. Being static, these
     * fields hold only one reason dialog's choice at a time. Each show resets selectedIndex to -1,
     * which means nothing is picked.
     */
    static String selectedReason = null;
    static int selectedIndex = -1;

    public static AlertDialog showBindInviteDialog(Activity activity) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.layout_dialog_bind_invited);
        Button btConfirm = view.findViewById(R.id.btConfirm);
        FrameLayout container = view.findViewById(R.id.bannerContainer);
        EditText etInviteCode = view.findViewById(R.id.etInviteCode);
        // Confirm does not dismiss the dialog. Text that is empty after trimming, or only
        // whitespace, gets a toast. Otherwise an event with code 1012 carries the code. The dialog
        // is returned so the caller can close it after binding.
        btConfirm.setOnClickListener(v -> {
            String s = etInviteCode.getText().toString().trim();
            if (s.isEmpty()) {
                ToastUtils.showToast("");
            } else {//发送带邀请码的绑定事件
                EventBusUtils.sendEvent(new EventBusBaseBean(1012, s));
            }
        });
        BannerAdLoader.getInstance().showBanner(activity, container);
        dialog.setOnDismissListener(d -> {
            BannerAdLoader.getInstance().destroyBannerAd();
        });
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for etInviteCode.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setContentView(view);
        return dialog;
    }


    /**
     * Scales the view from 0 to 1 on both axes together over 500 ms. The dismiss listener it sets
     * replaces any listener set earlier on the dialog and cancels the animation if it is still
     * running.
     */
    public static void showScaleAnimatedDialog(AlertDialog dialog, View view) {
        AnimatorSet objectAnimatorScale = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "ScaleX", 0, 1);
        scaleX.setDuration(500);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "ScaleY", 0, 1);
        scaleY.setDuration(500);
        objectAnimatorScale.play(scaleX).with(scaleY);
        objectAnimatorScale.start();
        dialog.setOnDismissListener(d -> {
            if (objectAnimatorScale != null) {
                objectAnimatorScale.cancel();
            }
        });
    }

    public static void showLottoTicketBtDialog(Activity activity, String number) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        // currentDialog is the dialog just created, so the ticket dialog is centred.
        currentDialog.getWindow().setGravity(Gravity.CENTER);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_lotto_ticket_bt);
        Button btCancel = view.findViewById(R.id.btCancel);
        TextView tvCode = view.findViewById(R.id.tvCode);
        Button btImprove = view.findViewById(R.id.btImprove);
        tvCode.setText(number);
        btCancel.setOnClickListener(v -> {
            // Calls dismiss directly instead of dismissIfShowing. The improve button also posts an
            // event with code 10010 after closing.
            dialog.dismiss();
        });
        btImprove.setOnClickListener(v -> {
            dialog.dismiss();
            EventBusUtils.postEvent(new EventBusBaseBean(10010));
        });
        dialog.setCancelable(false);
        dialog.setContentView(view);
    }

    public static void showReinstallDialog(Activity activity, String packageName) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_ok_cancel);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("您已通过其他平台安装此应用\n将无法获得奖励，请先卸载重新安装,然后刷新页面");
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setText("");
        tv_ok.setOnClickListener(v -> {
            // Confirm hands off to openUninstallClick; the close icon only dismisses.
            openUninstallClick(activity, dialog, packageName, v);
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
        });
        dialog.setContentView(view);
    }

    /**
     * Dismisses the dialog, then sends ACTION_DELETE with a "package:" URI made from packageName.
     * The system handles it by offering to uninstall that package.
     */
    private static void openUninstallClick(Activity activity, AlertDialog dialog, String packageName, View v) {
        DialogUtils.dismissIfShowing(activity, dialog);
        Intent i = new Intent();
        i.setAction(Intent.ACTION_DELETE);
        i.setData(Uri.parse("package:" + packageName));
        activity.startActivity(i);
    }


    public static void showNoLottoTicketDialog(Activity activity) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        // currentDialog is the dialog just created, so it is centred.
        currentDialog.getWindow().setGravity(Gravity.CENTER);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_no_lotto_ticket);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        Button btLoad = view.findViewById(R.id.btLoad);
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btLoad.setOnClickListener(v -> {
            // Posts an event with code 10010, the same code the ticket dialog's improve button
            // sends, and then closes.
            EventBusUtils.postEvent(new EventBusBaseBean(10010));
            dialog.dismiss();
        });
        dialog.setContentView(view);
    }

    public static void showWxQrCodeDialog(Activity activity) {
        AlertDialog dialog = DialogUtils.createDialog(activity);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_qrcode_wx_official);
        ImageView ivQrCode = view.findViewById(R.id.ivQrCode);
        // A long press saves the QR image from the drawing cache to the gallery. The toast appears
        // only on success, and returning false leaves the press unconsumed.
        ivQrCode.setOnLongClickListener(v -> {
            ivQrCode.buildDrawingCache();
            Bitmap bitmap = ivQrCode.getDrawingCache();
            if (bitmap != null && ImageUtils.saveBitmapToGallery(MyApplication.getInstance().getAppContext(), bitmap))
                ToastUtils.showToast("已保存至本地相册");
            return false;
        });
        view.findViewById(R.id.btn_close).setOnClickListener(v -> DialogUtils.dismissIfShowing(activity, dialog));
        view.findViewById(R.id.btn_open_wx).setOnClickListener(v -> {
            DialogUtils.dismissIfShowing(activity, dialog);
            // After closing, launches the app with the fixed package id through
            // DeviceInfoUtils.launchApp.
            DeviceInfoUtils.launchApp(activity, "com.tencent.mm");
        });
        dialog.setContentView(view, new ViewGroup.LayoutParams(MyApplication.getInstance().getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

}
