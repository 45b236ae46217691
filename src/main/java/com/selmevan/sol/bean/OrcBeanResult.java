/*
 * Several recognition responses share one bean, so only the fields of the service actually called
 * are filled. The rest keep their defaults: null, zero or false. It also replaces the base class's
 * success check with its own field.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.util.List;

/**
 * 阿里云市场OCR识别结果：印章/箱号在data中，车牌在plates中，身份证为name/num
 */
public class OrcBeanResult extends BaseResultBean {
    /**
     * error_code is a primitive int, so an absent code reads as 0.
     */
    private int error_code;
    private boolean success;
    private OrcData data;
    private String name;
    private String num;
    private List<Plates> plates;

    public int getError_code() {
        return error_code;
    }

    public OrcData getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public List<Plates> getPlates() {
        return plates;
    }

    /**
     * Returns this bean's own success field, so callers using isSuccess see this value and not the
     * base one.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public static class OrcData {
        private String sealNo;
        private String containerNo;

        public String getSealNo() {
            return sealNo;
        }

        public String getContainerNo() {
            return containerNo;
        }
    }

    public static class Plates {
        /**
         * Each plate is one candidate with a float prob and its text. Choosing among several, for
         * example by keeping the highest prob, is up to the caller.
         */
        private float prob;
        private String txt;

        public float getProb() {
            return prob;
        }

        public String getTxt() {
            return txt;
        }
    }
}
