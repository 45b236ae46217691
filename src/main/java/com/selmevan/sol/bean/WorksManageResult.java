/*
 * Response wrapper for a list of people records reached as data.records. Each WorksInfo carries
 * identity and status strings plus a mutable check flag. Only userId, realName and check have
 * setters, so those three are the only fields code can change once the data is filled.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.io.Serializable;
import java.util.List;

public class WorksManageResult extends BaseResultBean {
    private WorksData data;

    public WorksData getData() {
        return data;
    }

    public static class WorksData {
        /**
         * May be null when the payload has no records, so check before iterating.
         */
        private List<WorksInfo> records;

        public List<WorksInfo> getRecords() {
            return records;
        }
    }

    /**
     * Serializable, so a single record can go through Java serialization; WorksData is not, so the
     * list wrapper cannot be passed that way.
     */
    public static class WorksInfo implements Serializable {
        private String userId;
        private String realName;
        private String phone;
        private String licenseIdSensitive;
        private String hasPersonalRealNamed;
        private String userStatusCn;
        /**
         * Starts false for every record and changes only through setCheck; it sits beside the
         * payload values but is the one field typed boolean.
         */
        private boolean check;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPhone() {
            return phone;
        }

        public String getLicenseIdSensitive() {
            return licenseIdSensitive;
        }

        public String getHasPersonalRealNamed() {
            return hasPersonalRealNamed;
        }

        public String getUserStatusCn() {
            return userStatusCn;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
