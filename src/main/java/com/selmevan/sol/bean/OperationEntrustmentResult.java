/*
 * Holds the response for one entrustment: data is a single OperationEntrustmentInfo rather than a
 * list, describing the order, its loading site and contacts, dispatch and planning details, and a
 * list of quality attributes. Every scalar is kept as a String, including coordinates, weight and
 * times, so callers parse what they need and must handle null or unparsable text. Paired values
 * such as status and statusCn, packagingType and packagingTypeCn, or transportType and
 * transportTypeCn are stored independently and are never derived from one another. The nested
 * types are non-static inner classes, so hand-built instances need an enclosing
 * OperationEntrustmentResult.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.util.List;

public class OperationEntrustmentResult extends BaseResultBean {


    /**
     * Null until setData runs; callers must check it before reading any entrustment detail.
     */
    private OperationEntrustmentInfo data;

    public OperationEntrustmentInfo getData() {
        return data;
    }

    public void setData(OperationEntrustmentInfo data) {
        this.data = data;
    }

    /**
     * Accessors are interleaved with the field declarations; that order has no effect on
     * behaviour.
     */
    public class OperationEntrustmentInfo {

        private String id;
        private String businessType;
        private String packagingType;
        private String supervisionUserName;
        private String status;
        private String statusCn;
        /**
         * Phone, contact and address are free text; nothing here checks their format.
         */
        private String loadingContactPhone;
        private String entrustmentNo;
        private String loadingContact;
        private String addressDetail;
        private String freightProductName;
        /**
         * The weight carries no unit of its own; unit is held in a separate field, so showing a
         * complete weight needs both values.
         */
        private String plannedLoadingWeight;
        private String packagingTypeCn;
        private String transportType;
        /**
         * Coordinates are strings; turning them into numbers with Double.parseDouble throws
         * NumberFormatException on non-numeric text and NullPointerException when the field is
         * null.
         */
        private String longitude;
        private String latitude;

        public String getEntrustmentTime() {
            return entrustmentTime;
        }

        public void setEntrustmentTime(String entrustmentTime) {
            this.entrustmentTime = entrustmentTime;
        }

        /**
         * Times are kept as text exactly as set; no format is enforced here.
         */
        private String entrustmentTime;
        private String entrustmentMerchantName;

        public String getEntrustmentMerchantName() {
            return entrustmentMerchantName;
        }

        public void setEntrustmentMerchantName(String entrustmentMerchantName) {
            this.entrustmentMerchantName = entrustmentMerchantName;
        }

        public String getTransportTypeCn() {
            return transportTypeCn;
        }

        public void setTransportTypeCn(String transportTypeCn) {
            this.transportTypeCn = transportTypeCn;
        }

        private String transportTypeCn;

        private String dispatcherUserName;
        private String plannedLoadingTime;
        /**
         * Both on/off switches are strings, so a caller must compare text; a null means the value
         * was never set.
         */
        private String positioningIsOnOff;
        private String faceIsOnOff;
        private String dispatcherTime;

        /**
         * Holds QualityInfo name/value pairs; the getter hands back this same list, so edits
         * through it change this object, and it is null when no list was set.
         */
        private List<QualityInfo> qualityList;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        private String unit;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTransportType() {
            return transportType;
        }

        public void setTransportType(String transportType) {
            this.transportType = transportType;
        }

        public String getPackagingTypeCn() {
            return packagingTypeCn;
        }

        public void setPackagingTypeCn(String packagingTypeCn) {
            this.packagingTypeCn = packagingTypeCn;
        }

        public String getPlannedLoadingWeight() {
            return plannedLoadingWeight;
        }

        public void setPlannedLoadingWeight(String plannedLoadingWeight) {
            this.plannedLoadingWeight = plannedLoadingWeight;
        }

        public String getFreightProductName() {
            return freightProductName;
        }

        public void setFreightProductName(String freightProductName) {
            this.freightProductName = freightProductName;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getLoadingContact() {
            return loadingContact;
        }

        public void setLoadingContact(String loadingContact) {
            this.loadingContact = loadingContact;
        }

        public String getEntrustmentNo() {
            return entrustmentNo;
        }

        public void setEntrustmentNo(String entrustmentNo) {
            this.entrustmentNo = entrustmentNo;
        }

        public String getLoadingContactPhone() {
            return loadingContactPhone;
        }

        public void setLoadingContactPhone(String loadingContactPhone) {
            this.loadingContactPhone = loadingContactPhone;
        }


        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getPackagingType() {
            return packagingType;
        }

        public void setPackagingType(String packagingType) {
            this.packagingType = packagingType;
        }

        public String getSupervisionUserName() {
            return supervisionUserName;
        }

        public void setSupervisionUserName(String supervisionUserName) {
            this.supervisionUserName = supervisionUserName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusCn() {
            return statusCn;
        }

        public void setStatusCn(String statusCn) {
            this.statusCn = statusCn;
        }

        public List<QualityInfo> getQualityList() {
            return qualityList;
        }

        public void setQualityList(List<QualityInfo> qualityList) {
            this.qualityList = qualityList;
        }

        public String getDispatcherUserName() {
            return dispatcherUserName;
        }

        public void setDispatcherUserName(String dispatcherUserName) {
            this.dispatcherUserName = dispatcherUserName;
        }

        public String getDispatcherTime() {
            return dispatcherTime;
        }

        public void setDispatcherTime(String dispatcherTime) {
            this.dispatcherTime = dispatcherTime;
        }

        public String getPlannedLoadingTime() {
            return plannedLoadingTime;
        }

        public void setPlannedLoadingTime(String plannedLoadingTime) {
            this.plannedLoadingTime = plannedLoadingTime;
        }

        public String getFaceIsOnOff() {
            return faceIsOnOff;
        }

        public void setFaceIsOnOff(String faceIsOnOff) {
            this.faceIsOnOff = faceIsOnOff;
        }

        public String getPositioningIsOnOff() {
            return positioningIsOnOff;
        }

        public void setPositioningIsOnOff(String positioningIsOnOff) {
            this.positioningIsOnOff = positioningIsOnOff;
        }
    }

    /**
     * A plain name/value pair, both as text; nothing stops two entries in the list from sharing a
     * name, so any lookup by name must decide which one to use.
     */
    public class QualityInfo {
        private String attrName;
        private String attrValue;

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public String getAttrValue() {
            return attrValue;
        }

        public void setAttrValue(String attrValue) {
            this.attrValue = attrValue;
        }
    }


}
