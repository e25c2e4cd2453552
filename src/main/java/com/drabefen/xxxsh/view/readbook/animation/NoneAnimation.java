/*
 * Turns pages with no motion: dragging shows the target page unless the turn is cancelled, and
 * release ends the turn at once.
 */
package com.drabefen.xxxsh.view.readbook.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * 无动画：拖动时直接显示新的一页，松手立即完成
 */
public class NoneAnimation extends HorizonAnimation {

    public NoneAnimation(int width, int height, View view, OnPageChangeListener listener) {
        super(width, height, view, listener);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        canvas.drawBitmap(isCancel ? mCurBitmap : mNextBitmap, 0, 0, null);
    }

    @Override
    protected void startAnim() {
        // Finishes immediately: the bitmaps swap and pageDone fires unless the turn was cancelled.
        finishAnim();
    }
}
