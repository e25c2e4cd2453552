/*
 * Draws a page curl. The corner at (mWidth, mCornerY) is moved to a point taken from the touch,
 * and the page is split along the perpendicular bisector of the corner and that point. Three
 * clipped layers are painted: the flat rest of the top page, the uncovered page beneath, and the
 * mirrored back of the lifted part. onDown or prepareTap choose the corner and whether the fold
 * stays vertical before drawing starts. startAnim then sends the touch x to its final value for a
 * completed or cancelled turn.
 */
package com.drabefen.xxxsh.view.readbook.animation;

import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

/**
 * 仿真：翻起的页角跟着手指走，折线是页角与手指连线的垂直平分线；
 * 折起的部分显示为页的背面（镜像、变淡），下面露出另一页，折线两侧画阴影。
 * 下一页时翻起的是当前页；上一页时翻起的是上一页（从左边翻回来）。
 */
public class SimulationAnimation extends HorizonAnimation {

    private static final int SHADOW = 30;

    private final Paint mBackPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mShadowPaint = new Paint();
    private final Path mPage = new Path();
    /*** 被翻起的页角：(mWidth, mCornerY)，mCornerY 为 0 或 mHeight*/
    private float mCornerY;
    /*** 从中间一段开始拖时折线保持竖直*/
    private boolean isFlat;

    public SimulationAnimation(int width, int height, View view, OnPageChangeListener listener) {
        super(width, height, view, listener);
        // Each colour channel is halved and 120 is added, with alpha kept. Black becomes 120 and
        // white about 247, which gives the washed-out back side.
        ColorMatrix cm = new ColorMatrix(new float[]{
                0.5f, 0, 0, 0, 120,
                0, 0.5f, 0, 0, 120,
                0, 0, 0.5f, 0, 120,
                0, 0, 0, 1, 0});
        mBackPaint.setColorFilter(new ColorMatrixColorFilter(cm));
        mPage.addRect(0, 0, width, height, Path.Direction.CW);
        mCornerY = height;
    }

    @Override
    protected void onDown() {
        // Example with height 900: a press at y 400 lifts the top corner (0) and, being between
        // 300 and 600, keeps the fold vertical.
        mCornerY = mStartY < mHeight / 2f ? 0 : mHeight;
        isFlat = mStartY > mHeight / 3f && mStartY < mHeight * 2 / 3f;
    }

    @Override
    protected void prepareTap() {
        mCornerY = mHeight;
        isFlat = true;
        mStartX = mTouchX = mDirection == DIR_NEXT ? mWidth : 0;
    }

    @Override
    protected void startAnim() {
        float toX;
        if (mDirection == DIR_NEXT) {
            // For the next page, the curled page leaves to -mWidth or returns to mWidth. For the
            // previous page, drawMove maps x to 2x - mWidth, so toX 0 puts the corner at -mWidth
            // (hidden) and mWidth brings it fully back.
            toX = isCancel ? mWidth : -mWidth;
        } else {
            toX = isCancel ? 0 : mWidth;
        }
        startScroll(toX, mCornerY, toX - mTouchX);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        // 翻起的页和下面的页
        boolean next = mDirection == DIR_NEXT;
        android.graphics.Bitmap top = next ? mCurBitmap : mNextBitmap;
        android.graphics.Bitmap under = next ? mNextBitmap : mCurBitmap;
        // 页角移动到的点
        float tx = next ? mTouchX : 2 * mTouchX - mWidth;
        float ty = next && !isFlat ? mTouchY : mCornerY;
        float dx = mWidth - tx;
        float dy = mCornerY - ty;
        float len = (float) Math.hypot(dx, dy);
        // The corner has not moved, so there is no fold to draw.
        if (len < 1) {
            canvas.drawBitmap(top, 0, 0, null);
            return;
        }
        // 折线过中点 M，法向量 n 指向页角
        float mx = (mWidth + tx) / 2, my = (mCornerY + ty) / 2;
        float nx = dx / len, ny = dy / len;
        // Large enough that the quad built from it covers the whole page on the corner side of the
        // fold line.
        float big = 3 * (mWidth + mHeight);
        Path cornerSide = new Path();
        cornerSide.moveTo(mx - ny * big, my + nx * big);
        cornerSide.lineTo(mx + ny * big, my - nx * big);
        cornerSide.lineTo(mx + ny * big + nx * big, my - nx * big + ny * big);
        cornerSide.lineTo(mx - ny * big + nx * big, my + nx * big + ny * big);
        cornerSide.close();
        Path folded = new Path();
        folded.op(mPage, cornerSide, Path.Op.INTERSECT);
        Path rest = new Path();
        rest.op(mPage, cornerSide, Path.Op.DIFFERENCE);
        // 关于折线的镜像
        Matrix mirror = new Matrix();
        // Reflection across the line through M with unit normal n is the identity minus 2 n nᵀ.
        // Because nx*nx + ny*ny is 1, this gives a and -a on the diagonal. The last column keeps M
        // fixed.
        float a = ny * ny - nx * nx, b = -2 * nx * ny;
        mirror.setValues(new float[]{a, b, mx - a * mx - b * my, b, -a, my - b * mx + a * my, 0, 0, 1});
        Path flap = new Path();
        folded.transform(mirror, flap);
        // Clipped to the page, since the mirrored piece can reach past its edges.
        flap.op(mPage, Path.Op.INTERSECT);

        canvas.save();
        canvas.clipPath(rest);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.restore();

        canvas.save();
        canvas.clipPath(folded);
        canvas.drawBitmap(under, 0, 0, null);
        // The gradient fades from the fold line toward the corner over SHADOW pixels. CLAMP leaves
        // the far part transparent, and the clip keeps the shadow inside the uncovered area.
        drawShadow(canvas, mx, my, mx + nx * SHADOW, my + ny * SHADOW, 0x66000000);
        canvas.restore();

        // Drawn last so the flap covers the flat part it folds over.
        canvas.save();
        canvas.clipPath(flap);
        canvas.save();
        canvas.concat(mirror);
        canvas.drawBitmap(top, 0, 0, mBackPaint);
        canvas.restore();
        drawShadow(canvas, mx, my, mx - nx * SHADOW, my - ny * SHADOW, 0x44000000);
        canvas.restore();
    }

    private void drawShadow(Canvas canvas, float x0, float y0, float x1, float y1, int color) {
        // Fills the whole current clip, so the gradient alone limits the shadow to a band along
        // the line.
        mShadowPaint.setShader(new LinearGradient(x0, y0, x1, y1, color, 0, Shader.TileMode.CLAMP));
        canvas.drawPaint(mShadowPaint);
    }
}
