/*
 * Inflates layoutId against parent without attaching it, so the RecyclerView adds the row itself
 * while the parent's layout params still apply.
 */
package com.selmevan.sol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class ComHolder<T> extends BaseComHolder {

    public ComHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }
}
