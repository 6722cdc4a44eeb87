/*
 * Uploads local files to an OSS bucket. create stores the temporary credentials and target
 * settings, the first upload builds one shared OSSClient from them, and each upload sends an
 * asynchronous put request. Progress, success and failure come back from the SDK and are re-posted
 * through a main-looper Handler, tagged with the caller's index so one listener can follow several
 * files.
 */
package com.welrero.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

/**
 * Uploads files to an Aliyun OSS bucket with the temporary (STS) credentials the server hands
 * out. Each file goes to "dirname/file name"; the listener hears about it by the caller's index,
 * on the main thread.
 */
public class OssUploader {

    /**
     * Every listener call runs on the main thread, and index is whatever the caller passed to
     * upload.
     */
    public interface OssUploadListener {
        void onUploadProgress(int index, long current, long total);

        void onUploadFileSuccess(int index, String objectKey, String url);

        void onUploadError(int index);
    }

    /**
     * The credentials are fixed for the uploader's life and the client is built once from them, so
     * other credentials need a new OssUploader.
     */
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;
    private final String endpoint;
    private final String bucket;
    private final String domain;
    private final String dirname;
    /**
     * Tied to the main looper so listener calls can touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by getClient and reused for every later upload.
     */
    private OSS client;

    private OssUploader(String accessKeyId, String accessKeySecret, String securityToken, String endpoint,
                        String bucket, String domain, String dirname) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.domain = domain;
        this.dirname = dirname;
    }

    public static OssUploader create(String accessKeyId, String accessKeySecret, String securityToken, String endpoint,
                                     String bucket, String domain, String dirname) {
        return new OssUploader(accessKeyId, accessKeySecret, securityToken, endpoint, bucket, domain, dirname);
    }

    /**
     * synchronized so concurrent first uploads build only one client; the application context
     * keeps the client from holding on to an activity.
     */
    private synchronized OSS getClient(Context context) {
        if (client == null) {
            client = new OSSClient(context.getApplicationContext(), endpoint,
                    new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken));
        }
        return client;
    }

    /**
     * Starts the upload and returns at once. The success callback gets the object key and the
     * file's public URL, domain + "/" + key.
     */
    public void upload(Context context, int index, String filePath, OssUploadListener listener) {
        // Only the file's name goes into the key, e.g. dirname "shots" and "/sdcard/a/b.png" give
        // "shots/b.png"; files with the same name map to the same key.
        String objectKey = dirname + "/" + new File(filePath).getName();
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, filePath);
        // Progress can fire many times per file, and each report is posted to the main thread
        // separately.
        request.setProgressCallback((req, current, total) ->
                mainHandler.post(() -> listener.onUploadProgress(index, current, total)));
        getClient(context).asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                // The URL is built locally from domain rather than read from the result, e.g.
                // domain "D" and key "shots/b.png" give "D/shots/b.png".
                String url = domain + "/" + objectKey;
                mainHandler.post(() -> listener.onUploadFileSuccess(index, objectKey, url));
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null: client-side problems such as network errors arrive
                // as ClientException, and error replies from the service as ServiceException.
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                // The listener learns only the index; the error details go to the log alone.
                mainHandler.post(() -> listener.onUploadError(index));
            }
        });
    }
}
