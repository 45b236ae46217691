/*
 * Generic RecyclerView adapter that inflates every row from the one layout id given at
 * construction and passes each row's holder and list item to the subclass's convert. The backing
 * list is held by reference. updateWithClear and loadMore change it in place and then refresh the
 * whole list, while setData only swaps the reference and does not redraw.
 */
package com.selmevan.sol.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ComAdapter<T> extends RecyclerView.Adapter<ComHolder>{
    protected Context mContext;
    protected List<T> mData;
    int mLayoutId;
    public OnItemClickListener mOnItemClickListener;

    public ComAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mData = datas;
    }

    public ComAdapter(Context context, int layoutId) {
        mContext = context;
        mData = new ArrayList<>();
        mLayoutId = layoutId;
    }

    public List<T> getData(){
        return mData;
    }

    public void setData(List<T> data){
        this.mData = data;
    }

    /**
     * Empties the current list and refills it from data; a null or empty argument leaves the
     * adapter empty but still refreshed.
     */
    public void updateWithClear(List<T> data) {
        mData.clear();
        if (data != null && data.size() > 0) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void loadMore(List<T> data) {
        if (data != null && data.size() > 0) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ComHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComHolder<>(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(ComHolder holder, int position) {
        // The item is read by the position RecyclerView asks for, so convert receives mData's
        // element at that index.
        convert(holder, mData.get(position));

    }

    public abstract void convert(ComHolder holder, T item);

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    public void clearAll() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
