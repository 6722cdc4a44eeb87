/*
 * Builds Retrofit ApiService proxies that share one lazily built OkHttpClient. Two lazy singletons
 * exist: getInstance targets the application's base URL and fills only api, while getUrlInstance
 * targets AppConfig.wxApiBaseUrl and fills only urlApi, so each instance's other getter returns
 * null. Both constructors call createClient, which builds the client once with a 10 MB disk cache
 * under the download cache directory and two application interceptors. Each request passes through
 * applyCacheHeaders, then logResponse, then OkHttp's cache or the network, and responses return in
 * reverse order.
 */
package com.welrero.api;

import com.welrero.application.AppConfig;
import com.welrero.application.MyApplication;
import com.welrero.net.download.DownloadManager;
import com.welrero.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.welrero.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    private  Retrofit retrofit;
    private static String TAG= "RetrofitUtil";
    private ApiService api;
    private ApiService urlApi;
    private static volatile OkHttpClient client = null;
    private static volatile ApiClient instance ;
    private static volatile ApiClient urlInstance ;
    /**
     * Added to the client before loggingInterceptor, so it rewrites the request first and sees the
     * response last.
     */
    private static final Interceptor cacheInterceptor = chain -> applyCacheHeaders(chain);
    private static Interceptor loggingInterceptor = chain -> logResponse(chain);



    /**
     * Requires MyApplication to be initialised, because the base URL is read from it at
     * construction.
     */
    public ApiClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.getInstance().getBaseUrl())//设置网络请求的Url地址
                .addConverterFactory(com.welrero.gson.GsonConverterFactory.create())//设置数据解析器
                .addConverterFactory(ScalarsConverterFactory.create())//设置数据解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createClient())
                .build();
        api = retrofit.create(ApiService.class);
    }
    Retrofit urlRetrofit;

    /**
     * Only urlRetrofit and urlApi are set here, so getApi on this instance returns null.
     */
    public ApiClient(String url) {
        urlRetrofit = new Retrofit.Builder()
                .baseUrl(url)//设置网络请求的Url地址
                .addConverterFactory(GsonConverterFactory.create())//设置数据解析器
                .addConverterFactory(ScalarsConverterFactory.create())//设置数据解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createClient())
                .build();
        urlApi = urlRetrofit.create(ApiService.class);
    }

    /**
     * Double-checked locking on the volatile field; the lock object Object.class is also used by
     * getUrlInstance, so the two singletons are never created at the same time.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the whole body into a String and rebuilds the response around it, so downstream code
     * gets a body it can still consume; the entire payload is held in memory.
     */
    private static Response logResponse(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        //计算请求耗时（开始时间）
        long startTime = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        //计算请求耗时（结束时间 - 开始时间）
        long endTime = System.currentTimeMillis();
        //移除当前的响应体内容再重新创建一个数据包，用于读取服务器返回的响应数据
        MediaType mediaType = response.body().contentType();
        String content = response.body().string();
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }


    private static Response applyCacheHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Offline requests are forced to the cache, so OkHttp answers from a stored response or,
        // if none exists, with a 504 instead of trying the network.
        if (!NetworkUtils.isNetworkAvailable()) {
            request = request
                    .newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response response = chain.proceed(request);

        Response.Builder newBuilder;
        // Connectivity is checked again after proceeding; when online the request's own
        // Cache-Control directives replace whatever the server sent.
        if (NetworkUtils.isNetworkAvailable()) {
            String cacheControl = request.cacheControl().toString();
            newBuilder = response.newBuilder().header("Cache-Control", cacheControl);
        } else {
            // 60 * 60 * 24 = 86400 seconds, allowing a cached response up to one day stale while
            // offline.
            int maxAge = 60 * 60 * 24;
            newBuilder = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxAge);
        }

        return newBuilder
                .removeHeader("Pragma")
                .build();
    }

    public static ApiClient getUrlInstance() {
        if (urlInstance == null) {
            synchronized (Object.class) {
                if (urlInstance == null) {
                    urlInstance = new ApiClient( AppConfig.wxApiBaseUrl);
                }
            }
        }
        return urlInstance;
    }

    public ApiService getApi() {
        return api;
    }

    public ApiService getUrlApi() {
        return urlApi;
    }
    /**
     * Shared by both constructors, so every ApiClient uses the same connection pool, cache and
     * interceptors.
     */
    private static OkHttpClient createClient() {

        if (client == null) {
            synchronized (ApiClient.class) {
                // The directory and Cache are built on each entry into the lock, even when another
                // thread has already set client; only the first one is kept.
                File httpCacheDirectory = new File(DownloadManager.getCacheDir(), "cache");
                if (!httpCacheDirectory.exists()) {
                    httpCacheDirectory.mkdirs();
                }
                //设置缓存文件大小 这里是10M
                int cacheSize = 10 * 1024 * 1024;
                // 10 * 1024 * 1024 = 10,485,760 bytes of disk cache.
                Cache cache = new Cache(httpCacheDirectory, cacheSize);
                // Second null check inside the lock keeps a thread that waited on the lock from
                // replacing an existing client.
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .proxy(Proxy.NO_PROXY)
                            .addInterceptor(cacheInterceptor)
                            .retryOnConnectionFailure(true)
                            .addInterceptor(loggingInterceptor)
                            .cache(cache)
                            .build();
                }
                return client;
            }
        }
        return client;
    }
}
