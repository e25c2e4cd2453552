/*
 * Moves the current page and the other page side by side by getOffset. The other page sits to the
 * right for a forward turn and to the left for a backward one.
 */
package com.drabefen.xxxsh.view.readbook.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * 平移：旧的一页和新的一页一起左右滑动
 */
public class SlideAnimation extends HorizonAnimation {

    public SlideAnimation(int width, int height, View view, OnPageChangeListener listener) {
        super(width, height, view, listener);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        float dx = getOffset();
        canvas.drawBitmap(mCurBitmap, dx, 0, null);
        // With width 1000 and offset -300, the next page is drawn at x 700.
        canvas.drawBitmap(mNextBitmap, mDirection == DIR_NEXT ? dx + mWidth : dx - mWidth, 0, null);
    }
}
