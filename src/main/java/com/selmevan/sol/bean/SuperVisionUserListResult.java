/*
 * Holds a list of supervisors, each as an id and display name pair. Unlike the paged results, data
 * is the list itself with no records wrapper, so callers iterate getData() directly after a null
 * check.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.util.List;

public class SuperVisionUserListResult extends BaseResultBean {

    private List<SuperVisionUserListInfo> data;

    public List<SuperVisionUserListInfo> getData() {
        return data;
    }

    public void setData(List<SuperVisionUserListInfo> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so a hand-built instance needs an enclosing result object.
     */
    public class SuperVisionUserListInfo{
        private String supervisionUserId;
        private String supervisionUserName;

        public String getSupervisionUserId() {
            return supervisionUserId;
        }

        public void setSupervisionUserId(String supervisionUserId) {
            this.supervisionUserId = supervisionUserId;
        }

        public String getSupervisionUserName() {
            return supervisionUserName;
        }

        public void setSupervisionUserName(String supervisionUserName) {
            this.supervisionUserName = supervisionUserName;
        }
    }
}
