package com.selmevan.mylibrary.view.wheelView;

// 滚轮选中项改变监听
public interface OnWheelChangedListener {
    void onChanged(WheelView wheelView, int oldValue, int newValue);
}
