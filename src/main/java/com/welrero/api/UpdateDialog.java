/*
 * Shows the version-update and maintenance dialogs driven by an UpdateBean and starts the package
 * download. checkUpdate is the entry point: it stores the download URL, sets the shared
 * updateAvailable flag, and either opens the update dialog or, when no update type matches, shows
 * a toast in silent mode or posts the dismissal event. The download button reads the stored URL
 * and the downloadButton field, so checkUpdate has to run before a download tap.
 * showMaintenanceDialog stands apart and only lets the user finish the activity.
 */
package com.welrero.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welrero.R;
import com.welrero.net.download.DownloadManager;
import com.welrero.net.download.DownloadObserver;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.UpdateBean;
import com.welrero.utils.ClickUtils;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.EventBusUtils;
import com.welrero.utils.ToastUtils;

public class UpdateDialog {

    /**
     * When true, closing the dialog posts no event, and a result with no update shows a toast
     * instead of the dismissal event.
     */
    private boolean silent;
    private FragmentActivity fragment;

    /**
     * Set only in checkUpdate and read when the download button is tapped.
     */
    private String downloadUrl;

    /**
     * Holds the button of whichever dialog was built last; the download observer updates this
     * view.
     */
    private TextView downloadButton;

    /**
     * Static, so every instance shares it; it is true only after the latest checkUpdate saw update
     * type "1" or "2".
     */
    public static boolean updateAvailable = false;

    public UpdateDialog(boolean silent, FragmentActivity fragment) {
        this.silent = silent;
        this.fragment = fragment;
    }

    private void closeDialog(final Activity activity,
                             final AlertDialog dialog,
                             final View view) {
        DialogUtils.dismissIfShowing(activity, dialog);
        if (!silent) {
            postDialogDismissed();
        }
    }

    private static void finishActivity(final Activity activity, final View view) {
        activity.finish();
    }

    /**
     * Returns early on rapid repeat taps, then hands downloadUrl and an observer bound to
     * downloadButton and the expected md5 to the DownloadManager singleton.
     */
    private void downloadUpdate(final String md5, final View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        DownloadManager
                .getInstance()
                .download(
                        downloadUrl,
                        new DownloadObserver().bindTextViewWithMd5(downloadButton, true, md5)
                );
    }

    /**
     * closeDialog and checkUpdate both post this same event code.
     */
    public void postDialogDismissed() {
        EventBusUtils.post(new EventBusBaseBean(101010));
    }

    /**
     * Builds the dialog on the constructor's FragmentActivity rather than the activity argument;
     * it cannot be cancelled and its close button is hidden, so finishing the activity is the only
     * way out.
     */
    public void showMaintenanceDialog(final Activity activity, final UpdateBean updateBean) {
        final AlertDialog dialog = DialogUtils.createDialog(fragment);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        final View view = DialogUtils.inflateDialogView(fragment, dialog, R.layout.dialog_version_update);

        final TextView subTitleView = (TextView) view.findViewById(R.id.tv_sub_title);
        final TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText("服务维护中");

        downloadButton = (TextView) view.findViewById(R.id.download_btn);
        downloadButton.setText("好哒，我知道了~");

        // A null or empty announcement falls back to a fixed message; otherwise the text is
        // rendered as HTML.
        subTitleView.setText(TextUtils.isEmpty(updateBean.announcement) ? "服务器暂时维护中\n请稍后再来" : Html.fromHtml(updateBean.announcement));

        final ImageView closeButton = (ImageView) view.findViewById(R.id.btn_close);
        closeButton.setVisibility(View.GONE);

        downloadButton.setOnClickListener(btn -> UpdateDialog.finishActivity(activity, btn));

        dialog.setContentView(view);
    }

    public void showUpdateDialog(
        final Activity activity,
        final String updateTitle,
        final String updateType,
        final String updateDesc,
        final String packageMd5) {
        final AlertDialog dialog = DialogUtils.createDialog(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        final View view = DialogUtils.inflateDialogView(activity, dialog, R.layout.dialog_version_update);

        final TextView subTitleView = (TextView) view.findViewById(R.id.tv_sub_title);
        final TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(updateTitle);

        downloadButton = (TextView) view.findViewById(R.id.download_btn);

        subTitleView.setText(Html.fromHtml(updateDesc));
        final ImageView closeButton = (ImageView) view.findViewById(R.id.btn_close);
        // Only type "1" shows the close button, so with type "2" the download button is the only
        // choice.
        closeButton.setVisibility(updateType.equals("1") ? View.VISIBLE : View.GONE);

        // 关闭按钮
        closeButton.setOnClickListener(btn -> UpdateDialog
                .this.closeDialog(activity, dialog, btn));
        // 下载按钮
        downloadButton.setOnClickListener(btn -> UpdateDialog
                .this.downloadUpdate(packageMd5, btn));

        dialog.setContentView(view);
    }

    public void checkUpdate(final Activity activity, final UpdateBean updateBean) {
        // A null bean returns without touching updateAvailable or posting any event.
        if (updateBean == null) {
            return;
        }
        downloadUrl = updateBean.upload_url;
        final String updateType = updateBean.update_type;     // 1选填 2必填

        // The constant-first equals accepts a null update_type, which then falls into the else
        // branch.
        if ("1".equals(updateType) ||
            "2".equals(updateType)) {
            UpdateDialog.updateAvailable = true;
            showUpdateDialog(activity, updateBean.update_title, updateType, updateBean.update_desc, updateBean.package_md5);
        } else {
            UpdateDialog.updateAvailable = false;
            if (silent) {
                ToastUtils.show("已是最新版本");
            } else {
                postDialogDismissed();
            }
        }
    }
}
