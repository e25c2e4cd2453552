/*
 * Holds one book's reading state and turns it into drawn pages: the chapter list, the current
 * chapter split into pages, and the current page. mStatus follows the current page list: no cached
 * text means loading, empty text means error, otherwise the chapter is paged. A chapter opens only
 * once refreshChapterList has built the list and prepareDisplay has given the size. PageView then
 * drives turns by calling prev or next, followed by pageDone or pageCancel, and renders with
 * drawPage. Page lists of the chapters on either side are held after a boundary turn so that
 * turning back reuses them instead of re-paging.
 */
package com.drabefen.xxxsh.view.readbook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;

import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.bean.other.BookMark;
import com.drabefen.xxxsh.manager.SettingManager;
import com.drabefen.xxxsh.util.SharedPreferencesUtil;
import com.drabefen.xxxsh.util.TimeFormate;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;
import com.drabefen.xxxsh.view.readbook.bean.BookRecordBean;
import com.drabefen.xxxsh.view.readbook.bean.CollBookBean;
import com.drabefen.xxxsh.view.readbook.util.ScreenUtils;
import com.drabefen.xxxsh.view.readbook.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一本书的阅读状态：目录、当前章的分页、当前页，翻页、跳转、设置，并把页画到 PageView 的位图上。
 * 章节正文从 BookRepository 的缓存读取，没有缓存时通过 OnPageChangeListener.requestChapters 请求，
 * 正文到了以后由调用方调 openChapter()。
 */
public class PageLoader {

    /*** 正在加载章节正文*/
    public static final int STATUS_LOADING = 1;
    /*** 正文已分页*/
    public static final int STATUS_FINISH = 2;
    /*** 目录或正文为空*/
    public static final int STATUS_ERROR = 3;

    /*** 行距下标 0..3 对应字号的倍数（SharedPreferences "jianju"）*/
    private static final float[] HANG_SIZES = {0.2f, 0.5f, 1f, 1.5f};

    private final PageView mPageView;
    private final CollBookBean mCollBook;
    private final Context mContext;
    private OnPageChangeListener mListener;
    /**
     * Rebuilt by refreshChapterList and emptied by closeBook; mCurChapterPos indexes it and is
     * clamped to it whenever it is rebuilt.
     */
    private List<TxtChapter> mChapterList = new ArrayList<>();

    /**
     * Neighbour chapters' pages, set when a turn crosses a chapter and dropped by openChapter and
     * reloadCurChapter; null means none held.
     */
    private List<TxtPage> mPrePageList;
    /**
     * Null while the current chapter's text is not cached.
     */
    private List<TxtPage> mCurPageList;
    private List<TxtPage> mNextPageList;
    private TxtPage mCurPage = emptyPage();
    /*** 翻页开始前的状态，手势取消时恢复*/
    private Snapshot mCancel;

    /**
     * Set only through setCurPageList from the page list, or put back by Snapshot.restore.
     */
    private int mStatus = STATUS_LOADING;
    private boolean isChapterListPrepare;
    /**
     * Set by the first completed openChapter; after that a size change re-pages the chapter
     * instead of opening it.
     */
    private boolean isChapterOpen;
    /**
     * Set by closeBook and never cleared, so openChapter does nothing afterwards.
     */
    private boolean isClose;
    private int mCurChapterPos;
    /*** 章节正文到了以后要打开的页*/
    private int mPendingPage;

    private int mDisplayWidth;
    private int mDisplayHeight;
    private final int mMarginWidth;
    private final int mMarginHeight;
    /**
     * Display size minus a margin on each side; pages are laid out to fit this area.
     */
    private int mVisibleWidth;
    private int mVisibleHeight;

    private final TextPaint mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBatteryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pages are laid out with these paints, so any size change to them needs a new layout.
     */
    private final TxtLayout mLayout = new TxtLayout(mTitlePaint, mTextPaint);

    private int mTextSize;
    private int mHangIndex;
    private int mBgColor;
    private PageMode mPageMode;
    private PageStyle mPageStyle;
    /**
     * Percentage 0..100 used as the fill fraction of the battery icon.
     */
    private int mBatteryLevel = 100;
    private String mTime;

    /**
     * Reads settings, the spacing index (default 1) and the saved position; the saved page becomes
     * mPendingPage because no text is paged yet. Night mode colours override mPageStyle without
     * replacing it.
     */
    PageLoader(PageView pageView, CollBookBean collBook) {
        mPageView = pageView;
        mCollBook = collBook;
        mContext = pageView.getContext();
        ReadSettingManager settings = ReadSettingManager.getInstance();
        mTextSize = settings.getTextSize();
        mHangIndex = SharedPreferencesUtil.getInstance().getInt(Constant.JIANJU, 1);
        mPageMode = settings.getPageMode();
        mPageStyle = settings.getPageStyle();
        BookRecordBean record = BookRepository.getInstance().getBookRecord(collBook.get_id());
        mCurChapterPos = record.getChapter();
        mPendingPage = record.getPagePos();

        mMarginWidth = ScreenUtils.dpToPx(15);
        mMarginHeight = ScreenUtils.dpToPx(28);
        mTipPaint.setTextSize(ScreenUtils.spToPx(12));
        mTitlePaint.setFakeBoldText(true);
        mBatteryPaint.setStrokeWidth(ScreenUtils.dpToPx(1));
        mTime = StringUtils.dateConvert(System.currentTimeMillis(), Constant.FORMAT_TIME);
        applyTextSize();
        applyColors(settings.isNightMode() ? PageStyle.NIGHT : mPageStyle);
        mPageView.setPageMode(mPageMode);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    public CollBookBean getCollBook() {
        return mCollBook;
    }

    public int getPageStatus() {
        return mStatus;
    }

    public int getChapterPos() {
        return mCurChapterPos;
    }

    /**
     * 由 getCollBook().getBookChapters() 重建目录，然后打开当前（或等待中的）章节
     */
    public void refreshChapterList() {
        mChapterList = new ArrayList<>();
        for (BookChapterBean bean : mCollBook.getBookChapters()) {
            TxtChapter chapter = new TxtChapter();
            chapter.bookId = mCollBook.get_id();
            chapter.link = bean.getLink();
            chapter.title = bean.getTitle();
            mChapterList.add(chapter);
        }
        isChapterListPrepare = true;
        if (mListener != null) {
            // Called before the chapter opens, so titles changed here are the ones used to look up
            // cached text.
            mListener.onCategoryFinish(mChapterList);
        }
        // A chapter already shown keeps its page index, so rebuilding the list does not jump back
        // to the saved record.
        if (mStatus == STATUS_FINISH) {
            mPendingPage = mCurPage.position;
        }
        // Clamps the stored index into the new list; for an empty list size()-1 is -1 and the max
        // gives 0.
        mCurChapterPos = Math.max(0, Math.min(mCurChapterPos, mChapterList.size() - 1));
        openChapter();
    }

    /**
     * 打开当前章：有缓存时分页并显示，没有时显示加载中并请求正文
     */
    public void openChapter() {
        // prepareDisplay and refreshChapterList both call here, so whichever of the two comes last
        // opens the chapter.
        if (isClose || !isChapterListPrepare || !mPageView.isPrepare()) {
            return;
        }
        // Held neighbour pages and any turn snapshot no longer fit the chapter being opened.
        mPrePageList = null;
        mNextPageList = null;
        mCancel = null;
        if (mChapterList.isEmpty()) {
            setCurPageList(new ArrayList<>());
        } else {
            setCurPageList(loadPageList(mCurChapterPos));
            // Asks for the current chapter and the following one, so the next chapter is
            // prefetched; cached chapters are skipped.
            requestText(mCurChapterPos, mCurChapterPos + 1);
        }
        if (mStatus == STATUS_FINISH) {
            // Example: pending page 30 in a 12-page chapter opens index 11; the pending value is
            // then used up.
            mCurPage = getCurPage(mPendingPage);
            mPendingPage = 0;
        } else {
            mCurPage = emptyPage();
        }
        isChapterOpen = true;
        chapterChangeCallback();
        pageChangeCallback();
        if (mListener != null) {
            mListener.onShowAnim(mStatus == STATUS_LOADING);
        }
        mPageView.drawCurPage(false);
    }

    /**
     * Before the list exists the raw index is stored and clamped later by refreshChapterList;
     * afterwards it is clamped and opened at page 0.
     */
    public void skipToChapter(int pos) {
        mCurChapterPos = pos;
        mPendingPage = 0;
        if (isChapterListPrepare) {
            mCurChapterPos = Math.max(0, Math.min(pos, mChapterList.size() - 1));
            openChapter();
        }
    }

    /*** 当前章的第 pos 页；正文还没到时，到了以后再跳*/
    public void skipToPage(int pos) {
        if (mStatus != STATUS_FINISH) {
            // Kept so openChapter lands on this page when the text arrives.
            mPendingPage = pos;
            return;
        }
        mCurPage = getCurPage(pos);
        pageChangeCallback();
        mPageView.drawCurPage(false);
    }

    public boolean skipPreChapter() {
        if (!canTurnPage() || mCurChapterPos == 0) {
            return false;
        }
        skipToChapter(mCurChapterPos - 1);
        return true;
    }

    public boolean skipNextChapter() {
        if (!canTurnPage() || mCurChapterPos >= mChapterList.size() - 1) {
            return false;
        }
        skipToChapter(mCurChapterPos + 1);
        return true;
    }

    /*** 用当前的翻页动画翻到上一页，返回是否翻了页*/
    public boolean skipToPrePage() {
        return mPageView.autoPrevPage();
    }

    /*** 用当前的翻页动画翻到下一页，返回是否翻了页*/
    public boolean skipToNextPage() {
        return mPageView.autoNextPage();
    }

    public void updateBattery(int level) {
        mBatteryLevel = level;
        mPageView.drawCurPage(true);
    }

    public void updateTime() {
        mTime = StringUtils.dateConvert(System.currentTimeMillis(), Constant.FORMAT_TIME);
        mPageView.drawCurPage(true);
    }

    /*** 字号，单位 sp*/
    public void setTextSize(int textSize) {
        mTextSize = textSize;
        // Saves the size, then rebuilds the paints and re-pages the chapter, keeping the page
        // index but not the exact text shown.
        ReadSettingManager.getInstance().setTextSize(textSize);
        applyTextSize();
        reloadCurChapter();
    }

    /*** 行距下标 0..3：字号的 0.2、0.5、1、1.5 倍*/
    public void setHangSize(int index) {
        // Must be 0..3, since applyTextSize uses it to index HANG_SIZES.
        mHangIndex = index;
        applyTextSize();
        reloadCurChapter();
    }

    public void setPageMode(PageMode pageMode) {
        mPageMode = pageMode;
        ReadSettingManager.getInstance().setPageMode(pageMode);
        // Only PageView is updated and redrawn; the pages keep their layout.
        mPageView.setPageMode(pageMode);
        mPageView.drawCurPage(false);
    }

    public void setPageStyle(PageStyle pageStyle) {
        mPageStyle = pageStyle;
        ReadSettingManager.getInstance().setPageStyle(pageStyle);
        applyColors(pageStyle);
        mPageView.drawCurPage(false);
    }

    public void setNightMode(boolean nightMode) {
        ReadSettingManager.getInstance().setNightMode(nightMode);
        // mPageStyle is left as is, so turning night mode off brings the day style back.
        applyColors(nightMode ? PageStyle.NIGHT : mPageStyle);
        mPageView.drawCurPage(false);
    }

    /*** 保存阅读记录（当前章、当前页）*/
    public void saveRecord() {
        if (mChapterList.isEmpty()) {
            return;
        }
        BookRecordBean record = new BookRecordBean();
        record.setBookId(mCollBook.get_id());
        record.setChapter(mCurChapterPos);
        // While text is pending the pending page is saved, so a deferred jump survives; after a
        // backward chapter turn this can be Integer.MAX_VALUE, which reopens on the last page.
        record.setPagePos(mStatus == STATUS_FINISH ? mCurPage.position : mPendingPage);
        BookRepository.getInstance().saveBookRecord(record);
    }

    /**
     * 给当前页加书签（存在 SettingManager 中，以书 id 为键），这一页已有书签时返回 false
     */
    public boolean saveBookMark() {
        if (mStatus != STATUS_FINISH) {
            return false;
        }
        BookMark mark = new BookMark();
        mark.bookId = mCollBook.get_id();
        mark.chapter = mCurChapterPos;
        mark.page = mCurPage.position;
        mark.title = mChapterList.get(mCurChapterPos).getTitle();
        // The description is the first body line after the title lines, with whitespace and U+3000
        // spaces removed; a page with only title lines uses the chapter title.
        mark.desc = mCurPage.lines.size() > mCurPage.titleLines
                ? mCurPage.lines.get(mCurPage.titleLines).replaceAll("[\\s\u3000]", "") : mark.title;
        mark.time = TimeFormate.curTime2();
        return SettingManager.getInstance().addBookMark(mCollBook.get_id(), mark);
    }

    public void closeBook() {
        // No page can open or turn after this; nothing is redrawn here.
        isClose = true;
        isChapterListPrepare = false;
        mChapterList = new ArrayList<>();
        mPrePageList = null;
        mCurPageList = null;
        mNextPageList = null;
        mCancel = null;
    }

    /* ---------------- 由 PageView 调用 ---------------- */

    void prepareDisplay(int width, int height) {
        mDisplayWidth = width;
        mDisplayHeight = height;
        // Example: width 1080 px with a 45 px margin leaves 990 px for text.
        mVisibleWidth = width - mMarginWidth * 2;
        mVisibleHeight = height - mMarginHeight * 2;
        // A chapter already open is re-paged to the new size; otherwise this may be the last
        // condition openChapter was waiting for.
        if (isChapterOpen) {
            reloadCurChapter();
        } else if (isChapterListPrepare) {
            openChapter();
        } else {
            mPageView.drawCurPage(false);
        }
    }

    /*** 翻到上一页（可能进入上一章），新的当前页画到 PageView 的下一张位图*/
    boolean prev() {
        if (!canTurnPage()) {
            return false;
        }
        // Within the chapter only the page moves; the snapshot lets pageCancel undo it.
        if (mStatus == STATUS_FINISH && mCurPage.position > 0) {
            mCancel = new Snapshot();
            mCurPage = mCurPageList.get(mCurPage.position - 1);
        } else {
            if (mCurChapterPos == 0) {
                return false;
            }
            mCancel = new Snapshot();
            // Crossing into the previous chapter: the current pages become the next-chapter list,
            // and held previous pages are reused instead of read from disk.
            mNextPageList = mCurPageList;
            mCurChapterPos--;
            setCurPageList(mPrePageList != null ? mPrePageList : loadPageList(mCurChapterPos));
            mPrePageList = null;
            // A paged previous chapter opens on its last page, e.g. index 11 of 12.
            mCurPage = mStatus == STATUS_FINISH ? mCurPageList.get(mCurPageList.size() - 1) : emptyPage();
            // If the text is still pending, openChapter clamps this to the last page once it
            // arrives.
            mPendingPage = Integer.MAX_VALUE;
            requestText(mCurChapterPos, mCurChapterPos);
        }
        // The new page is drawn before the gesture ends; pageDone or pageCancel decides whether it
        // stays.
        mPageView.drawNextPage();
        return true;
    }

    /*** 翻到下一页（可能进入下一章），新的当前页画到 PageView 的下一张位图*/
    boolean next() {
        if (!canTurnPage()) {
            return false;
        }
        // At the last page, or when the chapter is loading or empty, the turn moves into the next
        // chapter.
        if (mStatus == STATUS_FINISH && mCurPage.position < mCurPageList.size() - 1) {
            mCancel = new Snapshot();
            mCurPage = mCurPageList.get(mCurPage.position + 1);
        } else {
            if (mCurChapterPos >= mChapterList.size() - 1) {
                return false;
            }
            mCancel = new Snapshot();
            mPrePageList = mCurPageList;
            mCurChapterPos++;
            // The current pages become the previous-chapter list; held next pages are reused.
            setCurPageList(mNextPageList != null ? mNextPageList : loadPageList(mCurChapterPos));
            mNextPageList = null;
            mCurPage = mStatus == STATUS_FINISH ? mCurPageList.get(0) : emptyPage();
            mPendingPage = 0;
            // Requests the new chapter and prefetches the one after it.
            requestText(mCurChapterPos, mCurChapterPos + 1);
        }
        mPageView.drawNextPage();
        return true;
    }

    /*** 翻页被取消，回到翻页前*/
    void pageCancel() {
        if (mCancel != null) {
            // Puts back the chapter, status, page lists and page as they were before the turn,
            // even across a chapter change.
            mCancel.restore();
            mCancel = null;
        }
    }

    /*** 翻页完成*/
    void pageDone() {
        // Chapter callbacks fire only when the turn crossed a chapter; page callbacks fire for
        // every completed turn.
        if (mCancel != null && mCancel.chapterPos != mCurChapterPos) {
            chapterChangeCallback();
        }
        mCancel = null;
        pageChangeCallback();
    }

    /*** 把当前页（背景、章节名、页码、电量、时间和正文）画到 bitmap 上*/
    void drawPage(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(mBgColor);
        float tipSize = mTipPaint.getTextSize();
        // Tip baselines sit mid-margin at top and bottom, lowered by a third of the tip size to
        // centre the glyphs.
        float topY = mMarginHeight / 2f + tipSize / 3;
        float bottomY = mDisplayHeight - mMarginHeight / 2f + tipSize / 3;
        if (!mChapterList.isEmpty()) {
            CharSequence title = TextUtils.ellipsize(mChapterList.get(mCurChapterPos).getTitle(),
                    mTipPaint, mVisibleWidth, TextUtils.TruncateAt.END);
            canvas.drawText(title, 0, title.length(), mMarginWidth, topY, mTipPaint);
        }
        if (mStatus == STATUS_FINISH) {
            canvas.drawText((mCurPage.position + 1) + "/" + mCurPageList.size(), mMarginWidth, bottomY, mTipPaint);
        }
        // 电池
        int dp1 = ScreenUtils.dpToPx(1);
        float right = mDisplayWidth - mMarginWidth;
        // The outline is 20dp by 10dp and ends 2dp before the right margin, where a 2dp by 4dp cap
        // is drawn.
        float bodyLeft = right - 2 * dp1 - 20 * dp1;
        float bodyTop = bottomY - tipSize / 3 - 5 * dp1;
        mBatteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(right - 2 * dp1, bodyTop + 3 * dp1, right, bodyTop + 7 * dp1, mBatteryPaint);
        // Fill is inset 2dp and is 16dp wide at full charge; at level 50 it is 8dp.
        canvas.drawRect(bodyLeft + 2 * dp1, bodyTop + 2 * dp1,
                bodyLeft + 2 * dp1 + 16 * dp1 * mBatteryLevel / 100f, bodyTop + 8 * dp1, mBatteryPaint);
        mBatteryPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(bodyLeft, bodyTop, right - 2 * dp1, bodyTop + 10 * dp1, mBatteryPaint);
        // 时间
        canvas.drawText(mTime, bodyLeft - 6 * dp1 - mTipPaint.measureText(mTime), bottomY, mTipPaint);
        // 正文
        if (mStatus == STATUS_FINISH) {
            mLayout.draw(canvas, mCurPage, mMarginWidth, mMarginHeight, mVisibleWidth);
        } else {
            // Loading shows the loading tip; otherwise an empty chapter list or an empty chapter
            // text gets its own tip.
            String tip = mStatus == STATUS_LOADING ? "正在拼命加载中..." : mChapterList.isEmpty() ? "目录为空" : "本章内容为空";
            // Centred horizontally, with its baseline at half the display height.
            float x = (mDisplayWidth - mTextPaint.measureText(tip)) / 2;
            canvas.drawText(tip, x, mDisplayHeight / 2f, mTextPaint);
        }
    }

    /* ---------------- 内部 ---------------- */

    private boolean canTurnPage() {
        // A chapter still loading can be left; only a missing or empty list blocks turns.
        return isChapterListPrepare && !mChapterList.isEmpty();
    }

    /*** 按字号和行距设置画笔与间距*/
    private void applyTextSize() {
        int textPx = ScreenUtils.spToPx(mTextSize);
        // Example: if spToPx gives 54 px and the index is 1, the interval is 27 px; titles are 4
        // sp larger than the body.
        int interval = (int) (textPx * HANG_SIZES[mHangIndex]);
        mTextPaint.setTextSize(textPx);
        mTitlePaint.setTextSize(textPx + ScreenUtils.spToPx(4));
        mLayout.setSpacing(interval, interval, interval, textPx);
    }

    private void applyColors(PageStyle style) {
        // One colour serves body, title, tips and battery; the background colour also goes to
        // PageView.
        int textColor = ContextCompat.getColor(mContext, style.getFontColor());
        mBgColor = ContextCompat.getColor(mContext, style.getBgColor());
        mTextPaint.setColor(textColor);
        mTitlePaint.setColor(textColor);
        mTipPaint.setColor(textColor);
        mBatteryPaint.setColor(textColor);
        mPageView.setBgColor(mBgColor);
    }

    /*** 排版改变后重新分页，停在同一页码上*/
    private void reloadCurChapter() {
        mPrePageList = null;
        mNextPageList = null;
        // With no current page list (loading or never opened) it only redraws; otherwise it
        // re-pages and reopens the same index, clamped to the new count.
        if (mCurPageList != null && !mChapterList.isEmpty()) {
            int pos = mCurPage.position;
            setCurPageList(loadPageList(mCurChapterPos));
            mCurPage = mStatus == STATUS_FINISH ? getCurPage(pos) : emptyPage();
            chapterChangeCallback();
            pageChangeCallback();
        }
        mPageView.drawCurPage(false);
    }

    /*** 章节正文分页，没有缓存时返回 null，正文为空时返回空列表*/
    private List<TxtPage> loadPageList(int pos) {
        TxtChapter chapter = mChapterList.get(pos);
        // Text is found by chapter title, so the title must match the one passed to
        // saveChapterInfo.
        String text = BookRepository.getInstance().getChapterInfo(mCollBook.get_id(), chapter.getTitle());
        if (text == null) {
            return null;
        }
        // Whitespace-only text counts as empty and leads to STATUS_ERROR.
        if (text.trim().isEmpty()) {
            return new ArrayList<>();
        }
        return mLayout.layout(chapter.getTitle(), text, mVisibleWidth, mVisibleHeight);
    }

    private void setCurPageList(List<TxtPage> pages) {
        mCurPageList = pages;
        // Null gives loading, an empty list gives error, and any pages give finish.
        mStatus = pages == null ? STATUS_LOADING : pages.isEmpty() ? STATUS_ERROR : STATUS_FINISH;
    }

    private TxtPage getCurPage(int pos) {
        // Callers use this only in STATUS_FINISH, so the list is never empty here.
        return mCurPageList.get(Math.max(0, Math.min(pos, mCurPageList.size() - 1)));
    }

    /*** 请求 [from, to] 中还没有缓存的章节正文*/
    private void requestText(int from, int to) {
        List<TxtChapter> chapters = new ArrayList<>();
        // Bounded by the list size, so asking for one past the last chapter does nothing extra.
        for (int i = from; i <= to && i < mChapterList.size(); i++) {
            TxtChapter chapter = mChapterList.get(i);
            if (!BookManager.isChapterCached(mCollBook.get_id(), chapter.getTitle())) {
                chapters.add(chapter);
            }
        }
        // The listener is called only when at least one chapter is missing.
        if (!chapters.isEmpty() && mListener != null) {
            mListener.requestChapters(chapters);
        }
    }

    private void chapterChangeCallback() {
        if (mListener != null) {
            mListener.onChapterChange(mCurChapterPos);
            // Count is 0 while the current chapter has no page list.
            mListener.onPageCountChange(mCurPageList == null ? 0 : mCurPageList.size());
        }
    }

    private void pageChangeCallback() {
        if (mListener != null) {
            mListener.onPageChange(mCurPage.position);
            // Null unless the page is laid out.
            mListener.onCurPageText(mStatus == STATUS_FINISH ? TxtLayout.getText(mCurPage) : null);
        }
    }

    private static TxtPage emptyPage() {
        TxtPage page = new TxtPage();
        // Used as the current page while nothing is laid out; its line list is empty rather than
        // null.
        page.lines = new ArrayList<>();
        return page;
    }

    /*** 翻页前的状态*/
    private class Snapshot {
        /**
         * Field initialisers copy the loader's fields when the snapshot is made; lists are kept by
         * reference, which holds because turns replace lists rather than editing them.
         */
        final int chapterPos = mCurChapterPos;
        final int status = mStatus;
        final int pendingPage = mPendingPage;
        final List<TxtPage> pre = mPrePageList;
        final List<TxtPage> cur = mCurPageList;
        final List<TxtPage> next = mNextPageList;
        final TxtPage page = mCurPage;

        void restore() {
            mCurChapterPos = chapterPos;
            mStatus = status;
            mPendingPage = pendingPage;
            mPrePageList = pre;
            mCurPageList = cur;
            mNextPageList = next;
            mCurPage = page;
        }
    }

    /**
     * Every call site checks for a null listener, so setting one is optional.
     */
    public interface OnPageChangeListener {
        /*** 当前章改变（从 0 开始）*/
        void onChapterChange(int pos);

        /*** 这些章节的正文需要请求*/
        void requestChapters(List<TxtChapter> requestChapters);

        /*** 目录已建好，可以在这里改标题*/
        void onCategoryFinish(List<TxtChapter> chapters);

        /**
         * Pages in the current chapter, 0 while its text is not laid out.
         */
        void onPageCountChange(int count);

        /**
         * Index of the current page, from 0.
         */
        void onPageChange(int pos);

        /*** 屏幕上这一页的文字，正文未就绪时为 null*/
        void onCurPageText(String curText);

        /*** 打开章节时是否显示加载动画*/
        void onShowAnim(boolean show);
    }
}
