/*
 * Turns horizontal gestures into page turns. The first forwarded MOVE fixes the direction from its
 * side of the start point and asks the listener, through turn(), whether that page exists. Later
 * moves mark the turn cancelled whenever the latest step goes back. On release an unmoved touch
 * picks its direction by screen half, then startAnim plays the turn out. isDone stops a gesture
 * with no page, or one already finished, from doing more until the next ACTION_DOWN.
 */
package com.drabefen.xxxsh.view.readbook.animation;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * 左右翻页的手势：向左拖是下一页，向右拖是上一页，往回拖取消；
 * 没有拖动的点击：左半边上一页，右半边下一页。
 */
public abstract class HorizonAnimation extends PageAnimation {

    /**
     * Set on the first MOVE forwarded after ACTION_DOWN; the caller has already applied touch
     * slop.
     */
    private boolean isMove;
    /*** 这次手势已经结束（没有可翻的页或翻页已完成）*/
    private boolean isDone;
    private float mLastX;

    protected HorizonAnimation(int width, int height, View view, OnPageChangeListener listener) {
        super(width, height, view, listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Any turn still running is completed at once before the new gesture starts.
                abortAnim();
                mStartX = mTouchX = mLastX = x;
                mStartY = mTouchY = y;
                mDirection = DIR_NONE;
                isMove = false;
                isCancel = false;
                isDone = false;
                onDown();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDone) {
                    break;
                }
                if (!isMove) {
                    isMove = true;
                    // If the listener has no page, isDone blocks the rest of the gesture;
                    // isRunning stays false, so only the current bitmap is drawn.
                    if (!turn(x < mStartX)) {
                        break;
                    }
                } else {
                    // Judged only by the latest step. On a next turn, moving 800 to 500 to 520
                    // sets cancel, and a further step to 510 clears it.
                    isCancel = mDirection == DIR_NEXT ? x > mLastX : x < mLastX;
                }
                mLastX = x;
                mTouchX = x;
                mTouchY = y;
                isRunning = true;
                mView.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDone) {
                    break;
                }
                if (!isMove) {
                    // x ≥ width/2 means next, so on a 1080-wide view a tap at 540 turns forward.
                    if (!turn(x >= mWidth / 2f)) {
                        break;
                    }
                    prepareTap();
                }
                // pageCancel runs at release, before the animation, while the bitmaps are still
                // unswapped.
                if (isCancel) {
                    mListener.pageCancel();
                }
                startAnim();
                mView.invalidate();
                break;
        }
        return true;
    }

    private boolean turn(boolean next) {
        mDirection = next ? DIR_NEXT : DIR_PRE;
        isDone = !(next ? mListener.hasNext() : mListener.hasPrev());
        return !isDone;
    }

    /*** 手指按下时（可选）*/
    protected void onDown() {
    }

    @Override
    protected void finishAnim() {
        super.finishAnim();
        // Also marks the gesture finished, so events arriving after a completed turn
        // (NoneAnimation finishes inside ACTION_UP) are ignored.
        isDone = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRunning) {
            drawMove(canvas);
        } else {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
        }
    }

    protected abstract void drawMove(Canvas canvas);

    /*** 手指移动的水平距离，下一页时 ≤ 0，上一页时 ≥ 0*/
    protected float getOffset() {
        // Clamps the drag so pulling past the start the wrong way shows no offset: on a next turn
        // starting at 800, a touch at 900 gives 0.
        float dx = mTouchX - mStartX;
        return mDirection == DIR_NEXT ? Math.min(0, dx) : Math.max(0, dx);
    }

    /*** 平移类动画：把偏移移到 0（取消）或 ±宽度（完成）*/
    @Override
    protected void startAnim() {
        // Scrolls from the drawn offset to 0 when cancelled, or to ±width when finishing. For a
        // next turn with width 1080 and dx -300, the target is -1080 and the distance -780, so it
        // lasts 400·780/1080 ≈ 288 ms; cancelling instead runs 300 px in about 111 ms.
        float dx = getOffset();
        float target = isCancel ? 0 : (mDirection == DIR_NEXT ? -mWidth : mWidth);
        // The scroll starts where the page is drawn (the clamped offset), not at the raw finger
        // position.
        mTouchX = mStartX + dx;
        startScroll(mStartX + target, mTouchY, target - dx);
    }
}
