/*
 * Temporary credential bean that does not extend the shared result class. statusCode, errorCode
 * and errorMessage report the outcome, while accessKeyId, accessKeySecret and securityToken form
 * one credential set with an expiration. Every field is a string, expiration included, so it must
 * be parsed before comparing it with the current time.
 */
package com.selmevan.sol.bean;

/**
 * OSS临时授权
 */
public class OssTokenResult {
    private String statusCode;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;
    private String errorCode;
    private String errorMessage;

    public String getStatusCode() {
        return statusCode;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
