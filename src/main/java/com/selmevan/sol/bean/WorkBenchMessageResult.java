/*
 * Response wrapper carrying two counts and a hasRead value in its data payload, all kept as
 * strings.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class WorkBenchMessageResult extends BaseResultBean {
    private WorkBenchMessage data;

    public WorkBenchMessage getData() {
        return data;
    }

    public static class WorkBenchMessage {
        /**
         * Counts arrive as text, so callers must parse them before any arithmetic; null or
         * non-numeric values are not handled here.
         */
        private String dispatchCount;
        private String operationCount;
        private String hasRead;

        public String getDispatchCount() {
            return dispatchCount;
        }

        public String getOperationCount() {
            return operationCount;
        }

        public String getHasRead() {
            return hasRead;
        }
    }
}
