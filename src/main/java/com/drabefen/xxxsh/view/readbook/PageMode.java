package com.drabefen.xxxsh.view.readbook;

/**
 * 模拟
 * 覆盖
 * 滑动
 * 无
 * 滚
 */
public enum PageMode {
    /**
     * Order matters to anything that uses ordinal(), so new modes belong at the end.
     */
    SIMULATION, COVER, SLIDE, NONE, SCROLL
}
