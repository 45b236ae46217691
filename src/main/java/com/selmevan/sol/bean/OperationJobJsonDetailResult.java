/*
 * Holds the same operation job detail fields as OperationJobDetailResult, except that images and
 * check items are kept as JSON text and turned into typed lists of JobEditOperationReslut.ImageVo
 * and CheckItemVo only when their getters run, through GsonUtil.jsonListToObj. All other fields
 * are plain strings with get/set pairs and no validation. Because the two JSON fields have no
 * setters, only code inside this class or reflection-based filling can give them a value.
 * OperationJobDetailInfo is a non-static inner class, so hand-built instances need an enclosing
 * result object.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.util.GsonUtil;

import java.util.List;

public class OperationJobJsonDetailResult extends BaseResultBean {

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

    /**
     * Shares its simple name with the nested type in OperationJobDetailResult but is a distinct
     * class, so imports must name the right outer class.
     */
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
         * Separate text that is never compared with checkItemsJson, so the two can disagree.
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

        private String supervisionUserId;

        /**
         * Calls GsonUtil.jsonListToObj on every read, so the conversion is repeated each time, and
         * edits to a returned list never write back into the stored string; keep the result if it
         * is needed more than once.
         */
        public List<JobEditOperationReslut.ImageVo> getImagesJson() {
            return GsonUtil.jsonListToObj(imagesJson,JobEditOperationReslut.ImageVo.class);
        }


        /**
         * Same on-demand parsing for check items; what comes back for a null or malformed string
         * is decided by GsonUtil, not here.
         */
        public List<JobEditOperationReslut.CheckItemVo> getCheckItemsJson() {
            return GsonUtil.jsonListToObj(checkItemsJson,JobEditOperationReslut.CheckItemVo.class);
        }


        /**
         * Raw JSON array text with no setter; the two getters above are the only readers, and they
         * expose parsed lists, never the string itself.
         */
        private String imagesJson;
        private String checkItemsJson;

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
         * Text rather than a number; unit is held separately, and numeric use needs parsing that
         * can fail.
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
