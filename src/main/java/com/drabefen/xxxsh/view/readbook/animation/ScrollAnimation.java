/*
 * Scrolls pages vertically as one continuous strip. Finger moves, flings and autoTurn all end up
 * in moveBy. moveBy shifts mOffset, asks the listener for the neighbouring page when the strip
 * runs past the current one, and swaps the two bitmaps each time a whole page height is crossed.
 * mLoaded records which neighbour is in the second bitmap, and draw and isBusy both read it. The
 * Scroller always starts at 0, and scrollAnim passes on only the change since mLastScrollY, so
 * moveBy always receives deltas.
 */
package com.drabefen.xxxsh.view.readbook.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

/**
 * 滚动：页面上下连续滚动，跟着手指走，松手后按速度惯性滚动，可以停在任何位置。
 * mOffset 是当前页（getCurBitmap）向上移出的距离：> 0 时下一页在它下面，< 0 时上一页在它上面，
 * 这时 getNextBitmap 放的是那一页（它也是 PageLoader 的当前页）；滚过一整页时两张位图交换。
 */
public class ScrollAnimation extends PageAnimation {

    /**
     * Created on the first event of a gesture and recycled on UP or CANCEL, so each gesture gets a
     * fresh tracker.
     */
    private VelocityTracker mVelocity;
    private float mLastY;
    private int mLastScrollY;
    private float mOffset;
    /*** getNextBitmap 里放的页：1 下一页，-1 上一页，0 没有*/
    private int mLoaded;

    public ScrollAnimation(int width, int height, View view, OnPageChangeListener listener) {
        super(width, height, view, listener);
    }

    @Override
    public boolean isBusy() {
        // Busy while a fling or auto turn runs, and also while a neighbour page is partly shown
        // with nothing moving.
        return isRunning || mLoaded != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        mVelocity.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling, so the finger takes over from the current
                // offset.
                mScroller.forceFinished(true);
                isRunning = false;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(mLastY - y);
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocity.computeCurrentVelocity(1000);
                // Velocity is in pixels per second. It is negated because an upward swipe gives a
                // negative Y velocity, while moveBy treats upward content motion as positive.
                int velocity = (int) -mVelocity.getYVelocity();
                mVelocity.recycle();
                mVelocity = null;
                mLastScrollY = 0;
                // The bounds of 100 page heights either way leave moveBy, not the Scroller, to
                // decide where a fling stops at the first or last page.
                mScroller.fling(0, 0, 0, velocity, 0, 0, -100 * mHeight, 100 * mHeight);
                isRunning = true;
                mView.invalidate();
                break;
        }
        return true;
    }

    /*** 内容向上移动 delta（向下为负）*/
    private void moveBy(float delta) {
        float d = mOffset + delta;
        if (d > 0 && mLoaded != 1) {
            d = load(true) ? d : 0;
        } else if (d < 0 && mLoaded != -1) {
            d = load(false) ? d : 0;
        }
        // Example with height 1000: offset 900 plus delta 250 gives 1150. The loaded next page
        // becomes current, d drops to 150 and the page after it is loaded; if there is none, d is
        // clamped to 0.
        while (Math.abs(d) >= mHeight) {
            boolean down = d > 0;
            swap();
            d += down ? -mHeight : mHeight;
            if (d != 0 && !load(down)) {
                d = 0;
            }
        }
        // At exactly 0 no neighbour is visible, so the loaded one is released.
        if (d == 0 && mLoaded != 0) {
            mListener.pageCancel();
            mLoaded = 0;
        }
        if (d == 0) {
            // When d has been clamped to 0 at the edge of the book, this also ends a fling.
            mScroller.forceFinished(true);
        }
        mOffset = d;
        mView.invalidate();
    }

    /*** 把下一页（或上一页）放进 getNextBitmap*/
    private boolean load(boolean next) {
        // Only one neighbour fits in the second bitmap, so the old one is cancelled before the
        // other side is requested.
        if (mLoaded != 0) {
            mListener.pageCancel();
        }
        boolean has = next ? mListener.hasNext() : mListener.hasPrev();
        mLoaded = has ? (next ? 1 : -1) : 0;
        return has;
    }

    private void swap() {
        Bitmap tmp = mCurBitmap;
        mCurBitmap = mNextBitmap;
        mNextBitmap = tmp;
        mLoaded = 0;
        mListener.pageDone();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(mCurBitmap, 0, -mOffset, null);
        if (mLoaded != 0) {
            // With height 1000 and offset 300, the current page is drawn at y -300 and the next
            // one at 700. With offset -300, the current page is at 300 and the previous one at
            // -700, ending at its top edge.
            canvas.drawBitmap(mNextBitmap, 0, mOffset > 0 ? mHeight - mOffset : -mOffset - mHeight, null);
        }
    }

    @Override
    public void scrollAnim() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            // Only the change since the last frame is passed on, matching the deltas that finger
            // moves supply.
            moveBy(y - mLastScrollY);
            mLastScrollY = y;
            if (mScroller.isFinished()) {
                isRunning = false;
            }
            mView.postInvalidate();
        }
    }

    /*** 停下，并停在 PageLoader 的当前页上*/
    @Override
    public void abortAnim() {
        mScroller.forceFinished(true);
        isRunning = false;
        if (mLoaded != 0) {
            // swap makes the loaded page current and reports pageDone, so the view settles on that
            // page with offset 0.
            swap();
        }
        mOffset = 0;
    }

    @Override
    public boolean autoTurn(boolean next) {
        abortAnim();
        if (!load(next)) {
            return false;
        }
        mLastScrollY = 0;
        // Scrolls exactly one page height. When the offset reaches it, moveBy swaps, lands on 0
        // and stops the Scroller.
        mScroller.startScroll(0, 0, 0, next ? mHeight : -mHeight, DURATION * 2);
        isRunning = true;
        mView.invalidate();
        return true;
    }

    @Override
    protected void startAnim() {
    }
}
