/*
 * Backs the discover page. initData loads a FindBean for a type, startDailyTask and
 * robDailyTaskList act on a daily id, and checkId asks the server whether an ad task may be
 * opened. The first three go through the shared api and addDisposable. checkId instead builds its
 * own Retrofit client and parses the raw JSON itself, so its call is not added to the presenter's
 * disposables and skips ApiSubscriber's handling. Every checkId response that parses ends in
 * checkResult with a HomeAlertBean, whose isJump or message field tells the view how to proceed.
 */
package com.welrero.mvp.presenter;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.welrero.api.ApiService;
import com.welrero.application.MyApplication;
import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.FindBean;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.view.FindView;
import com.welrero.utils.ToastUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPresenter extends BasePresenter<FindView> {

    public FindPresenter(FindView baseView) {
        super(baseView);
    }

    public void startDailyTask(String daily_id) {
        Map<String,String> map = getMap();
        map.put("daily_id",daily_id);
        addDisposable(api.startDailyTask(map),new ApiSubscriber<Boolean>(baseView,true) {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean bean) {
                baseView.startTaskSuccess();
            }
        });
    }

    /**
     * Grabs one screenshot task by daily id, as in FastMoneyPresenter, and reports success through
     * getDailyTaskListSuccess.
     */
    public void robDailyTaskList(String daily_id) {
        Map<String,String> map = getMap();
        map.put("daily_id",daily_id);

        addDisposable(api.robScreenshotTaskByDailyId(map),new ApiSubscriber<Boolean>(baseView,true) {

            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Boolean bean) {
                baseView.getDailyTaskListSuccess();
            }
        });
    }

    /**
     * showProgress is captured by both callbacks, so hideLoading runs only when the loader was
     * shown. On error, the load is failed and the message is toasted.
     */
    public void initData(String type, boolean showProgress) {
        if (!baseView.isLoadingMore()) {
            baseView.onLoadStart();
        }
        if (showProgress) {
            baseView.showLoading();
        }
        Map<String,String> map = getMap();
        map.put("type",type);
        addDisposable(api.getFindData(map),new ApiSubscriber<FindBean>(baseView) {

            @Override
            public void onError(String message) {
                baseView.onLoadFailure();
                ToastUtils.showShort(message);
                if (showProgress) {
                    baseView.hideLoading();
                }
            }

            @Override
            public void onSuccess(FindBean bean) {
                // onLoadSuccess is unconditional; only onLoadStart checks isLoadingMore.
                baseView.onLoadSuccess();
                baseView.showData(bean);
                if (showProgress) {
                    baseView.hideLoading();
                }
            }
        });
    }

    public void checkId(String adId, String eventType) {
        baseView.showLoading();
        // A new client is built on every call with only the base URL and no converter, which is
        // why the result is read as a raw ResponseBody. enqueue runs the call asynchronously, and
        // on Android Retrofit delivers the callbacks on the main thread, so the view can be
        // touched directly.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.getInstance().getBaseUrl()).build();
        Map<String,String> map = getMap();
        // event is "7" only when eventType is exactly "7"; any other value, such as "3", sends an
        // empty event. eventType must be non-null because equals is called on it.
        map.put("event",eventType.equals("7") ? "7" : "");
        map.put("ad_id",adId);
        retrofit.create(ApiService.class).checkFoundAd(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure hides the loader and shows the generic request-error
                        // toast without calling checkResult.
                        baseView.hideLoading();
                        ToastUtils.showShort("请求异常");
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        baseView.hideLoading();
                        // A non-2xx response only hides the loader: it shows no toast and makes no
                        // checkResult call.
                        if (response.isSuccessful()){
                            try {
                                JSONObject jsonObject = new JSONObject(
                                        response.body().string());
                                Log.d("retrofit",
                                        jsonObject.toString());
                                // getString converts a numeric code to text, so both 0 and "0"
                                // match here.
                                if (jsonObject.getString("code").equals("0")){
                                    String result =
                                            jsonObject.getString("data");
                                    HomeAlertBean alertBean;
                                    // data 可能是对象、"true" 或其他值
                                    if (result.contains("{") &&
                                            result.contains("}")){
                                        // getString returns a nested object as JSON text, so
                                        // object data passes the brace test and is parsed by Gson.
                                        // Data true arrives as "true" and takes the jump branch.
                                        // Any other value, such as 1, gets the not-eligible
                                        // message.
                                        alertBean = new Gson().fromJson(result,HomeAlertBean.class);
                                        baseView.checkResult(alertBean);
                                    } else if (result.equals("true")){
                                        alertBean = new HomeAlertBean();
                                        alertBean.isJump = true;
                                        baseView.checkResult(alertBean);
                                    } else {
                                        alertBean = new HomeAlertBean();
                                        alertBean.message = "不符合该任务条件";
                                        baseView.checkResult(alertBean);
                                    }
                                } else {
                                    // For a non-zero code, the server message is passed on in an
                                    // alert bean. A missing message key throws JSONException,
                                    // which shows a request error toast.
                                    String message = jsonObject.getString("message");
                                    HomeAlertBean alertBean = new HomeAlertBean();
                                    alertBean.message = message;
                                    baseView.checkResult(alertBean);
                                }
                            } catch (JSONException e) {
                                // A parse failure or a body read failure shows the same toast as a
                                // network failure. The loader was already hidden before parsing
                                // began.
                                e.printStackTrace();
                                ToastUtils.showShort("请求异常");
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtils.showShort("请求异常");
                            }
                        }
                    }
                });
    }
}
