package com.selmevan.sol.activity.certification.dto;

/**
 * 企业开票信息
 */
public class EnterpriseInvoiceInfo {
    private String name;
    private String creditCode;
    private String address;
    private String tel;
    private String bank;
    private String bankAccount;

    public String getName() {
        return name;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
