/*
 * A picker entry with a value and child entries of the same type, forming a tree.
 */
package com.selmevan.sol.view.pickerview.dataset;

import java.util.List;

public interface OptionDataSet extends PickerDataSet {
    String getValue();
    List<? extends OptionDataSet> getSubs();
}
