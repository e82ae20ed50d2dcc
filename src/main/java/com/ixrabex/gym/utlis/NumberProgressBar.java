/*
 * Draws three pieces on one line: a green bar up to the progress, the percent text, and a grey bar
 * filling the rest. setProgress clamps the value and redraws, and onDraw lays the pieces out
 * between the left and right padding.
 */
package com.ixrabex.gym.utlis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ixrabex.gym.R;

/**
 * A horizontal progress bar with the percent written after the reached part: the reached part in
 * green, the rest in grey.
 */
public class NumberProgressBar extends View {

    private static final int MAX = 100;

    private int progress = 0;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;

    /**
     * Inflated from the update dialog's layout.
     */
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        textOffset = 3 * density;
        int green = ContextCompat.getColor(context, R.color.colorGreen_1);
        reachedPaint.setColor(green);
        unreachedPaint.setColor(ContextCompat.getColor(context, R.color.colorGray_01));
        textPaint.setColor(green);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Shows progress percent, kept within 0..100, and redraws.
     */
    public void setProgress(int progress) {
        // For example, 150 shows as 100% and -5 shows as 0%.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the taller of the bar and the text line, plus the vertical padding. The
        // width is whatever the parent offers.
        int wanted = (int) Math.ceil(Math.max(barHeight, textPaint.descent() - textPaint.ascent()))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The bar length leaves out the text and a gap on each side, so the text still fits at
        // 100%. On a very narrow view the length is held at 0.
        float barWidth = right - left - textWidth - 2 * textOffset;
        if (barWidth < 0) {
            barWidth = 0;
        }
        // With a bar length of 200 px at 40%, the green part ends 80 px after the left padding.
        float reachedEnd = left + barWidth * progress / MAX;
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        }
        // At 0% there is no green part, so the text starts at the left padding without a gap.
        float textStart = reachedEnd + (reachedEnd > left ? textOffset : 0);
        // The baseline is offset by half of ascent plus descent, which centres the text vertically
        // on centerY.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        // The grey bar is skipped once the text reaches the right edge, as at 100%.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }
}
