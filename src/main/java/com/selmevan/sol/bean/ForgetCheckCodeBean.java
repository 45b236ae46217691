/*
 * Response bean whose data holds a primitive boolean, exsits, which reads false whenever the field
 * was never set.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class ForgetCheckCodeBean extends BaseResultBean {
    private CheckCode data;

    public CheckCode getData() {
        return data;
    }

    public static class CheckCode {
        private boolean exsits;

        public boolean isExsits() {
            return exsits;
        }
    }
}
