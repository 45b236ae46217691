/*
 * Holds a merchant list response: the inherited BaseResultBean fields plus a data object whose
 * records list carries one MerchantInfo per merchant. Callers reach a merchant through
 * getData().getRecords(), and each level stays null until its setter runs, so every step needs a
 * null check. The nested types are non-static inner classes, so building one by hand needs an
 * enclosing instance, as in outer.new MerchantInfo(). Every member is a plain get/set pair with no
 * validation or derivation.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.util.List;

public class MerchantlResult extends BaseResultBean{
    private MerchantInfoList data;

    public MerchantInfoList getData() {
        return data;
    }

    public void setData(MerchantInfoList data) {
        this.data = data;
    }

    /**
     * Puts the list one level below data, under records, instead of making data the list itself.
     */
    public class MerchantInfoList{
        /**
         * Has package access, so classes in this package can read or replace it without going
         * through the accessors.
         */
        List<MerchantInfo> records;

        public List<MerchantInfo> getRecords() {
            return records;
        }

        public void setRecords(List<MerchantInfo> records) {
            this.records = records;
        }
    }

    /**
     * Each code-like value sits beside a separately stored Cn value, such as status and statusCn
     * or merchantType and merchantTypeCn; neither is computed from the other, so both must be set
     * for them to agree.
     */
    public  class MerchantInfo{
        private String id;
        private String merchantId;
        private String merchantName;
        private String merchantType;
        private String merchantTypeCn;
        private String status;

        public String getStatusCn() {
            return statusCn;
        }

        public void setStatusCn(String statusCn) {
            this.statusCn = statusCn;
        }

        private String statusCn;
        private String identifyStatus;
        private String identifyStatusCn;
        /**
         * A primitive, so it reads false when never set and cannot show an unknown state the way
         * the String fields can with null.
         */
        private boolean mainMerchant;

        public List<String> getBusinessScopeList() {
            return businessScopeList;
        }

        public void setBusinessScopeList(List<String> businessScopeList) {
            this.businessScopeList = businessScopeList;
        }

        /**
         * This field and the ones below it are not private, so code in this package can bypass the
         * setters.
         */
        List<String> businessScopeList;

        public String getHasAuth() {
            return hasAuth;
        }

        public void setHasAuth(String hasAuth) {
            this.hasAuth = hasAuth;
        }

        public String getHasAuthCn() {
            return hasAuthCn;
        }

        public void setHasAuthCn(String hasAuthCn) {
            this.hasAuthCn = hasAuthCn;
        }

        /**
         * A String rather than a boolean, so a yes/no test must compare its text.
         */
        String hasAuth;
        String hasAuthCn;
        String identity;
        String identityCn;
        String roleName;
        /**
         * Kept as raw text; no date format is enforced here.
         */
        String approveTime;

        public List<BtnBO> getBtnList() {
            return btnList;
        }

        public void setBtnList(List<BtnBO> btnList) {
            this.btnList = btnList;
        }

        /**
         * The getter returns this same list, so changes made through it alter this object.
         */
        List<BtnBO> btnList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        public String getMerchantTypeCn() {
            return merchantTypeCn;
        }

        public void setMerchantTypeCn(String merchantTypeCn) {
            this.merchantTypeCn = merchantTypeCn;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIdentifyStatus() {
            return identifyStatus;
        }

        public void setIdentifyStatus(String identifyStatus) {
            this.identifyStatus = identifyStatus;
        }

        public String getIdentifyStatusCn() {
            return identifyStatusCn;
        }

        public void setIdentifyStatusCn(String identifyStatusCn) {
            this.identifyStatusCn = identifyStatusCn;
        }

        public boolean isMainMerchant() {
            return mainMerchant;
        }

        public void setMainMerchant(boolean mainMerchant) {
            this.mainMerchant = mainMerchant;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getIdentityCn() {
            return identityCn;
        }

        public void setIdentityCn(String identityCn) {
            this.identityCn = identityCn;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getApproveTime() {
            return approveTime;
        }

        public void setApproveTime(String approveTime) {
            this.approveTime = approveTime;
        }

    }

}
