/*
 * Response bean for one dispatch record. data holds the entrustment and loading details, a nested
 * DispatchList with the dispatcher and the assigned workers, and a list of quality name and value
 * pairs. Every scalar is a String, including latitude, longitude and weight, so callers parse them
 * before any numeric use.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.util.List;

public class DispatchDetailResult extends BaseResultBean {
    private DispatchInfo data;

    public DispatchInfo getData() {
        return data;
    }

    public static class DispatchInfo {
        private String id;
        /**
         * status is a string code, so it is compared as text and not as a number.
         */
        private String status;
        private String entrustmentTime;
        private String entrustmentNo;
        private String entrustmentMerchantName;
        private String loadingContact;
        private String loadingContactPhone;
        private String transportTypeCn;
        private String plannedLoadingTime;
        private String addressDetail;
        /**
         * Coordinates arrive as text. Parse both to numbers before use, and check each for null
         * first, since either can be unset.
         */
        private String latitude;
        private String longitude;
        private String freightProductName;
        private String packagingTypeCn;
        /**
         * The planned weight is a string, and its unit is held apart in unit, so a figure shown on
         * its own loses its unit.
         */
        private String plannedLoadingWeight;
        private String unit;
        /**
         * Despite its name, this is one object and not a list. The worker list lives inside it as
         * userList.
         */
        private DispatchList dispatchList;
        /**
         * Quality attributes as name and value pairs. The list can be null or empty, so check it
         * before iterating.
         */
        private List<QualityInfo> qualityList;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getEntrustmentTime() {
            return entrustmentTime;
        }

        public String getEntrustmentNo() {
            return entrustmentNo;
        }

        public String getEntrustmentMerchantName() {
            return entrustmentMerchantName;
        }

        public String getLoadingContact() {
            return loadingContact;
        }

        public String getLoadingContactPhone() {
            return loadingContactPhone;
        }

        public String getTransportTypeCn() {
            return transportTypeCn;
        }

        public String getPlannedLoadingTime() {
            return plannedLoadingTime;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getFreightProductName() {
            return freightProductName;
        }

        public String getPackagingTypeCn() {
            return packagingTypeCn;
        }

        public String getPlannedLoadingWeight() {
            return plannedLoadingWeight;
        }

        public String getUnit() {
            return unit;
        }

        public DispatchList getDispatchList() {
            return dispatchList;
        }

        public List<QualityInfo> getQualityList() {
            return qualityList;
        }
    }

    /**
     * Groups the dispatch time and the dispatcher with the list of assigned workers.
     */
    public static class DispatchList {
        private String dispatcherTime;
        private String dispatcherBy;
        private List<DisPatchWorkInfo> userList;

        public String getDispatcherTime() {
            return dispatcherTime;
        }

        public String getDispatcherBy() {
            return dispatcherBy;
        }

        public List<DisPatchWorkInfo> getUserList() {
            return userList;
        }
    }

    /**
     * One assigned worker, given by name and phone, both strings.
     */
    public static class DisPatchWorkInfo {
        private String userName;
        private String userPhone;

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }
    }

    /**
     * One quality attribute as a name and value pair, with no unit or type beyond the string.
     */
    public static class QualityInfo {
        private String attrName;
        private String attrValue;

        public String getAttrName() {
            return attrName;
        }

        public String getAttrValue() {
            return attrValue;
        }
    }
}
