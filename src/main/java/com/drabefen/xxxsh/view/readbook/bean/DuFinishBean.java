/*
 * Holds one utterance id, fixed at construction, with no setter.
 */
package com.drabefen.xxxsh.view.readbook.bean;

/**
 * 一段朗读播放完成，name 为该段的 utteranceId
 */
public class DuFinishBean {
    private String name;

    public DuFinishBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
