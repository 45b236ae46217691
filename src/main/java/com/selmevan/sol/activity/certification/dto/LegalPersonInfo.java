package com.selmevan.sol.activity.certification.dto;

/**
 * 企业法人信息
 */
public class LegalPersonInfo {
    private String merchantId;
    private String merchantName;
    private String creditCode;
    private String legalPerson;
    private String legalPersonIdType;
    private String legalPersonId;
    private String legalPersonPhone;

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalPersonIdType() {
        return legalPersonIdType;
    }

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public String getLegalPersonPhone() {
        return legalPersonPhone;
    }
}
