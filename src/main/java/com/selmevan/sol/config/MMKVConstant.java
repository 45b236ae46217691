/*
 * Collects the string keys under which launch flags, login and token data, device details,
 * verification times and dispatch-button visibility flags are stored and read. As interface
 * fields, each one is implicitly public, static and final.
 */
package com.selmevan.sol.config;

public interface MMKVConstant {
    String HAVE_LAUNCHED = "haveLaunched";
    String TOKEN = "token";
    String USER_ID = "userID";
    String ACCOUNT_INFO = "account_info";
    String LOGIN_ACCOUNT = "login_account";
    String LOGIN_PHONE = "login_phone";
    String LOGIN_TYPE = "login_type";
    String COUNTRY_CODE = "country_code";
    /**
     * The constant name and the stored key text differ here and in several other entries. Renaming
     * a constant is harmless, but editing its string makes existing stored values unreachable
     * under the new key.
     */
    String REFRESH_TOKEN_MY = "refreshToken";
    String REFRESH_TOKEN_TIME = "refreshTime";
    String IS_NEW_VERSION = "newversion";
    String WORK_PERMISSION = "workpermission_new";
    String DEVICE_APP_VERSION = "appVersion";
    String DEVICE_OS_VERSION = "osVersion";
    String DEVICE_MACHINE_TYPE = "machineType";
    String DEVICE_COMM_VENDOR = "commVendor";
    String DEVICE_NET_STATUS = "netStatus";
    String DEVICE_TIME_ZONE = "timeZone";
    String FACE_VERIFY_TIME = "face_verify_time";
    String IS_CHECK_AGREEMENT = "is_check_agreement";
    String IS_SHOW_PRIVACY_POLICY = "is_show_privacy_policy";
    String IS_SHOW_DISPATCH_WORKBEAN_BUTTON = "is_show_dispach_work_bean_button";
    String IS_SHOW_DISPATCH_UPADTE = "is_show_dispatch_update";
    String IS_SHOW_DISPATCH_SAVE = "is_show_dispatch_save";
    String IS_SHOW_DISPATCH_CLOSE = "is_show_dispatch_close";
    String IS_SHOW_DISPATCH_END = "is_show_dispatch_end";
}
