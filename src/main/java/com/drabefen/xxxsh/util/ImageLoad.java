/*
 * Loads an image from a URL into an ImageView through Glide, optionally cropped to a circle.
 */
package com.drabefen.xxxsh.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoad {

    /**
     * 用 Glide 加载网络图片；isCircle 为 true 时裁成圆形
     */
    public static void onLoadImage(Context context, ImageView imageView, String url, boolean isCircle) {
        RequestOptions options = new RequestOptions();
        if (isCircle) {
            options = options.circleCrop();
        }
        // Glide.with(context) ties the request to that context's lifecycle, and into() replaces
        // any earlier request on the same ImageView.
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
