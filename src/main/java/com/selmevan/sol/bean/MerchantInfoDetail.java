/*
 * Response bean whose data reuses the nested MerchantInfo type of MerchantlResult.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class MerchantInfoDetail extends BaseResultBean {
    private MerchantlResult.MerchantInfo data;

    public MerchantlResult.MerchantInfo getData() {
        return data;
    }
}
