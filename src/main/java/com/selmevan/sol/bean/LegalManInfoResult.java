/*
 * Response bean whose data reuses LegalPersonInfo from the certification dto package.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.activity.certification.dto.LegalPersonInfo;

public class LegalManInfoResult extends BaseResultBean {
    private LegalPersonInfo data;

    public LegalPersonInfo getData() {
        return data;
    }
}
