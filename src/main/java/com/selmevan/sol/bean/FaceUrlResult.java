/*
 * Response bean whose data carries two strings, authUrl and flowId. They arrive together, so a
 * caller can keep the flowId that belongs to that URL.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class FaceUrlResult extends BaseResultBean {
    private FaceUrl data;

    public FaceUrl getData() {
        return data;
    }

    public static class FaceUrl {
        private String authUrl;
        private String flowId;

        public String getAuthUrl() {
            return authUrl;
        }

        public String getFlowId() {
            return flowId;
        }
    }
}
