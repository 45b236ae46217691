/*
 * Adds further request paths on top of HttpClient's shared client and helpers: a JSON POST whose
 * parse errors reach onFailed, a blocking GET, and an OCR POST through RetrofitOcrClient. The OCR
 * body may be passed through a gzip stream before the same succeed and fail handling.
 */
package com.selmevan.mylibrary.http;

import com.selmevan.mylibrary.config.ServerConfig;
import com.selmevan.mylibrary.http.rsa.MultiMemberGZIPInputStream;
import com.selmevan.mylibrary.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;

public class RequestWrapper {

    public static void doPost(String path, Object body, SimpleHttpListener listener) {
        // nullOnError is false, so a body that fails to parse calls onFailed with a parse-error
        // result instead of onSucceed(null).
        HttpClient.enqueue(new Request.Builder().url(ServerConfig.SERVER_URL + path).post(HttpClient.json(body)).build(), listener, false);
    }

    // 同步 GET，须在子线程调用，失败返回 null
    public static <T> T doSynGet(String path, Class<T> clazz) {
        // The device-header interceptor still applies because it sits on the client, and
        // try-with-resources closes the response on every path.
        try (Response response = HttpClient.client.newCall(HttpClient.authorized(new Request.Builder().url(ServerConfig.SERVER_URL + path).get().build())).execute()) {
            // HTTP status is not checked; an empty body or any exception both yield null.
            return HttpClient.GSON.fromJson(response.body().string(), clazz);
        } catch (Exception e) {
            LogUtil.e("doSynGet error: " + e);
            return null;
        }
    }

    // OCR 识别经 RetrofitOcrClient（APPCODE 认证）提交，isGzip：返回内容为 gzip 压缩
    public static void doOcrPost(String url, Map<String, Object> body, String appCode, boolean isGzip, SimpleHttpListener listener) {
        RetrofitOcrClient.getInstance().createApiService(appCode).post(url, HttpClient.json(body)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try (ResponseBody responseBody = response.body()) {
                    // Retrofit gives a null body for non-2xx responses, so these become an
                    // IOException and reach fail as a network error.
                    if (responseBody == null) {
                        throw new IOException("ocr http " + response.code());
                    }
                    HttpClient.succeed(listener, isGzip ? gunzip(responseBody.byteStream()) : responseBody.string());
                } catch (Exception e) {
                    HttpClient.fail(listener, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                HttpClient.fail(listener, t);
            }
        });
    }

    private static String gunzip(InputStream in) throws IOException {
        // Closing the wrapper also closes the response stream underneath it.
        try (InputStream gzip = new MultiMemberGZIPInputStream(in)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1.
            for (int n; (n = gzip.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            // The collected bytes are decoded as UTF-8 before parsing.
            return out.toString("UTF-8");
        }
    }
}
