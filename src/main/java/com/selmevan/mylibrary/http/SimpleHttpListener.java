/*
 * Base callback for HTTP results that records the response bean class and leaves onFailed as a
 * no-op, so subclasses need only implement onSucceed.
 */
package com.selmevan.mylibrary.http;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.lang.reflect.ParameterizedType;

/**
 *
 * 简单的网络请求回调接口
 */
public abstract class SimpleHttpListener<T extends BaseResultBean> implements HttpListener<T> {

    public Class entityClass;

    public Class getEntityClass() {
      return entityClass;
    }

    public SimpleHttpListener() {
      // Reads the type argument of the direct superclass, so an anonymous subclass of
      // SimpleHttpListener<X> yields X; a raw subclass fails the ParameterizedType cast.
      entityClass = (Class) ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public SimpleHttpListener(Class entityClass){
      this.entityClass=entityClass;
    }

    @Override
    public abstract void onSucceed(T response);

    @Override
    public void onFailed(T response) {

    }

}
