// Stand-in for Banner 1.4.x's loader.ImageLoader, written from this app's calls; the real library is
// not served here.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner item (whatever was passed to Banner.setImages) into an ImageView. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
