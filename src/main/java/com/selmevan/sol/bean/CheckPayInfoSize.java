/*
 * Response bean whose nested object sits under checkInfo, not data, and holds one string named
 * data.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class CheckPayInfoSize extends BaseResultBean {
    private CheckInfo checkInfo;

    public CheckInfo getCheckInfo() {
        return checkInfo;
    }

    public static class CheckInfo {
        private String data;

        public String getData() {
            return data;
        }
    }
}
