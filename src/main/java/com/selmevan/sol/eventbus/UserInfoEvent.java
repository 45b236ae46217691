/*
 * Event object carrying one type string, fixed at construction and read through its getter.
 */
package com.selmevan.sol.eventbus;

/**
 * 用户信息变化，type为"1"时重新加载
 */
public class UserInfoEvent {
    private final String type;

    public UserInfoEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
