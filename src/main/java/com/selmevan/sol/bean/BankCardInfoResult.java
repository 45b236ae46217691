/*
 * Response bean whose data holds a merchant's bank account record: merchant name, credit code,
 * branch, bankAcount, a flowId and times. Every field is a string exposed by a getter only.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class BankCardInfoResult extends BaseResultBean {
    private BankCardInfo data;

    public BankCardInfo getData() {
        return data;
    }

    public static class BankCardInfo {
        private String merchantName;
        private String creditCode;
        private String bankBranch;
        private String bankAcount;
        private String flowId;
        /**
         * times is kept as a String like every other field here, so any numeric use needs parsing
         * by the caller.
         */
        private String times;

        public String getMerchantName() {
            return merchantName;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public String getBankAcount() {
            return bankAcount;
        }

        public String getFlowId() {
            return flowId;
        }

        public String getTimes() {
            return times;
        }
    }
}
