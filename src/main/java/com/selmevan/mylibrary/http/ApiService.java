/*
 * Retrofit interface with one POST whose full URL is passed on each call and whose body is sent as
 * given.
 */
package com.selmevan.mylibrary.http;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    @POST
    Call<ResponseBody> post(@Url String url, @Body RequestBody body);
}
