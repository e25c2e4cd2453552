/*
 * Bar that fills from the left edge in proportion to percentage. An ObjectAnimator drives it
 * through setPercentage, which stores the value and redraws.
 */
package com.drabefen.xxxsh.viewutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自动翻页倒计时条：按 percentage（0-100）画出剩余长度
 */
public class BarPercentView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percentage;

    public BarPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#F5A623"));
    }

    /**
     * ObjectAnimator 的 "percentage" 属性
     */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bar length is width × percentage / 100; for example, width 300 with percentage 40 draws
        // a bar 120 px long.
        canvas.drawRect(0, 0, getWidth() * percentage / 100f, getHeight(), mPaint);
    }
}
