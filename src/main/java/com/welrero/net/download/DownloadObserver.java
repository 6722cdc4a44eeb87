/*
 * RxJava observer that turns DownloadInfo emissions into progress callbacks and optional TextView
 * updates. It is configured by chaining bindTextView or bindTextViewWithMd5 and setListener before
 * subscribing. Each onNext stores the latest task, which onError and onComplete then act on. On
 * completion with a bound TextView it optionally checks the file's MD5, restarting the download on
 * mismatch and otherwise installing the APK from the download cache directory.
 */
package com.welrero.net.download;

import android.util.Log;
import android.widget.TextView;

import com.welrero.application.AppConfig;
import com.welrero.utils.DeviceInfoUtils;
import com.welrero.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 下载监听
 */
public class DownloadObserver implements Observer<Object> {

    private DownloadListener2 listener;
    /**
     * Kept from onSubscribe and public so callers can cancel the stream.
     */
    public Disposable disposable;
    private TextView textView;
    private boolean verifyMd5 = false;
    private String expectedMd5;
    /**
     * Set by updateProgress; onComplete does nothing when it is still null.
     */
    public DownloadInfo task;

    /**
     * 绑定文本
     *
     * @param textView {@link TextView}
     * @return this
     */
    public DownloadObserver bindTextView(TextView textView) {
        this.textView = textView;
        return this;
    }

    /**
     * 绑定文本
     *
     * @param textView    {@link TextView}
     * @param verifyMd5   是否校验md5
     * @param expectedMd5 校验码
     * @return this
     */
    public DownloadObserver bindTextViewWithMd5(TextView textView, boolean verifyMd5, String expectedMd5) {
        this.textView = textView;
        this.verifyMd5 = verifyMd5;
        this.expectedMd5 = expectedMd5;
        return this;
    }

    /**
     * 设置监听
     *
     * @param listener {@link DownloadListener2}
     * @return this
     */
    public DownloadObserver setListener(DownloadListener2 listener) {
        this.listener = listener;
        return this;
    }

    public void updateProgress(DownloadInfo task) {
        // 更新界面
        this.task = task;
        task.setStatus("download");
        // Integer percent with multiply before divide, e.g. 512 of 2048 bytes gives 51200 / 2048 =
        // 25; a total of 0 or less yields 0 and avoids division by zero.
        int progress = task.getTotalSize() > 0 ? (int) (task.getDownloadedSize() * 100 / task.getTotalSize()) : 0;
        if (listener != null) {
            listener.onProgress(progress);
            listener.onUpdate(task);
        }
        if (textView != null) {
            // The percentage is shown only for 1 to 100, so at 0 the label appears alone.
            textView.setText("下载中" + (progress > 0 && progress <= 100 ? progress + "%" : ""));
            // Disabled while downloading; onError and onComplete re-enable it.
            textView.setEnabled(false);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;

    }

    @Override
    public void onNext(Object task) {
        updateProgress((DownloadInfo) task);
    }

    @Override
    public void onError(Throwable e) {

        Log.d("My_Log", "onError");
        // If the manager still tracks this URL, the failure counts as an error and the task is
        // dropped; otherwise the task is marked pause.
        if (DownloadManager.getInstance().isTaskActive(task.getUrl())) {
            DownloadManager.getInstance().removeTask(task.getUrl());
            task.setStatus("error");
        } else {
            task.setStatus("pause");
        }
        if (listener != null) {
            listener.onError(e);
        }
        if (textView != null) {
            textView.setEnabled(true);
        }

    }

    @Override
    public void onComplete() {
        Log.d("My_Log", "onComplete");
        if (task != null) {
            task.setStatus("over");
            // Without a TextView the listener is told here; with one it is told only after the MD5
            // check passes, so it fires at most once per completion.
            if (listener != null && textView == null) {
                listener.onComplete(task.getFileName());
            }
            File apkFile = null;
            if (textView != null) {
                textView.setEnabled(true);
                apkFile = new File(DownloadManager.getCacheDir(), task.getFileName());
                try {
                    // Comparison is exact and case-sensitive; on mismatch the same task is handed
                    // back to startDownload.
                    if (verifyMd5 && !DeviceInfoUtils.getFileMd5(apkFile.getPath()).equals(expectedMd5)) {
                        textView.setText("重新下载");
                        ToastUtils.showToast("下载失败");
                        DownloadManager.getInstance().startDownload(task);
                    } else {
                        if (listener != null) {
                            listener.onComplete(task.getFileName());
                        }
                        DeviceInfoUtils.installApk(apkFile);
                        textView.setText(AppConfig.btnInstallEarn);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    textView.setText("重新下载");
                    ToastUtils.showToast("下载失败");
                }
            }
        }
    }
}
