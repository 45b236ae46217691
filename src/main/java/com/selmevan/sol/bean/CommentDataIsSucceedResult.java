/*
 * Response bean whose data is an untyped Object, so its runtime type must be checked before
 * casting.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class CommentDataIsSucceedResult extends BaseResultBean {
    private Object data;

    public Object getData() {
        return data;
    }
}
