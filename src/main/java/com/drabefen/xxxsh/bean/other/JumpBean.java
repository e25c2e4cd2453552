/*
 * Carries one page position, which its only constructor sets.
 */
package com.drabefen.xxxsh.bean.other;

public class JumpBean {

    // 跳转页面位置
    public int position = 0;

    public JumpBean(int position) {
        this.position = position;
    }
}
