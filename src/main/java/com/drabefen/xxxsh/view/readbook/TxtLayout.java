/*
 * Lays out and draws chapter text. layout() builds a paragraph list (the title, if given, first),
 * trims and indents body paragraphs, cuts each into width-limited lines with Paint.breakText, and
 * closes a page when the next line's text height would not fit. draw() replays the same arithmetic
 * (text size, then line interval, plus paragraph spacing after a "\n"-ended line), so drawn pages
 * match the heights layout measured. setSpacing should be called before layout(), otherwise every
 * gap is zero.
 */
package com.drabefen.xxxsh.view.readbook;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一章的正文排成页（TxtPage），并把一页画到 Canvas 上。
 * PageLoader 和旧阅读器（view/read）共用：给出标题/正文的 Paint 和行距、段距，
 * layout() 按可见区域的宽高分页，draw() 按同样的尺寸画出一页。
 * 每段开头缩进两个全角空格，每段（包括标题）的最后一行以 "\n" 结尾。
 */
public class TxtLayout {

    private static final String INDENT = "\u3000\u3000";

    private final Paint mTitlePaint;
    private final Paint mTextPaint;
    /**
     * All four gaps stay 0 until setSpacing is called.
     */
    private int mTitleInterval;
    private int mTitlePara;
    private int mTextInterval;
    private int mTextPara;

    public TxtLayout(Paint titlePaint, Paint textPaint) {
        mTitlePaint = titlePaint;
        mTextPaint = textPaint;
    }

    /**
     * @param textInterval  正文行间距（px）
     * @param textPara      正文段落间距（px）
     * @param titleInterval 标题行间距（px）
     * @param titlePara     标题与正文之间的距离（px）
     */
    public void setSpacing(int textInterval, int textPara, int titleInterval, int titlePara) {
        mTextInterval = textInterval;
        mTextPara = textPara;
        mTitleInterval = titleInterval;
        mTitlePara = titlePara;
    }

    /**
     * 分页：title 可为 null（不画标题），text 按 "\n" 分段，空段落跳过。
     */
    public List<TxtPage> layout(String title, String text, int width, int height) {
        List<TxtPage> pages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        // Counts the title lines on the page being built; it is reset at each page break, so only
        // pages holding title lines have a non-zero count.
        int titleLines = 0;
        float used = 0;
        List<String> paras = new ArrayList<>();
        if (title != null) {
            paras.add(title);
        }
        // text must not be null; split also drops trailing empty strings, and other empty
        // paragraphs are skipped below.
        for (String para : text.split("\n")) {
            paras.add(para);
        }
        for (int i = 0; i < paras.size(); i++) {
            boolean isTitle = i == 0 && title != null;
            // Strips ordinary whitespace and U+3000 at both ends, so existing source indentation
            // is replaced by INDENT rather than doubled; whitespace-only paragraphs are skipped.
            String para = trim(paras.get(i));
            if (para.isEmpty()) {
                continue;
            }
            if (!isTitle) {
                para = INDENT + para;
            }
            Paint paint = isTitle ? mTitlePaint : mTextPaint;
            // The paint's text size is used as the line height; the same value advances y in
            // draw().
            float size = paint.getTextSize();
            while (para.length() > 0) {
                // Checked before each line. With height 100, size 20 and interval 10, lines start
                // at used 0, 30 and 60 (60+20 fits), while at 90 the sum 110 overflows and a new
                // page starts. The non-empty guard keeps a line taller than the page from breaking
                // endlessly.
                if (used + size > height && !lines.isEmpty()) {
                    pages.add(newPage(title, lines, titleLines, pages.size()));
                    lines = new ArrayList<>();
                    titleLines = 0;
                    used = 0;
                }
                // max(1, …) guarantees progress when not even one character fits the width,
                // avoiding an endless loop.
                int count = Math.max(1, paint.breakText(para, true, width, null));
                String line = para.substring(0, count);
                para = para.substring(count);
                // Only a paragraph's last line gets "\n"; draw() uses it to add paragraph spacing
                // and getText() to rebuild paragraph breaks.
                lines.add(para.isEmpty() ? line + "\n" : line);
                if (isTitle) {
                    titleLines++;
                }
                used += size + (isTitle ? mTitleInterval : mTextInterval);
            }
            // For the title this is the gap before the body text.
            used += isTitle ? mTitlePara : mTextPara;
        }
        // Flushes the last partial page; a null title with blank text yields an empty list.
        if (!lines.isEmpty()) {
            pages.add(newPage(title, lines, titleLines, pages.size()));
        }
        return pages;
    }

    /**
     * 在 (left, top) 开始画一页；标题在 width 内居中。
     */
    public void draw(Canvas canvas, TxtPage page, float left, float top, float width) {
        float y = top;
        for (int i = 0; i < page.lines.size(); i++) {
            String line = page.lines.get(i);
            // Relies on layout() putting title lines first on a page.
            boolean isTitle = i < page.titleLines;
            boolean paraEnd = line.endsWith("\n");
            // The trailing "\n" is neither drawn nor measured.
            int end = paraEnd ? line.length() - 1 : line.length();
            Paint paint = isTitle ? mTitlePaint : mTextPaint;
            // Moves y down by the text size so it serves as the line's baseline.
            y += paint.getTextSize();
            // Centres title lines: width 600 and a measured 200 give x = left + 200.
            float x = isTitle ? left + (width - paint.measureText(line, 0, end)) / 2 : left;
            canvas.drawText(line, 0, end, x, y, paint);
            y += isTitle ? mTitleInterval : mTextInterval;
            if (paraEnd) {
                y += isTitle ? mTitlePara : mTextPara;
            }
        }
    }

    /**
     * 一页的全部文字（包括标题行），段落之间以换行分隔
     */
    public static String getText(TxtPage page) {
        // Lines are joined with no separator; wrapped lines rejoin into their paragraph, which
        // keeps its INDENT, and only paragraph ends carry "\n".
        StringBuilder sb = new StringBuilder();
        for (String line : page.lines) {
            sb.append(line);
        }
        return sb.toString();
    }

    private static String trim(String s) {
        return s.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
    }

    /**
     * position is the page's index in the chapter, taken as pages.size() before the page is added.
     */
    private static TxtPage newPage(String title, List<String> lines, int titleLines, int position) {
        TxtPage page = new TxtPage();
        page.title = title;
        page.lines = lines;
        page.titleLines = titleLines;
        page.position = position;
        return page;
    }
}
