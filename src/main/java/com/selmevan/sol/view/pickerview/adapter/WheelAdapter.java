/*
 * Gives a wheel its item count and looks up items by index.
 */
package com.selmevan.sol.view.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemCount();

    T getItem(int index);
}
