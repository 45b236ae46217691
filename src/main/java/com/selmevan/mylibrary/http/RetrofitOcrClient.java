/*
 * Builds one shared Retrofit instance on an OkHttp client and hands out an ApiService proxy
 * created from it. Callers get the singleton, call init with a Context once, then call
 * createApiService with the app code. The client has a 100 MB disk cache in the app cache
 * directory, 30 second connect, read and write timeouts, and an interceptor that adds an "APPCODE
 * <code>" Authorization header to each request. The interceptor reads the stored app code when
 * each request runs, so a later createApiService call changes the header for the service already
 * handed out.
 */
package com.selmevan.mylibrary.http;

import android.content.Context;

import com.selmevan.mylibrary.config.ServerConfig;
import com.selmevan.mylibrary.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 *  定制servraApi
 */

public class RetrofitOcrClient {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile RetrofitOcrClient mRetrofitInstance;

    /**
     * Static and set only by init; once it is non-null, later init calls return at once and keep
     * the first client.
     */
    private static Retrofit mRetrofit; // 防止重复生成retrofit
    private static final int DEFAULT_TIMEOUT = 30; // 设置超时时间
    private ApiService mApiService;
    /**
     * Read by the header interceptor on every request; until createApiService sets it, the header
     * value is "APPCODE null".
     */
    private String AppCode;


    private RetrofitOcrClient() {}

    //单例实现（可以多线程操作）
    public static RetrofitOcrClient getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (mRetrofitInstance == null) {
            synchronized (Object.class) {
                if (mRetrofitInstance == null) {
                    mRetrofitInstance = new RetrofitOcrClient();
                }
            }
        }
        return mRetrofitInstance;
    }

    public void init(Context context) {
        if (mRetrofit!= null){
            return;
        }
        File httpCacheDirectory = new File(context.getCacheDir(), "httpCache");
        // Stays null if the Cache constructor throws, and the client is then built with no cache.
        Cache cache = null;
        // 设置okhttp缓存路径为100M大小
        try {
            // 100 * 1024 * 1024 = 104857600 bytes.
            cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);
        } catch (Exception e) {
            LogUtil.i("Could not create http cache");
        }
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        if (ServerConfig.isDebug) {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        } else {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        // The header interceptor is an application interceptor and runs once per call, while the
        // logging interceptor is a network interceptor and sees only requests that reach the
        // network.
        OkHttpClient mClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(httpLoggingInterceptor)
                .addInterceptor(mHeaderInterceptor)
                .cache(cache)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ServerConfig.SERVER_URL)
                .client(mClient);

        mRetrofit = builder.build();
    }

    /**
     * The anonymous class holds a reference to this client, so it reads the current AppCode field
     * at request time rather than a copy.
     */
    private Interceptor mHeaderInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // addHeader appends, so an Authorization header already on the request is kept and a
            // second one is added.
            requestBuilder.addHeader("Authorization", "APPCODE "+AppCode);

            return chain.proceed(requestBuilder.build());
        }
    };


    /**
     * Only the first call creates the proxy; later calls just replace the app code and return the
     * same instance.
     */
    public ApiService createApiService(String AppCode) {
        this.AppCode = AppCode;
        if(mApiService==null){
            mApiService = create(ApiService.class);
        }
        return mApiService;
    }

    private <T> T create(final Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        // Throws NullPointerException with this message when init has not yet built the Retrofit
        // instance.
        return Objects.requireNonNull(mRetrofit, "please call HttpClient.init(this) first in application!")
                .create(service);
    }
}
