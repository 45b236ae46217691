/*
 * Response bean whose data is a list of authTag strings. Checking a permission means searching
 * that list for a tag.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.util.List;

public class PermissionBeanResult extends BaseResultBean {
    private List<PermissionInfo> data;

    public List<PermissionInfo> getData() {
        return data;
    }

    public static class PermissionInfo {
        private String authTag;

        public String getAuthTag() {
            return authTag;
        }
    }
}
