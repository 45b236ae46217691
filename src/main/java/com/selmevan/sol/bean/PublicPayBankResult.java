/*
 * Response bean whose data describes a merchant's bank account: bank name, cnapsCode, province,
 * city and branch each as a name plus a code, and bankAcount. All values are strings, so codes and
 * account numbers keep any leading zeros.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class PublicPayBankResult extends BaseResultBean {
    private PublicPayBank data;

    public PublicPayBank getData() {
        return data;
    }

    public static class PublicPayBank {
        private String merchantId;
        private String bank;
        private String cnapsCode;
        /**
         * Province, city and branch each come as a display name and a code. Keep each pair
         * together when editing, so that the name and the code still match.
         */
        private String bankProvince;
        private String bankProvinceCode;
        private String bankCity;
        private String bankCityCode;
        private String bankBranch;
        private String bankBranchCode;
        private String bankAcount;

        public String getMerchantId() {
            return merchantId;
        }

        public String getBank() {
            return bank;
        }

        public String getCnapsCode() {
            return cnapsCode;
        }

        public String getBankProvince() {
            return bankProvince;
        }

        public String getBankProvinceCode() {
            return bankProvinceCode;
        }

        public String getBankCity() {
            return bankCity;
        }

        public String getBankCityCode() {
            return bankCityCode;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public String getBankBranchCode() {
            return bankBranchCode;
        }

        public String getBankAcount() {
            return bankAcount;
        }
    }
}
