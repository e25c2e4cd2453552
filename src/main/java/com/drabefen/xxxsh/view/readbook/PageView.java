/*
 * Shows a book's pages and turns them with a PageAnimation chosen by PageMode. onSizeChanged
 * records the size, sets isPrepare and rebuilds the animation, whose two bitmaps match the view
 * size. getPageLoader creates the loader lazily, and whichever of it and the first layout happens
 * second calls prepareDisplay. Touches are filtered by touch slop and the centre rectangle, then
 * forwarded to the animation. Animation callbacks go first to the optional TouchListener and then
 * to the PageLoader. onDraw fills mBgColor and lets the animation draw, while computeScroll drives
 * the animation's Scroller.
 */
package com.drabefen.xxxsh.view.readbook;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.drabefen.xxxsh.view.readbook.animation.PageAnimation;
import com.drabefen.xxxsh.view.readbook.bean.CollBookBean;

/**
 * 阅读页：画 PageLoader 的当前页，按 PageMode 做翻页动画。
 * 点击中间区域调 TouchListener.center()，左右两边和拖动翻页。
 */
public class PageView extends View {

    private int mViewWidth;
    private int mViewHeight;
    private float mStartX;
    private float mStartY;
    /**
     * Becomes true once the finger has moved beyond mTouchSlop on either axis since ACTION_DOWN,
     * and stays true for the rest of the gesture.
     */
    private boolean isMove;
    /**
     * Result of TouchListener.onTouch() at ACTION_DOWN; it gates every later event of the same
     * gesture.
     */
    private boolean canTouch = true;
    private final int mTouchSlop;
    /**
     * The middle area used for centre taps, spanning a fifth to four fifths of the width and a
     * third to two thirds of the height; e.g. a 1080x1920 view gives (216, 640, 864, 1280).
     */
    private RectF mCenterRect;
    /**
     * True only when both dimensions are positive; mPageAnim is created only while this holds, so
     * checking it guards every use of mPageAnim.
     */
    private boolean isPrepare;

    private PageMode mPageMode = PageMode.SIMULATION;
    private int mBgColor;
    private PageAnimation mPageAnim;
    private TouchListener mTouchListener;
    private PageLoader mPageLoader;

    /**
     * Each callback notifies the TouchListener before asking the loader, so prePage/nextPage fire
     * even when the loader then reports no page; the boolean from prev()/next() decides whether
     * the animation proceeds.
     */
    private final PageAnimation.OnPageChangeListener mPageAnimListener = new PageAnimation.OnPageChangeListener() {
        @Override
        public boolean hasPrev() {
            if (mTouchListener != null) {
                mTouchListener.prePage();
            }
            return mPageLoader.prev();
        }

        @Override
        public boolean hasNext() {
            if (mTouchListener != null) {
                mTouchListener.nextPage();
            }
            return mPageLoader.next();
        }

        @Override
        public void pageCancel() {
            if (mTouchListener != null) {
                mTouchListener.cancel();
            }
            mPageLoader.pageCancel();
        }

        @Override
        public void pageDone() {
            mPageLoader.pageDone();
        }
    };

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // The animation is rebuilt on every size change because its bitmaps are created at the
        // view's size.
        isPrepare = w > 0 && h > 0;
        mCenterRect = new RectF(w / 5f, h / 3f, w * 4 / 5f, h * 2 / 3f);
        setPageMode(mPageMode);
        // If the loader does not exist yet, getPageLoader calls prepareDisplay once it is created.
        if (mPageLoader != null && isPrepare) {
            mPageLoader.prepareDisplay(w, h);
        }
    }

    /**
     * 取得这本书的 PageLoader（第一次调用时创建）
     */
    public PageLoader getPageLoader(CollBookBean collBook) {
        // collBook is only used on the first call; later calls return the existing loader whatever
        // book is passed.
        if (mPageLoader == null) {
            mPageLoader = new PageLoader(this, collBook);
            if (isPrepare) {
                mPageLoader.prepareDisplay(mViewWidth, mViewHeight);
            }
        }
        return mPageLoader;
    }

    /**
     * When not prepared, only the mode is stored and onSizeChanged creates the animation later.
     * Aborting first completes any running turn on the old animation. The new animation's bitmaps
     * are fresh and stay blank until drawCurPage paints into them.
     */
    void setPageMode(PageMode pageMode) {
        mPageMode = pageMode;
        if (mPageAnim != null) {
            mPageAnim.abortAnim();
        }
        if (isPrepare) {
            mPageAnim = PageAnimation.create(pageMode, mViewWidth, mViewHeight, this, mPageAnimListener);
        }
    }

    /**
     * An ARGB colour int passed straight to Canvas.drawColor, unlike PageStyle's resource ids.
     */
    void setBgColor(int color) {
        mBgColor = color;
    }

    boolean isPrepare() {
        return isPrepare;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Painted first so anything the animation leaves unpainted shows the page background.
        canvas.drawColor(mBgColor);
        if (mPageAnim != null) {
            mPageAnim.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even while ignoring touches, so the view keeps receiving the rest of the
        // gesture.
        if (!isPrepare || mPageLoader == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                isMove = false;
                // With no listener every gesture is allowed; a false answer ignores the whole
                // gesture until the next ACTION_DOWN.
                canTouch = mTouchListener == null || mTouchListener.onTouch();
                if (canTouch) {
                    mPageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canTouch) {
                    break;
                }
                // MOVE events inside the slop are not forwarded. With a 16 px slop, a finger going
                // from x=500 to 510 is held back, and at 520 the animation sees its first move.
                if (!isMove) {
                    isMove = Math.abs(mStartX - x) > mTouchSlop || Math.abs(mStartY - y) > mTouchSlop;
                }
                if (isMove) {
                    mPageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!canTouch) {
                    break;
                }
                // A tap in the centre (including an unmoved ACTION_CANCEL) goes only to center(),
                // so the animation sees the DOWN but no UP. A tap elsewhere reaches the animation
                // unmoved, which turns the page by the half that was tapped.
                if (!isMove && mCenterRect.contains(x, y)) {
                    if (mTouchListener != null) {
                        mTouchListener.center();
                    }
                    break;
                }
                mPageAnim.onTouchEvent(event);
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Called by the framework while drawing; advances the scroller-driven turn one frame.
        if (mPageAnim != null) {
            mPageAnim.scrollAnim();
        }
        super.computeScroll();
    }

    /**
     * 用当前的翻页动画翻到上一页，返回是否翻了页
     */
    public boolean autoPrevPage() {
        // isPrepare is checked first because mPageAnim exists only once onSizeChanged has seen a
        // positive size.
        return isPrepare && mPageLoader != null && mPageAnim.autoTurn(false);
    }

    /**
     * 用当前的翻页动画翻到下一页（自动阅读），返回是否翻了页
     */
    public boolean autoNextPage() {
        return isPrepare && mPageLoader != null && mPageAnim.autoTurn(true);
    }

    /**
     * 把 PageLoader 的当前页画到屏幕上。isUpdate 为 true 时只是刷新电量、时间，翻页中不画。
     */
    void drawCurPage(boolean isUpdate) {
        // && binds tighter than ||, so this returns when not prepared, or when it is only an
        // update and a turn is in progress. A full redraw aborts the turn, which swaps bitmaps if
        // it was not cancelled, then paints the loader's page onto the resulting current bitmap.
        if (!isPrepare || isUpdate && mPageAnim.isBusy()) {
            return;
        }
        mPageAnim.abortAnim();
        mPageLoader.drawPage(mPageAnim.getCurBitmap());
        invalidate();
    }

    /**
     * 翻页开始时，把 PageLoader 的新的当前页画到要翻到的那张位图上
     */
    void drawNextPage() {
        // Does not invalidate; the animation invalidates the view itself while it runs.
        if (isPrepare) {
            mPageLoader.drawPage(mPageAnim.getNextBitmap());
        }
    }

    /**
     * prePage and nextPage are called before the loader is asked, so they do not mean a page was
     * actually turned; cancel precedes the loader's pageCancel.
     */
    public interface TouchListener {
        /*** 手指按下时询问，返回 false 时忽略这次手势*/
        boolean onTouch();

        /*** 点击了中间区域*/
        void center();

        void prePage();

        void nextPage();

        void cancel();
    }
}
