/*
 * Holds the full addresses of five static pages, each formed by appending a path under h5/ to
 * HttpUrlConfig.BASE_URL.
 */
package com.selmevan.sol.config;

public class H5Pages {
    /**
     * BASE_URL is not a compile-time constant, so these strings are joined when H5Pages
     * initialises.
     */
    public static final String USER_SERVICE_PROTOCOL = HttpUrlConfig.BASE_URL + "h5/user_service_protocol.html";
    public static final String PRIVACY = HttpUrlConfig.BASE_URL + "h5/privacy.html";
    public static final String PERSONAL_REAL_NAME_AGREEMENT = HttpUrlConfig.BASE_URL + "h5/personal_real_name_agreement.html";
    public static final String PERSONAL_MARKET_ENTRY_AGREEMENT = HttpUrlConfig.BASE_URL + "h5/personal_market_entry_agreement.html";
    public static final String PERSONAL_PROMISE_LETTER = HttpUrlConfig.BASE_URL + "h5/personal_promise_letter.html";
}
