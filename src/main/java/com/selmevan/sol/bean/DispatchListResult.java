/*
 * Response bean for a page of dispatch records: data wraps records, and each DispatchInfo is a
 * flat summary with loading, freight and weight fields plus a picture path. It shares the simple
 * name DispatchInfo with DispatchDetailResult.DispatchInfo but differs in its fields, so imports
 * must name the right outer class.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.util.List;

public class DispatchListResult extends BaseResultBean {
    private DispatchData data;

    public DispatchData getData() {
        return data;
    }

    /**
     * Only records is read from the page object. It may be null when unset, so check it before
     * iterating.
     */
    public static class DispatchData {
        private List<DispatchInfo> records;

        public List<DispatchInfo> getRecords() {
            return records;
        }
    }

    public static class DispatchInfo {
        private String id;
        private String status;
        /**
         * businessType is a string code beside status, and both are compared as text.
         */
        private String businessType;
        private String entrustmentNo;
        private String entrustmentMerchantName;
        private String freightProductName;
        private String packagingTypeCn;
        private String transportTypeCn;
        /**
         * Planned and actual weight sit side by side as strings and share the single unit field.
         */
        private String plannedLoadingWeight;
        private String actualWeight;
        private String unit;
        private String plannedLoadingTime;
        private String loadingContact;
        private String loadingContactPhone;
        /**
         * Image location as a string. A list row can show it through BaseComHolder.loadNetImage,
         * which passes it through StringUtil.checkUrlProfix first.
         */
        private String picPath;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getEntrustmentNo() {
            return entrustmentNo;
        }

        public String getEntrustmentMerchantName() {
            return entrustmentMerchantName;
        }

        public String getFreightProductName() {
            return freightProductName;
        }

        public String getPackagingTypeCn() {
            return packagingTypeCn;
        }

        public String getTransportTypeCn() {
            return transportTypeCn;
        }

        public String getPlannedLoadingWeight() {
            return plannedLoadingWeight;
        }

        public String getActualWeight() {
            return actualWeight;
        }

        public String getUnit() {
            return unit;
        }

        public String getPlannedLoadingTime() {
            return plannedLoadingTime;
        }

        public String getLoadingContact() {
            return loadingContact;
        }

        public String getLoadingContactPhone() {
            return loadingContactPhone;
        }

        public String getPicPath() {
            return picPath;
        }
    }
}
