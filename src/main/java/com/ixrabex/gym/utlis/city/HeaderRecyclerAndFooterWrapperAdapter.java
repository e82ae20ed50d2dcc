package com.ixrabex.gym.utlis.city;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header rows above the rows of another adapter. Each header has its own layout and data,
 * and subclasses fill it in onBindHeaderHolder.
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header view types start here, far above the view types of the inner adapter.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 1000000;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<Integer> mHeaderLayouts = new ArrayList<>();
    private final List<Object> mHeaderDatas = new ArrayList<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    /**
     * Fills the header at headerPos (0 is the first row) from its layout and data.
     */
    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    /**
     * Replaces the header at headerPos; a position past the last header adds one at the end.
     */
    public void setHeaderView(int headerPos, int layoutId, Object data) {
        if (headerPos >= 0 && headerPos < mHeaderLayouts.size()) {
            mHeaderLayouts.set(headerPos, layoutId);
            mHeaderDatas.set(headerPos, data);
        } else {
            mHeaderLayouts.add(layoutId);
            mHeaderDatas.add(data);
        }
    }

    public int getHeaderViewCount() {
        return mHeaderLayouts.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewCount()) {
            return BASE_ITEM_TYPE_HEADER + position;
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int headerPos = viewType - BASE_ITEM_TYPE_HEADER;
        if (headerPos >= 0 && headerPos < getHeaderViewCount()) {
            return ViewHolder.get(parent.getContext(), parent, mHeaderLayouts.get(headerPos));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderViewCount()) {
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderLayouts.get(position), mHeaderDatas.get(position));
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
