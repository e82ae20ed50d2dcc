/*
 * Draws the theme's list divider as a vertical line at each child's right edge and a horizontal
 * line under each child of a RecyclerView. getItemOffsets reserves right and bottom space equal to
 * the drawable's intrinsic size, and onDraw paints into that space through drawDivider. The one
 * drawable is read in the constructor and reused for every line, with its bounds reset before each
 * draw.
 */
package com.ixrabex.gym.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class IxraBexDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS =
            new int[]{android.R.attr.listDivider};

    private Drawable mDivider;

    public IxraBexDividerItemDecoration(Context context) {
        // Index 0 matches the single attribute in ATTRS; recycle must come after getDrawable,
        // since the TypedArray is not to be read once recycled.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    private void drawDivider(Canvas c, RecyclerView parent) {
        //竖向分割线顶部的位置
        final int top = parent.getPaddingTop();
        //竖向分割线底部的位置
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        //子view右面会出现一个跟子view分割线
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The vertical line starts past the child's right margin and spans the parent's padded
            // height, not just the child's height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);

            //每个子view下面都会有一根横线分割，包括最后一个
            mDivider.setBounds(child.getLeft() + child.getPaddingLeft(), child.getBottom() + params.bottomMargin,
                    child.getRight() - child.getPaddingRight(), child.getBottom()
                            + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }


    //View在布局的时候，需要使用
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the last included, gets a right and bottom gap; for example a divider 2 px
        // wide and 2 px high leaves 2 px to the right of and below each item.
        outRect.set(0, 0, mDivider.getIntrinsicWidth(),
                mDivider.getIntrinsicHeight());
    }

    //View在绘制的时候，需要使用
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDivider(c, parent);
    }

}
