/*
 * Response wrapper whose data payload holds one flowId string; neither field has a setter, so
 * values stay null unless filled from outside.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class SendSignAuthResult extends BaseResultBean {
    private SignAuth data;

    public SignAuth getData() {
        return data;
    }

    public static class SignAuth {
        private String flowId;

        public String getFlowId() {
            return flowId;
        }
    }
}
