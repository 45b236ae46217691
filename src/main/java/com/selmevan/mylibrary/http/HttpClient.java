/*
 * Sends query-string, JSON and form requests to ServerConfig.SERVER_URL plus a path on one shared
 * OkHttpClient, and hands the listener a parsed result on the main thread. init builds that client
 * and has to run before any request, since enqueue uses the static client directly. Each request
 * gets a bearer token from authorized when it is enqueued, then stored device values as headers
 * from the interceptor, then logging. succeed parses the body with Gson into the listener's entity
 * class, and fail turns network or parse errors into a synthetic code/msg result of that class.
 * Both post their callback through HANDLER.
 */
package com.selmevan.mylibrary.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selmevan.mylibrary.config.ServerConfig;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.http.constant.HttpConstants;
import com.selmevan.mylibrary.http.util.HttpUtil;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.util.LogUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

// 网络请求：地址为 ServerConfig.SERVER_URL + path，结果按监听器的实体类解析后在主线程回调
public class HttpClient {
    /**
     * Shared with RequestWrapper; Gson instances are thread-safe, so OkHttp worker threads can use
     * this one concurrently.
     */
    static final Gson GSON = new Gson();
    static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Each key is read from MMKV on every request and sent as a header of the same name, but only
     * when its value is non-empty.
     */
    private static final String[] DEVICE_KEYS = {"appVersion", "machineType", "osVersion", "commVendor", "netStatus", "timeZone"};
    /**
     * Every listener callback is posted here, so listeners can touch views directly.
     */
    static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Null until init runs; RequestWrapper also uses it for its synchronous and JSON calls.
     */
    static OkHttpClient client;

    public static void init(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(LogUtil::d);
        // BODY logs full headers and bodies through LogUtil.d, which prints nothing unless isDebug
        // is set.
        logging.setLevel(ServerConfig.isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Starts from the caller's headers, so headers already on the request are kept
                    // and the device headers are added alongside them.
                    Headers.Builder headers = chain.request().headers().newBuilder();
                    // 设备信息（DeviceUtil 写入）作为请求头
                    for (String key : DEVICE_KEYS) {
                        String value = MMKVUtil.getString(key);
                        if (!TextUtils.isEmpty(value)) {
                            // addUnsafeNonAscii accepts values with non-ASCII characters, which
                            // plain add would reject with an exception.
                            headers.addUnsafeNonAscii(key, value);
                        }
                    }
                    // Rebuilds the request with the merged header set before passing it down the
                    // chain.
                    return chain.proceed(chain.request().newBuilder().headers(headers.build()).build());
                })
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // The OCR Retrofit client is set up in the same call, so one init covers both request
        // paths.
        RetrofitOcrClient.getInstance().init(context);
    }

    public static <T extends BaseResultBean> void get(String path, Map<String, Object> params, SimpleHttpListener<T> listener) {
        // GET and DELETE carry params in the query string, while POST and PUT send them as a JSON
        // body.
        enqueue(new Request.Builder().url(query(path, params)).get().build(), listener, true);
    }

    public static <T extends BaseResultBean> void delete(String path, Map<String, Object> params, SimpleHttpListener<T> listener) {
        enqueue(new Request.Builder().url(query(path, params)).delete().build(), listener, true);
    }

    public static <T extends BaseResultBean> void post(String path, Map<String, Object> params, SimpleHttpListener<T> listener) {
        enqueue(new Request.Builder().url(ServerConfig.SERVER_URL + path).post(json(params)).build(), listener, true);
    }

    public static <T extends BaseResultBean> void put(String path, Map<String, Object> params, SimpleHttpListener<T> listener) {
        enqueue(new Request.Builder().url(ServerConfig.SERVER_URL + path).put(json(params)).build(), listener, true);
    }

    // 登录：表单提交
    public static <T extends BaseResultBean> void logInpost(String path, Map<String, String> params, SimpleHttpListener<T> listener) {
        FormBody.Builder form = new FormBody.Builder();
        // A null map sends an empty form, and null values are skipped rather than sent as empty
        // fields.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        enqueue(new Request.Builder().url(ServerConfig.SERVER_URL + path).post(form.build()).build(), listener, true);
    }

    private static HttpUrl query(String path, Map<String, Object> params) {
        // HttpUrl.get throws IllegalArgumentException when SERVER_URL + path is not a valid http
        // or https URL, for example while SERVER_URL is still "".
        HttpUrl.Builder builder = HttpUrl.get(ServerConfig.SERVER_URL + path).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    // Values are stringified and null ones skipped, so {page=1, tag=null} gives
                    // ?page=1; OkHttp percent-encodes keys and values.
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return builder.build();
    }

    static RequestBody json(Object body) {
        // A null body becomes an empty JSON object rather than the text null.
        return RequestBody.create(JSON, body == null ? "{}" : GSON.toJson(body));
    }

    // 令牌在发起请求时（调用方线程）读取：退出登录的请求仍带着当时的令牌
    static Request authorized(Request request) {
        String token = MMKVUtil.getString(HttpUtil.TOKEN);
        // header() replaces any Authorization the caller set; an empty or missing token leaves the
        // request unchanged.
        return TextUtils.isEmpty(token) ? request : request.newBuilder().header("Authorization", "Bearer " + token).build();
    }

    // 解析失败时 nullOnError 为 true 则以 null 回调 onSucceed（调用方按解析失败处理），否则回调 onFailed
    static void enqueue(Request request, SimpleHttpListener listener, boolean nullOnError) {
        // onFailure covers only transport errors; any response with a body, including 4xx and 5xx,
        // goes to onResponse and is parsed like a success.
        client.newCall(authorized(request)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The whole body is read and parsed on the OkHttp thread, so only the posted
                    // callback runs on the main thread.
                    succeed(listener, response.body().string());
                } catch (IOException e) {
                    fail(listener, e);
                } catch (RuntimeException e) {
                    // Runtime errors here are Gson syntax errors or the empty-body
                    // IllegalStateException thrown by succeed.
                    if (nullOnError) {
                        HANDLER.post(() -> listener.onSucceed(null));
                    } else {
                        fail(listener, e);
                    }
                } finally {
                    // Closing in finally releases the connection even when reading or parsing
                    // throws.
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    static void succeed(SimpleHttpListener listener, String body) {
        // getEntityClass picks the target type; Gson returns null for an empty body, and the next
        // check turns that into an exception that the caller routes.
        Object result = GSON.fromJson(body, listener.getEntityClass());
        if (result == null) {
            throw new IllegalStateException("empty response");
        }
        // Unchecked cast to the common base, so the listener's entity class has to extend
        // BaseResultBean.
        HANDLER.post(() -> listener.onSucceed((BaseResultBean) result));
    }

    @SuppressWarnings("unchecked")
    static void fail(SimpleHttpListener listener, Throwable e) {
        // LogUtil.e prints even when isDebug is false.
        LogUtil.e("http error: " + e);
        int code;
        String msg;
        // Checks go from most to least specific: SocketTimeoutException, ConnectException and
        // UnknownHostException are all IOExceptions, so moving the IOException branch up would
        // hide them.
        if (e instanceof SocketTimeoutException) {
            code = HttpConstants.NET_ERROR_TIMEOUT;
            msg = "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            code = HttpConstants.NET_ERROR;
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof IOException) {
            code = HttpConstants.NET_ERROR_IO;
            msg = "网络异常，请稍后重试";
        } else if (e instanceof RuntimeException) {
            code = HttpConstants.NET_ERROR_RUN;
            msg = "数据解析异常";
        } else {
            code = HttpConstants.NET_ERROR_UNKNOWN;
            msg = "未知错误";
        }
        JsonObject error = new JsonObject();
        // The code goes in as a string because BaseResultBean.code is a String field.
        error.addProperty("code", String.valueOf(code));
        error.addProperty("msg", msg);
        // Parsing the synthetic JSON into the listener's own entity class gives onFailed the same
        // type that onSucceed receives.
        Object result = GSON.fromJson(error, listener.getEntityClass());
        HANDLER.post(() -> listener.onFailed((BaseResultBean) result));
    }
}
