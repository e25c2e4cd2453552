// Stand-in for FlycoDialog's OnBtnClickL, written from this app's calls; the real library is not
// served here.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
