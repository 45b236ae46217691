/*
 * Callback pair that receives the parsed result type for both outcomes.
 */
package com.selmevan.mylibrary.http;

public interface HttpListener<T> {
    void onSucceed(T response);

    void onFailed(T response);
}
