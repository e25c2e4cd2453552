// Stand-in for Banner 1.4.x's listener.OnBannerListener, written from this app's calls; the real
// library is not served here.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position indexes the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
