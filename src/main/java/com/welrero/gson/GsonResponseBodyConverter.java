/*
 * Turns a raw response into the typed value by unwrapping a JSON envelope with code, message and
 * data keys. parseBody reads the body as text and treats any code other than "0" as a failure; a
 * failure may show a toast, may log the user out, and always ends in ApiException. On success only
 * the data part reaches the Gson adapter, and convert just casts its input and delegates.
 */
package com.welrero.gson;

import com.google.gson.TypeAdapter;
import com.welrero.application.MyApplication;
import com.welrero.base.ApiException;
import com.welrero.utils.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter {
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * 解析响应数据，对code进行处理
     */
    public T parseBody(ResponseBody responseBody) throws IOException {
        String response = responseBody.string();

        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            String message = jsonObject.getString("message");
            // The order is toast, then logout, then throw: the toast is skipped for two listed
            // messages, and logout runs only for two others.
            if (!code.equals("0")) { // 逻辑失败，直接抛出异常
                if (!message.equals("还有待完成的试玩任务") && !message.equals("该游戏已在别的渠道下载！")) {
                    ToastUtils.showToast(message);
                }
                if (message.equals("用户未登录") || message.equals("无效的token")) {
                    MyApplication.getInstance().logout();
                }
                throw new ApiException(message, code);
            }
            // Errors raised by adapter.fromJson are not JSONException, so they pass the catch
            // below unchanged.
            return adapter.fromJson(jsonObject.getString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
            throw new ApiException("数据解析失败", "1001");
        } finally {
            // Runs on every path, including the thrown ApiException.
            responseBody.close();
        }
    }

    /**
     * Because the class implements the raw Converter, this takes Object and casts it to
     * ResponseBody, so any other input throws ClassCastException.
     */
    @Override
    public Object convert(Object value) throws IOException {
        return parseBody((ResponseBody) value);
    }
}
