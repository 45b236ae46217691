/*
 * Response bean whose data is a list of dictionary entries, each a dictValue with its dictLabel. A
 * picker can show the labels and keep the matching values.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.util.List;

public class KeyWordResult extends BaseResultBean {
    private List<KeyWordInfo> data;

    public List<KeyWordInfo> getData() {
        return data;
    }

    public static class KeyWordInfo {
        private String dictValue;
        private String dictLabel;

        public String getDictValue() {
            return dictValue;
        }

        public String getDictLabel() {
            return dictLabel;
        }
    }
}
