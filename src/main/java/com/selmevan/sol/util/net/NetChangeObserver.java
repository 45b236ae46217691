package com.selmevan.sol.util.net;

/**
 * 网络变化观察者
 */
public interface NetChangeObserver extends NetUtil.NetConnChangedListener {
}
