/*
 * Response bean whose data reuses EnterpriseInvoiceInfo from the certification dto package instead
 * of a nested class.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.activity.certification.dto.EnterpriseInvoiceInfo;

public class EnterpriseInvoiceResult extends BaseResultBean {
    private EnterpriseInvoiceInfo data;

    public EnterpriseInvoiceInfo getData() {
        return data;
    }
}
