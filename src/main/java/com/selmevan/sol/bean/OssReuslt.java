/*
 * Bean outside the shared result base, with its own string code and a data object holding a
 * presignedUrl and the attachId.
 */
package com.selmevan.sol.bean;

/**
 * OSS上传回调返回
 */
public class OssReuslt {
    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String presignedUrl;
        private String attachId;

        public String getPresignedUrl() {
            return presignedUrl;
        }

        public String getAttachId() {
            return attachId;
        }
    }
}
