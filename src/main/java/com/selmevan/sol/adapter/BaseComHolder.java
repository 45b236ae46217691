/*
 * Caches the child views of one list row by id, so repeated binds skip findViewById. Offers
 * one-call helpers for text, color, background, visibility, images and clicks, and each of them
 * finds its target through getView. The stored context is used only to start Glide loads for
 * network images.
 */
package com.selmevan.sol.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selmevan.mylibrary.util.StringUtil;

/**
 * 通用ViewHolder，缓存子View；非泛型，原始类型ComHolder上也能调用泛型方法getView
 */
public class BaseComHolder extends RecyclerView.ViewHolder {
    /**
     * Per-holder cache keyed by view id. A null result from findViewById is stored as well, but
     * get returns null for it, so that id is looked up again on the next call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public BaseComHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    /**
     * The cast is unchecked. Asking for a TextView at an id that holds another widget fails only
     * where the result is used, with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public void setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
    }

    public void setBackground(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setImageView(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
    }

    public void loadNetImage(int viewId, String url, int placeholder) {
        // The URL goes through StringUtil.checkUrlProfix before loading. The same placeholder
        // resource is shown while the image loads and again if the load fails.
        Glide.with(mContext).load(StringUtil.checkUrlProfix(url)).placeholder(placeholder).error(placeholder).into((ImageView) getView(viewId));
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
