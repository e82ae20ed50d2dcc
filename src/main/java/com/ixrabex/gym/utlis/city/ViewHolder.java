/*
 * Wraps one inflated row view and caches the child views it finds by id, so repeated getView calls
 * for the same id search the layout only once. The setters return this, so calls can be chained.
 */
package com.ixrabex.gym.utlis.city;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A row of CommonAdapter or a header of HeaderRecyclerAndFooterWrapperAdapter. Views are looked
 * up once and kept.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * An id missing from the layout is stored as null, so each of its later lookups searches
     * again.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    /**
     * Inflates layoutId into parent without attaching it.
     */
    public static ViewHolder get(Context context, ViewGroup parent, int layoutId) {
        // The parent supplies the layout params, and false leaves attaching to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the type the caller asks for must match the real view, or a
        // ClassCastException is raised where the result is used.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, String text) {
        // viewId must name a TextView in this row.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * VISIBLE or GONE.
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
