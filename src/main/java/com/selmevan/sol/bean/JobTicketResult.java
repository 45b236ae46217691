/*
 * Response bean for a job ticket. data repeats the entrustment and loading summary and adds
 * operationList, with one OperationInfo per operation holding its box, car, wagon, weight and
 * supervisor. Every field is a string, weights and times included, so parsing is left to the
 * caller. Only getters exist, so nothing in this class changes a ticket after it is filled.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.util.List;

public class JobTicketResult extends BaseResultBean {
    private JobTickInfo data;

    public JobTickInfo getData() {
        return data;
    }

    public static class JobTickInfo {
        /**
         * Named transportType here, while the dispatch beans carry transportTypeCn, so values from
         * one do not map to the other without care.
         */
        private String transportType;
        private String entrustmentMerchantName;
        private String addressDetail;
        private String freightProductName;
        private String packagingTypeCn;
        private String plannedLoadingWeight;
        private String plannedLoadingTime;
        private String unit;
        private String loadingContact;
        private String loadingContactPhone;
        /**
         * One entry per operation. The list can be null or empty, so check it before iterating.
         */
        private List<OperationInfo> operationList;

        public String getTransportType() {
            return transportType;
        }

        public String getEntrustmentMerchantName() {
            return entrustmentMerchantName;
        }

        public String getAddressDetail() {
            return addressDetail;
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

        public String getPlannedLoadingTime() {
            return plannedLoadingTime;
        }

        public String getUnit() {
            return unit;
        }

        public String getLoadingContact() {
            return loadingContact;
        }

        public String getLoadingContactPhone() {
            return loadingContactPhone;
        }

        public List<OperationInfo> getOperationList() {
            return operationList;
        }
    }

    public static class OperationInfo {
        private String id;
        /**
         * status and hasOpetra are string codes and are compared as text.
         */
        private String status;
        private String hasOpetra;
        /**
         * boxNo, carNumber and wagonNo are separate strings, and each may be null on its own, so
         * check each one before display.
         */
        private String boxNo;
        private String carNumber;
        private String wagonNo;
        /**
         * OperationInfo has no unit field of its own. The only unit in this bean is
         * JobTickInfo.unit.
         */
        private String weight;
        private String supervisionUserName;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getHasOpetra() {
            return hasOpetra;
        }

        public String getBoxNo() {
            return boxNo;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getWagonNo() {
            return wagonNo;
        }

        public String getWeight() {
            return weight;
        }

        public String getSupervisionUserName() {
            return supervisionUserName;
        }
    }
}
