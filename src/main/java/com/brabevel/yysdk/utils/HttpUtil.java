/*
 * Asks the SDK's backend off the main thread and hands the answer's text, or null when the request
 * fails, back on the main thread.
 */
package com.brabevel.yysdk.utils;

import android.os.Handler;
import android.os.Looper;

import com.brabevel.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpUtil {

    public interface Answer {
        void onAnswer(String text);
    }

    public static void get(final String url, final Answer answer) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = request(url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        answer.onAnswer(text);
                    }
                });
            }
        }).start();
    }

    /**
     * The backend's address for one order: e.g. "http://host/pay/url?order_id=A%201".
     */
    public static String orderUrl(String address, String orderId) {
        try {
            return address + "?order_id=" + URLEncoder.encode(orderId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The backend's answer when it accepts the request (code 0), or null for a failed request, an
     * answer that is no JSON, or a refusal.
     */
    public static JSONObject accepted(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject answer = new JSONObject(text);
            return answer.optInt("code", -1) == 0 ? answer : null;
        } catch (JSONException e) {
            return null;
        }
    }

    private static String request(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    LogUtil.i("请求失败：" + url + " " + connection.getResponseCode());
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            LogUtil.i("请求失败：" + url + " " + e);
            return null;
        }
    }
}
