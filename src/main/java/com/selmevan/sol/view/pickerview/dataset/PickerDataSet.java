/*
 * The base for picker entries: each one supplies the text shown for it.
 */
package com.selmevan.sol.view.pickerview.dataset;

public interface PickerDataSet {
    CharSequence getCharSequence();
}
