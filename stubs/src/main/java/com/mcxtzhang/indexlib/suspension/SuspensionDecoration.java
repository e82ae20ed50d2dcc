// Stand-in for SuspensionIndexBar 1.0.0 (com.mcxtzhang.indexlib): a RecyclerView decoration that puts a title bar
// with the tag above the first row of each tag group and pins the first visible row's tag at the top.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<? extends ISuspensionInterface> mDatas;
    private int mTitleHeight;
    private int colorTitleBg;
    private int colorTitleFont;
    private int headerViewCount;
    private final int textPadding;

    /**
     * Title height and both colours start at 0, which means no title space and a transparent bar
     * and text, until the setters run. The library starts with a 30dp title height, 16sp text and
     * preset grey colours.
     */
    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        textPadding = (int) (16 * context.getResources().getDisplayMetrics().density);
    }

    public SuspensionDecoration setmTitleHeight(int mTitleHeight) {
        this.mTitleHeight = mTitleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        this.colorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        this.colorTitleFont = colorTitleFont;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int mTitleFontSize) {
        paint.setTextSize(mTitleFontSize);
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    /** The data index of an adapter position, or -1 for header rows and rows past the data. */
    private int dataIndex(int adapterPosition) {
        int index = adapterPosition - headerViewCount;
        return mDatas == null || index < 0 || index >= mDatas.size() ? -1 : index;
    }

    /** Whether the item starts a tag group: it shows a suspension and its tag differs from the one before. */
    private boolean startsGroup(int index) {
        ISuspensionInterface item = mDatas.get(index);
        if (!item.isShowSuspension() || item.getSuspensionTag() == null) {
            return false;
        }
        return index == 0 || !item.getSuspensionTag().equals(mDatas.get(index - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = dataIndex(parent.getChildAdapterPosition(view));
        if (index >= 0 && startsGroup(index)) {
            outRect.set(0, mTitleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = dataIndex(parent.getChildAdapterPosition(child));
            if (index >= 0 && startsGroup(index)) {
                drawTitle(c, parent, child.getTop() - mTitleHeight, mDatas.get(index).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // The tag is always pinned at the padding top. The library also pushes the pinned title up
        // as the next group's first row reaches it, which this stub does not do.
        int index = dataIndex(parent.getChildAdapterPosition(parent.getChildAt(0)));
        if (index >= 0 && mDatas.get(index).isShowSuspension() && mDatas.get(index).getSuspensionTag() != null) {
            drawTitle(c, parent, parent.getPaddingTop(), mDatas.get(index).getSuspensionTag());
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        paint.setColor(colorTitleBg);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, paint);
        paint.setColor(colorTitleFont);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = top + (mTitleHeight - metrics.bottom - metrics.top) / 2;
        c.drawText(tag, parent.getPaddingLeft() + textPadding, baseline, paint);
    }
}
