package com.welrero.net.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.welrero.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files into getCacheDir(), one task per URL, on the io scheduler. Progress reaches the
 * observer bound to the URL on the main thread. A closing screen may unbind its observer while the
 * download goes on; a later download() of the same URL binds a new observer to the running task.
 */
public class DownloadManager {

    private static final DownloadManager instance = new DownloadManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Task> tasks = new HashMap<>();

    private static class Task {
        final DownloadInfo info;
        DownloadObserver observer;
        Disposable disposable;
        boolean running;

        Task(DownloadInfo info) {
            this.info = info;
        }
    }

    public static DownloadManager getInstance() {
        return instance;
    }

    /**
     * The folder downloads are saved in (under the app's external files dir, or its internal one).
     */
    public static File getCacheDir() {
        Context context = MyApplication.getInstance().getAppContext();
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "download");
        dir.mkdirs();
        return dir;
    }

    /**
     * Where the downloaded installers are, for cleaning them up.
     */
    public static String getDownloadDir() {
        return getCacheDir().getPath();
    }

    public void download(String url, DownloadObserver observer) {
        Task task = tasks.get(url);
        if (task == null) {
            DownloadInfo info = new DownloadInfo(url);
            String name = Uri.parse(url).getLastPathSegment();
            info.setFileName(TextUtils.isEmpty(name) ? Math.abs(url.hashCode()) + ".apk" : name);
            task = new Task(info);
            tasks.put(url, task);
        }
        task.observer = observer;
        observer.task = task.info;
        if (!task.running) {
            startDownload(task.info);
        }
    }

    /**
     * Downloads the task's file (again) from the start, reporting to the observer bound to its URL.
     */
    public void startDownload(DownloadInfo info) {
        Task task = tasks.get(info.getUrl());
        if (task == null) {
            task = new Task(info);
            tasks.put(info.getUrl(), task);
        }
        final Task t = task;
        t.running = true;
        t.disposable = Observable.create(emitter -> {
            try {
                fetch(info, emitter);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (t.observer != null) {
                        t.observer.onNext(value);
                    }
                }, e -> {
                    // The observer still sees the task active, and removes it.
                    if (t.observer != null) {
                        t.observer.onError(e);
                    }
                    t.running = false;
                }, () -> {
                    t.running = false;
                    if (t.observer != null) {
                        t.observer.onComplete();
                    }
                });
    }

    /**
     * Writes the body to the task's file, emitting the task each time the percentage changes.
     * Progress is only emitted when the size is known.
     */
    private void fetch(DownloadInfo info, ObservableEmitter<Object> emitter) throws IOException {
        Request request = new Request.Builder().url(info.getUrl()).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            info.setTotalSize(total);
            info.setDownloadedSize(0);
            try (InputStream in = body.byteStream();
                 OutputStream out = new FileOutputStream(new File(getCacheDir(), info.getFileName()))) {
                byte[] buffer = new byte[8192];
                long done = 0;
                long lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    info.setDownloadedSize(done);
                    if (total > 0 && done * 100 / total != lastPercent) {
                        lastPercent = done * 100 / total;
                        emitter.onNext(info);
                    }
                }
            }
        }
    }

    public boolean isTaskActive(String url) {
        Task task = tasks.get(url);
        return task != null && task.running;
    }

    /**
     * Stops the URL's download, if any, and forgets its task.
     */
    public void cancel(String url) {
        Task task = tasks.remove(url);
        if (task != null && task.disposable != null) {
            task.disposable.dispose();
        }
    }

    public void removeTask(String url) {
        cancel(url);
    }

    public void removeTask(DownloadInfo info) {
        cancel(info.getUrl());
    }

    public void remove(DownloadInfo info) {
        cancel(info.getUrl());
    }

    /**
     * Detaches the URL's observer; the download goes on.
     */
    public void unbind(String url) {
        Task task = tasks.get(url);
        if (task != null) {
            task.observer = null;
        }
    }
}
