/*
 * Response bean whose data is a list of id and display-text pairs for a picker. The list keeps the
 * order it was given, and entries have getters only.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.util.List;

public class AddressPickerResult extends BaseResultBean {
    private List<AddressPickerInfo> data;

    public List<AddressPickerInfo> getData() {
        return data;
    }

    public static class AddressPickerInfo {
        private String id;
        private String text;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }
}
