/*
 * Draws a cover-style turn from the two bitmaps and the horizontal offset supplied by
 * HorizonAnimation, with a 30 px shadow strip at the moving edge.
 */
package com.drabefen.xxxsh.view.readbook.animation;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 覆盖：新的一页盖在旧的一页上滑入（上一页从左边盖进来，下一页时旧页向左滑走）
 */
public class CoverAnimation extends HorizonAnimation {

    private final GradientDrawable mShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x66000000, 0x00000000});

    public CoverAnimation(int width, int height, View view, OnPageChangeListener listener) {
        super(width, height, view, listener);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        // For a next turn dx ≤ 0: with width 1080 and dx -300, the current page is drawn at -300
        // over the next one, and the shadow spans 780 to 810. For a previous turn the new page
        // comes in from the left at dx - width.
        float dx = getOffset();
        float edge;
        if (mDirection == DIR_NEXT) {
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
            canvas.drawBitmap(mCurBitmap, dx, 0, null);
            edge = mWidth + dx;
        } else {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
            canvas.drawBitmap(mNextBitmap, dx - mWidth, 0, null);
            edge = dx;
        }
        mShadow.setBounds((int) edge, 0, (int) edge + 30, mHeight);
        mShadow.draw(canvas);
    }
}
