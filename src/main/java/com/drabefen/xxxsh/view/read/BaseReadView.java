/*
 * Shows one book's chapters page by page. openChapter takes a chapter's text from CacheManager,
 * splits it with TxtLayout into pages that fit the view minus its margins, and draws the current
 * page into a PageAnimation bitmap that onDraw paints. Touches go to the animation, which calls
 * hasNext or hasPrev to run turn, then pageCancel or pageDone to roll back or report the change to
 * OnReadStateChangeListener. Layout needs both isPrepared from init and a size from onSizeChanged.
 * Whichever arrives last opens the remembered position.
 */
package com.drabefen.xxxsh.view.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.bean.GetContentByLinkBean;
import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;
import com.drabefen.xxxsh.manager.CacheManager;
import com.drabefen.xxxsh.manager.SettingManager;
import com.drabefen.xxxsh.manager.ThemeManager;
import com.drabefen.xxxsh.util.ScreenUtils;
import com.drabefen.xxxsh.view.readbook.PageMode;
import com.drabefen.xxxsh.view.readbook.TxtLayout;
import com.drabefen.xxxsh.view.readbook.TxtPage;
import com.drabefen.xxxsh.view.readbook.animation.PageAnimation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 旧阅读页的翻页控件。章节正文取自 CacheManager，分页和画页用新阅读页的 TxtLayout，
 * 翻页动画用 PageAnimation（子类给出 PageMode）。章节号、页码都从 1 开始。
 * init 之前的 jumpToChapter/setPosition 只记下位置，init 时打开。
 */
public abstract class BaseReadView extends View {

    /**
     * Set by init. Until then jumpToChapter only records a target and touches are swallowed.
     */
    public boolean isPrepared;

    protected String bookId;
    protected List<GetDefaultChaptersBean.DataBean> chaptersList;
    protected OnReadStateChangeListener listener;

    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shares the title and body paints, so size changes made through applyTextSize affect the next
     * split into pages.
     */
    private final TxtLayout mLayout = new TxtLayout(mTitlePaint, mTextPaint);
    private final int mMarginWidth = ScreenUtils.dpToPxInt(15);
    private final int mMarginHeight = ScreenUtils.dpToPxInt(28);
    private final int mTouchSlop;
    private PageAnimation mPageAnim;
    /**
     * Centre tap region, rebuilt on every size change.
     */
    private RectF mCenterRect;
    private int mWidth;
    private int mHeight;

    private int currentChapter = 1;
    /*** 当前章的页，size 未知时为 null*/
    private List<TxtPage> mPages;
    /*** 从 0 开始*/
    private int currentPage;
    /**
     * 1-based page to open once layout is possible; openChapter clamps it to the chapter's page
     * count.
     */
    private int mPendingPage = 1;
    /**
     * Snapshot taken by turn before it steps. pageCancel restores it, and pageDone compares it
     * with currentChapter to detect a chapter change.
     */
    private int mCancelChapter;
    private List<TxtPage> mCancelPages;
    private int mCancelPage;

    private int mFontSize = 16;
    private int mHangSize;
    private int mBgColor = Color.WHITE;
    int battery = 100;
    String time = new SimpleDateFormat(Constant.FORMAT_TIME).format(new Date());

    private float mStartX;
    private float mStartY;
    private boolean isMove;

    private final PageAnimation.OnPageChangeListener mAnimListener = new PageAnimation.OnPageChangeListener() {
        @Override
        public boolean hasPrev() {
            // By the time this returns true, turn has already moved the position and drawn the new
            // page.
            return turn(false);
        }

        @Override
        public boolean hasNext() {
            return turn(true);
        }

        @Override
        public void pageCancel() {
            // A turn that is not completed puts back the chapter, page list and page saved at the
            // start of turn.
            currentChapter = mCancelChapter;
            mPages = mCancelPages;
            currentPage = mCancelPage;
        }

        @Override
        public void pageDone() {
            // Chapter callbacks fire only when the turn crossed into another chapter; page
            // callbacks fire on every completed turn.
            if (mCancelChapter != currentChapter) {
                chapterChanged();
            }
            pageChanged();
        }
    };

    public BaseReadView(Context context, String bookId, List<GetDefaultChaptersBean.DataBean> chaptersList,
                        OnReadStateChangeListener listener) {
        super(context);
        this.bookId = bookId;
        this.chaptersList = chaptersList;
        this.listener = listener;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTitlePaint.setFakeBoldText(true);
        mTipPaint.setTextSize(ScreenUtils.dpToPxInt(12));
        // Applies the default 16 dp text with zero line spacing before any layout.
        applyTextSize();
    }

    /*** 翻页动画的方式*/
    protected abstract PageMode getPageMode();

    public void init(int theme) {
        // 主题（夜间为 5）已由 setTheme 给出
        isPrepared = true;
        // If the size is not known yet, openChapter stops after fetching the chapter, and
        // onSizeChanged opens the chapter later.
        openChapter(currentChapter, mPendingPage);
    }

    public void jumpToChapter(int chapter, int page) {
        // Before init only the target is stored; the cache is not checked until the chapter is
        // opened.
        if (!isPrepared) {
            currentChapter = chapter;
            mPendingPage = page;
            return;
        }
        openChapter(chapter, page);
    }

    /*** {章节, 页, 本页起始字符位置, 结束字符位置}*/
    public int[] getReadPos() {
        // start adds up the lengths of all pages before the current one. For example, pages of
        // 300, 280 and 310 characters with currentPage 2 give start 580 and end 890, returned as
        // {chapter, 3, 580, 890}. With no pages, both offsets are 0.
        int start = 0;
        for (int i = 0; mPages != null && i < currentPage; i++) {
            start += TxtLayout.getText(mPages.get(i)).length();
        }
        int end = mPages == null ? start : start + TxtLayout.getText(mPages.get(currentPage)).length();
        return new int[]{currentChapter, currentPage + 1, start, end};
    }

    public void setPosition(int[] pos) {
        jumpToChapter(pos[0], pos[1]);
    }

    /*** 本页第一段正文（不含标题）*/
    public String getHeadLine() {
        if (mPages == null) {
            return "";
        }
        String title = getTitle(currentChapter);
        for (String para : TxtLayout.getText(mPages.get(currentPage)).split("\n")) {
            // Removes whitespace, including the ideographic space U+3000. On the first page, a
            // paragraph equal to the stripped chapter title is skipped.
            para = para.replaceAll("[\\s\u3000]", "");
            if (!para.isEmpty() && !(currentPage == 0 && para.equals(title.replaceAll("[\\s\u3000]", "")))) {
                return para;
            }
        }
        return title;
    }

    /*** 字号（dp），保存为阅读设置*/
    public void setFontSize(int fontSize) {
        mFontSize = fontSize;
        // The size is saved before the re-layout, so it persists even though relayout may do
        // nothing yet.
        SettingManager.getInstance().saveReadFontSize(fontSize);
        applyTextSize();
        relayout();
    }

    /*** 行距（px）*/
    public void setHangSize(int hangSize) {
        mHangSize = hangSize;
        applyTextSize();
        relayout();
    }

    public void setTheme(int theme) {
        // Maps the theme number to a page style and resolves its background colour resource. Text
        // colours arrive separately through setTextColor.
        mBgColor = getResources().getColor(ThemeManager.getPageStyle(theme).getBgColor());
        redraw(false);
    }

    public void setTextColor(int textColor, int titleColor) {
        mTextPaint.setColor(textColor);
        mTipPaint.setColor(textColor);
        mTitlePaint.setColor(titleColor);
        redraw(false);
    }

    public void nextPage() {
        if (mPageAnim != null) {
            mPageAnim.autoTurn(true);
        }
    }

    public void prePage() {
        if (mPageAnim != null) {
            mPageAnim.autoTurn(false);
        }
    }

    /*** ReadActivity 传入 100 - 电量*/
    public void setBattery(int used) {
        // The argument is the used share: 20 shows 80 percent. Only the status line changes, and
        // it is not repainted while a turn is animating.
        battery = 100 - used;
        redraw(true);
    }

    public void setTime(String time) {
        this.time = time;
        redraw(true);
    }

    /* ---------------- 内部 ---------------- */

    private void openChapter(int chapter, int page) {
        GetContentByLinkBean bean = CacheManager.getInstance().getChapterFile(bookId, chapter);
        if (bean == null) {
            // When the chapter is not cached, the listener is told and the current position is
            // left unchanged.
            listener.onLoadChapterFailure(chapter);
            return;
        }
        currentChapter = chapter;
        // Stored before layout, so onSizeChanged can reopen the same page if layout has to wait
        // for the size.
        mPendingPage = page;
        mPages = loadPages(chapter, bean);
        if (mPages == null) {
            return;
        }
        // Clamps the 1-based page into range. Page 9 in a 5-page chapter opens index 4; page 0
        // opens index 0.
        currentPage = Math.max(0, Math.min(page - 1, mPages.size() - 1));
        chapterChanged();
        pageChanged();
        redraw(false);
    }

    /*** 还不知道控件大小时返回 null，等 onSizeChanged 再排*/
    private List<TxtPage> loadPages(int chapter, GetContentByLinkBean bean) {
        // A width of 0 means onSizeChanged has not run yet.
        if (mWidth == 0) {
            return null;
        }
        // Only the body of the first data entry is laid out. The area is the view size minus a
        // margin on each side.
        return mLayout.layout(getTitle(chapter), bean.getData().get(0).getBody(),
                mWidth - mMarginWidth * 2, mHeight - mMarginHeight * 2);
    }

    private String getTitle(int chapter) {
        // Chapter numbers outside 1..size give an empty title.
        return chapter >= 1 && chapter <= chaptersList.size() ? chaptersList.get(chapter - 1).getTitle() : "";
    }

    /**
     * 翻页开始：把新的当前页画到动画的下一张位图。章末时进入下一章（上一章的最后一页）；
     * 那一章还没有缓存时 onLoadChapterFailure，全书最后一页时 onNextPageNone
     */
    private boolean turn(boolean next) {
        // Returning false tells the animation there is nothing to turn to.
        if (!isPrepared || mPages == null) {
            return false;
        }
        // onFlip is reported for every attempt that passes the guard, even one refused below.
        listener.onFlip();
        mCancelChapter = currentChapter;
        mCancelPages = mPages;
        mCancelPage = currentPage;
        // Inside a chapter, only the index moves. At the first or last page, the turn crosses to
        // the neighbouring chapter.
        if (next ? currentPage < mPages.size() - 1 : currentPage > 0) {
            currentPage += next ? 1 : -1;
        } else {
            int chapter = currentChapter + (next ? 1 : -1);
            // Going back from chapter 1 is refused without any callback.
            if (chapter < 1) {
                return false;
            }
            if (chapter > chaptersList.size()) {
                listener.onNextPageNone(false);
                return false;
            }
            GetContentByLinkBean bean = CacheManager.getInstance().getChapterFile(bookId, chapter);
            if (bean == null) {
                listener.onLoadChapterFailure(chapter);
                return false;
            }
            currentChapter = chapter;
            mPages = loadPages(chapter, bean);
            // Going forward lands on the new chapter's first page; going back lands on its last
            // page.
            currentPage = next ? 0 : mPages.size() - 1;
        }
        // The new page is drawn into the animation's next bitmap, while the current bitmap still
        // holds the old page.
        drawPage(mPageAnim.getNextBitmap());
        return true;
    }

    private void chapterChanged() {
        listener.onChapterChanged(currentChapter);
        listener.onCurrentChapterBegin(bookId, currentChapter);
    }

    private void pageChanged() {
        listener.onPageChanged(currentChapter, currentPage + 1);
        listener.onCurrentPageText(bookId, currentChapter, currentPage + 1, TxtLayout.getText(mPages.get(currentPage)));
        listener.onCurrentChapterLastPage(currentPage == mPages.size() - 1);
    }

    private void applyTextSize() {
        int textPx = ScreenUtils.dpToPxInt(mFontSize);
        mTextPaint.setTextSize(textPx);
        // The title is 4 dp larger than the body. If 16 dp is 32 px and 4 dp is 8 px, the title is
        // 40 px.
        mTitlePaint.setTextSize(textPx + ScreenUtils.dpToPxInt(4));
        mLayout.setSpacing(mHangSize, mHangSize, mHangSize, textPx);
    }

    /*** 排版改变后重新分页，停在同一页码上*/
    private void relayout() {
        // Before init or the first layout there is nothing to redo; openChapter will use the new
        // sizes.
        if (isPrepared && mPages != null) {
            openChapter(currentChapter, currentPage + 1);
        }
    }

    /*** 把当前页画到屏幕上；isUpdate（电量、时间）时翻页中不画*/
    private void redraw(boolean isUpdate) {
        // Without an animation or pages there are no bitmaps, so the view is only invalidated.
        // Battery and time updates also skip repainting during a turn, so the animating bitmaps
        // are not overwritten.
        if (mPageAnim == null || mPages == null || isUpdate && mPageAnim.isBusy()) {
            invalidate();
            return;
        }
        mPageAnim.abortAnim();
        drawPage(mPageAnim.getCurBitmap());
        invalidate();
    }

    /*** 背景、章节名、页码、电量和时间、正文*/
    private void drawPage(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(mBgColor);
        float tipSize = mTipPaint.getTextSize();
        // The title's baseline sits a third of the tip text size below the middle of the top
        // margin. The page counter and status line use the same offset in the bottom margin.
        canvas.drawText(getTitle(currentChapter), mMarginWidth, mMarginHeight / 2f + tipSize / 3, mTipPaint);
        float bottomY = mHeight - mMarginHeight / 2f + tipSize / 3;
        canvas.drawText((currentPage + 1) + "/" + mPages.size(), mMarginWidth, bottomY, mTipPaint);
        String status = "电量 " + battery + "%  " + time;
        // The status line is right-aligned by subtracting its measured width from the right margin
        // edge.
        canvas.drawText(status, mWidth - mMarginWidth - mTipPaint.measureText(status), bottomY, mTipPaint);
        mLayout.draw(canvas, mPages.get(currentPage), mMarginWidth, mMarginHeight, mWidth - mMarginWidth * 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // The centre region is the middle three fifths across and the middle third down. On a 1080
        // by 1920 view it spans x 216 to 864 and y 640 to 1280.
        mCenterRect = new RectF(w / 5f, h / 3f, w * 4 / 5f, h * 2 / 3f);
        if (mPageAnim != null) {
            mPageAnim.abortAnim();
        }
        // A zero width or height leaves no animation, which turns off page turns and touch
        // handling.
        mPageAnim = w > 0 && h > 0 ? PageAnimation.create(getPageMode(), w, h, this, mAnimListener) : null;
        if (isPrepared && mPageAnim != null) {
            // Reopens the chapter at the new size: at the pending page if nothing was laid out
            // yet, otherwise at the current page number.
            openChapter(currentChapter, mPages == null ? mPendingPage : currentPage + 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mBgColor);
        if (mPageAnim != null && mPages != null) {
            mPageAnim.draw(canvas);
        }
    }

    @Override
    public void computeScroll() {
        if (mPageAnim != null) {
            mPageAnim.scrollAnim();
        }
        super.computeScroll();
    }

    /*** 点中间区域 onCenterClick，其余交给翻页动画*/
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even when no turn is possible yet.
        if (!isPrepared || mPageAnim == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                isMove = false;
                mPageAnim.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    // A touch counts as a drag once it moves past the touch slop on either axis.
                    // Only then are MOVE events passed on.
                    isMove = Math.abs(mStartX - x) > mTouchSlop || Math.abs(mStartY - y) > mTouchSlop;
                }
                if (isMove) {
                    mPageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release with no drag inside the centre region is reported as a centre tap. The
                // animation never sees that release, so no page turns.
                if (!isMove && mCenterRect.contains(x, y)) {
                    listener.onCenterClick();
                    break;
                }
                mPageAnim.onTouchEvent(event);
                break;
        }
        return true;
    }
}
