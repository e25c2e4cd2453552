/*
 * Holds one mutable boolean, langdu, set by the constructor and afterwards read or changed through
 * its accessors.
 */
package com.drabefen.xxxsh.view.readbook.bean;

public class LangDuBean {
    private boolean langdu;

    public LangDuBean(boolean langdu) {
        this.langdu = langdu;
    }

    public boolean isLangdu() {
        return langdu;
    }

    public void setLangdu(boolean langdu) {
        this.langdu = langdu;
    }
}
