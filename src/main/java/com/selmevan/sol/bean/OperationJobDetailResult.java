/*
 * Holds the detail response for one operation job: data is a single OperationJobDetailInfo with
 * driver, vehicle, box, seal, supervisor and status fields as strings, plus typed lists of images
 * and check items whose element types are the nested ImageVo and CheckItemVo of
 * JobEditOperationReslut. The lists are stored already typed, so their getters hand back the
 * stored references with no conversion. Values are never derived from each other: operationType
 * and operationTypeCn, status and statusCn, boxType and boxTypeCn are each set on their own.
 * OperationJobDetailInfo is a non-static inner class, so hand-built instances need an enclosing
 * OperationJobDetailResult.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.util.List;

public class OperationJobDetailResult extends BaseResultBean {

    /**
     * Null until setData is called.
     */
    private OperationJobDetailInfo data;

    public OperationJobDetailInfo getData() {
        return data;
    }

    public void setData(OperationJobDetailInfo data) {
        this.data = data;
    }

    public class OperationJobDetailInfo{
        private String id;
        private String entrustmentNo;
        private String driverId;
        private String driverName;
        private String driverPhone;
        private String unit;
        private String operationType;
        private String tarpaulinNumber;
        private String boxNo;
        private String wagonNo;
        private String carNumber;
        /**
         * A text flag set independently of checkItemsJson; nothing here keeps it in step with
         * whether that list has entries.
         */
        private String hasCheckItems;
        private String status;
        private String supervisionUserName;
        private String boxType;
        private String operationTypeCn;
        private String statusCn;
        private String sealNo;
        private String boxTypeCn;

        public String getSupervisionUserId() {
            return supervisionUserId;
        }

        public void setSupervisionUserId(String supervisionUserId) {
            this.supervisionUserId = supervisionUserId;
        }

        /**
         * Supervisor id, name and phone are separate fields; setting one does not fill in the
         * others.
         */
        private String supervisionUserId;

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this object; null when never set.
         */
        public List<JobEditOperationReslut.ImageVo> getImagesJson() {
            return imagesJson;
        }

        public void setImagesJson(List<JobEditOperationReslut.ImageVo> imagesJson) {
            this.imagesJson = imagesJson;
        }

        /**
         * Same reference rule as the images getter: callers share the stored list.
         */
        public List<JobEditOperationReslut.CheckItemVo> getCheckItemsJson() {
            return checkItemsJson;
        }

        public void setCheckItemsJson(List<JobEditOperationReslut.CheckItemVo> checkItemsJson) {
            this.checkItemsJson = checkItemsJson;
        }

        /**
         * Despite the Json suffix these hold typed lists, not JSON text.
         */
        private List<JobEditOperationReslut.ImageVo> imagesJson;
        private List<JobEditOperationReslut.CheckItemVo> checkItemsJson;

        public String getStatusCn() {
            return statusCn;
        }

        public void setStatusCn(String statusCn) {
            this.statusCn = statusCn;
        }

        public String getWagonNo() {
            return wagonNo;
        }

        public void setWagonNo(String wagonNo) {
            this.wagonNo = wagonNo;
        }

        public String getBoxNo() {
            return boxNo;
        }

        public void setBoxNo(String boxNo) {
            this.boxNo = boxNo;
        }

        public String getSupervisionUserName() {
            return supervisionUserName;
        }

        public void setSupervisionUserName(String supervisionUserName) {
            this.supervisionUserName = supervisionUserName;
        }

        public String getHasCheckItems() {
            return hasCheckItems;
        }

        public void setHasCheckItems(String hasCheckItems) {
            this.hasCheckItems = hasCheckItems;
        }
        public String getTarpaulinNumber() {
            return tarpaulinNumber;
        }

        public void setTarpaulinNumber(String tarpaulinNumber) {
            this.tarpaulinNumber = tarpaulinNumber;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }




        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getEntrustmentNo() {
            return entrustmentNo;
        }

        public void setEntrustmentNo(String entrustmentNo) {
            this.entrustmentNo = entrustmentNo;
        }

        public String getOperationTypeCn() {
            return operationTypeCn;
        }

        public void setOperationTypeCn(String operationTypeCn) {
            this.operationTypeCn = operationTypeCn;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getBoxType() {
            return boxType;
        }

        public void setBoxType(String boxType) {
            this.boxType = boxType;
        }
        public String getSupervisionUserPhone() {
            return supervisionUserPhone;
        }

        public void setSupervisionUserPhone(String supervisionUserPhone) {
            this.supervisionUserPhone = supervisionUserPhone;
        }

        private String supervisionUserPhone;

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Weight is text and unit is a separate field, so a full reading needs both, and numeric
         * use needs parsing that fails on null or malformed text.
         */
        private String weight;

        public String getSealNo() {
            return sealNo;
        }

        public void setSealNo(String sealNo) {
            this.sealNo = sealNo;
        }

        public String getBoxTypeCn() {
            return boxTypeCn;
        }

        public void setBoxTypeCn(String boxTypeCn) {
            this.boxTypeCn = boxTypeCn;
        }
    }
}
