/*
 * Central constants for the server address, keys, storage settings and API paths. BASE_URL is read
 * once from the sol.server system property when the class initialises, with a built-in fallback,
 * and several other address constants are derived from it.
 */
package com.selmevan.sol.config;

import com.selmevan.sol.BuildConfig;

public class HttpUrlConfig {
    /**
     * Setting the property after this class loads has no effect; the value should end with a
     * slash, since the constants below append paths or strip the last character.
     */
    public static final String BASE_URL = System.getProperty("sol.server", "http://127.0.0.1:18089/");
    public static boolean isDebug = BuildConfig.DEBUG;
    public static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String APP_CODE = "YOUR_ALIYUN_APP_CODE";
    public static final String PKEY_BASE64_NEW = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCogZO+mzS2vuVzCy1tDu8EVpJ8TFFTpTplr7AZrwp2Np5xppAnmgq/4LZqR0DVSPE78jfdG2KOZlGzr5AgAosMKygZpiteGAomdvncXeWK+zRKs5m+4NA7DRPnyBUy2nd11iZv33O9PM0oWn0tws5/J3WhvYxp/B2JqX46zm+GrQIDAQAB";
    public static final String BUCKET_NAME = "sol-bucket";
    public static final String OSS_CALLBACK_URL = BASE_URL + "ldw-oss/v1/ossEndpoint/callback";
    /**
     * Drops the final character, so a BASE_URL ending in a slash yields the same address without
     * that slash.
     */
    public static final String OSS_ENDPOINT = BASE_URL.substring(0, BASE_URL.length() - 1);
    public static final String OCR_URL = BASE_URL;
    /**
     * Relative paths with no host, unlike the full addresses above.
     */
    public static final String URL_APP_CHECK_AUTHEN_MERCHANT_NAME = "ldw-app/v1/authentication/checkMerchantName";
    public static final String URL_APP_CHECK_AUTHEN_CREDITCODE_MERCHANT = "ldw-app/v1/authentication/checkCreditCodeMerchant";
    public static final String URL_APP_CHECK_AUTHEN_CREDITCODE_MERCHANT_NAME = "ldw-app/v1/authentication/checkCreditCodeMerchantName";
}
