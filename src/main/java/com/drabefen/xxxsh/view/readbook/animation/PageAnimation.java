/*
 * Holds the state shared by every turn style: two view-sized bitmaps, a Scroller with linear
 * interpolation, the direction, the cancel flag and the start and touch points. create() picks the
 * subclass from the PageMode. Subclasses call startScroll, which sets isRunning. scrollAnim then
 * copies each scroller position into mTouchX/mTouchY until the scroll ends, and finishAnim clears
 * isRunning and, unless the turn was cancelled, swaps the bitmaps and reports pageDone. abortAnim
 * and autoTurn reuse this path so a running turn always ends through finishAnim.
 */
package com.drabefen.xxxsh.view.readbook.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.drabefen.xxxsh.view.readbook.PageMode;

/**
 * 翻页动画：在两张位图之间切换，当前页 getCurBitmap()，要翻到的页 getNextBitmap()。
 * 使用它的 View：onTouchEvent 交给 onTouchEvent，onDraw 调 draw，computeScroll 调 scrollAnim。
 * 翻页开始时 OnPageChangeListener.hasNext()/hasPrev() 把新的一页画进 getNextBitmap() 并返回能否翻页；
 * 手势回退时调 pageCancel()；翻页完成后两张位图交换，再调 pageDone()。
 */
public abstract class PageAnimation {

    public interface OnPageChangeListener {
        boolean hasPrev();

        boolean hasNext();

        void pageCancel();

        void pageDone();
    }

    protected static final int DIR_NONE = 0;
    protected static final int DIR_NEXT = 1;
    protected static final int DIR_PRE = 2;

    /*** 翻过一整页的时间（毫秒）*/
    protected static final int DURATION = 400;

    protected final View mView;
    protected final OnPageChangeListener mListener;
    protected final Scroller mScroller;
    protected final int mWidth;
    protected final int mHeight;
    /**
     * These two swap roles on each completed turn, so callers must fetch them through the getters
     * each time rather than keep a reference.
     */
    protected Bitmap mCurBitmap;
    protected Bitmap mNextBitmap;

    protected int mDirection = DIR_NONE;
    /**
     * Set by startScroll (and by HorizonAnimation during a drag) and cleared only by finishAnim.
     */
    protected boolean isRunning;
    /**
     * When true at finish, the bitmaps are not swapped and pageDone is not called.
     */
    protected boolean isCancel;
    protected float mStartX;
    protected float mStartY;
    protected float mTouchX;
    protected float mTouchY;

    public static PageAnimation create(PageMode mode, int width, int height, View view, OnPageChangeListener listener) {
        switch (mode) {
            case SIMULATION:
                return new SimulationAnimation(width, height, view, listener);
            case COVER:
                return new CoverAnimation(width, height, view, listener);
            case SLIDE:
                return new SlideAnimation(width, height, view, listener);
            case SCROLL:
                return new ScrollAnimation(width, height, view, listener);
            // Any mode not listed above falls back to NoneAnimation.
            default:
                return new NoneAnimation(width, height, view, listener);
        }
    }

    protected PageAnimation(int width, int height, View view, OnPageChangeListener listener) {
        mWidth = width;
        mHeight = height;
        mView = view;
        mListener = listener;
        mScroller = new Scroller(view.getContext(), new LinearInterpolator());
        // RGB_565 keeps no alpha; width and height must be positive or createBitmap throws.
        mCurBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mNextBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    }

    public Bitmap getCurBitmap() {
        return mCurBitmap;
    }

    public Bitmap getNextBitmap() {
        return mNextBitmap;
    }

    /*** 正在翻页（还没停在一整页上）*/
    public boolean isBusy() {
        return isRunning;
    }

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void draw(Canvas canvas);

    /*** 按当前的触摸点开始（或结束）翻页动画*/
    protected abstract void startAnim();

    /*** 点击或自动翻页前，放好起始的触摸点*/
    protected void prepareTap() {
    }

    /**
     * 不经手势翻一页（自动翻页、音量键），返回是否翻了页
     */
    public boolean autoTurn(boolean next) {
        // Completes a running turn first, so its bitmap swap happens before the new page is
        // prepared.
        abortAnim();
        // The listener is asked before any state changes, so on false only the abort has taken
        // effect.
        if (!(next ? mListener.hasNext() : mListener.hasPrev())) {
            return false;
        }
        mDirection = next ? DIR_NEXT : DIR_PRE;
        isCancel = false;
        // A forward turn starts at the right edge and a backward one at the left, both at the
        // bottom; prepareTap may move these points.
        mStartX = mTouchX = next ? mWidth : 0;
        mStartY = mTouchY = mHeight;
        prepareTap();
        startAnim();
        mView.invalidate();
        return true;
    }

    /*** 由 View.computeScroll 调用*/
    public void scrollAnim() {
        // Returns false once the scroll has ended; finishAnim runs in the same frame that sees
        // isFinished() become true.
        if (mScroller.computeScrollOffset()) {
            mTouchX = mScroller.getCurrX();
            mTouchY = mScroller.getCurrY();
            if (mScroller.isFinished()) {
                finishAnim();
            }
            mView.postInvalidate();
        }
    }

    /*** 立即结束正在进行的翻页*/
    public void abortAnim() {
        // No-op when idle, so calling it twice cannot swap the bitmaps twice.
        if (isRunning) {
            mScroller.abortAnimation();
            finishAnim();
        }
    }

    protected void finishAnim() {
        isRunning = false;
        if (!isCancel) {
            Bitmap tmp = mCurBitmap;
            mCurBitmap = mNextBitmap;
            mNextBitmap = tmp;
            mListener.pageDone();
        }
        mView.invalidate();
    }

    protected void startScroll(float toX, float toY, float distance) {
        isRunning = true;
        // Duration is proportional to the distance, capped at DURATION: moving 540 px on a
        // 1080-wide view takes 200 ms.
        int duration = (int) (DURATION * Math.min(1f, Math.abs(distance) / mWidth));
        mScroller.startScroll((int) mTouchX, (int) mTouchY, (int) (toX - mTouchX), (int) (toY - mTouchY), duration);
    }
}
