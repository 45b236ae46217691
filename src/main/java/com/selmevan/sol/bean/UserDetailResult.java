/*
 * Response wrapper whose payload describes one account: name and license text, two phone fields,
 * and three status values, each paired with a companion Cn string. Callers read everything through
 * getters only; nothing here assigns a field, so any value absent from the filled data stays null.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class UserDetailResult extends BaseResultBean {
    private UserDetail data;

    public UserDetail getData() {
        return data;
    }

    public static class UserDetail {
        private String account;
        private String realName;
        private String licenseId;
        private String phone;
        private String authPhone;
        /**
         * Status values are Strings, not booleans, so callers must compare text; each paired Cn
         * field has its own getter and is never derived from the raw value here.
         */
        private String setLoginPassword;
        private String setLoginPasswordCn;
        private String setSealPassword;
        private String setSealPasswordCn;
        private String hasPersonalRealNamed;
        private String hasPersonalRealNamedCn;

        public String getAccount() {
            return account;
        }

        public String getRealName() {
            return realName;
        }

        public String getLicenseId() {
            return licenseId;
        }

        public String getPhone() {
            return phone;
        }

        public String getAuthPhone() {
            return authPhone;
        }

        public String getSetLoginPassword() {
            return setLoginPassword;
        }

        public String getSetLoginPasswordCn() {
            return setLoginPasswordCn;
        }

        public String getSetSealPassword() {
            return setSealPassword;
        }

        public String getSetSealPasswordCn() {
            return setSealPasswordCn;
        }

        public String getHasPersonalRealNamed() {
            return hasPersonalRealNamed;
        }

        public String getHasPersonalRealNamedCn() {
            return hasPersonalRealNamedCn;
        }
    }
}
