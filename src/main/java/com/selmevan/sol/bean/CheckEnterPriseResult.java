/*
 * Response bean whose data is a boxed Integer. It is null when unset, so unboxing it without a
 * check can throw.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class CheckEnterPriseResult extends BaseResultBean {
    private Integer data;

    public Integer getData() {
        return data;
    }
}
