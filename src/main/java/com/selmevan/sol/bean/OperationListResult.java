/*
 * Holds an operation list response whose data reuses DispatchListResult.DispatchData, so its shape
 * follows that type.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class OperationListResult extends BaseResultBean {

    private DispatchListResult.DispatchData data;

    public DispatchListResult.DispatchData getData() {
        return data;
    }

    public void setData(DispatchListResult.DispatchData data) {
        this.data = data;
    }
}
