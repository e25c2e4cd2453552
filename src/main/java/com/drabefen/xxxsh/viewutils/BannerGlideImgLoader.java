/*
 * Loads banner images with Glide: each banner item is cast to a RotationBean, and its rotation
 * path is loaded into the given ImageView.
 */
package com.drabefen.xxxsh.viewutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;
import com.drabefen.xxxsh.bean.GetChannelMasterBean;

public class BannerGlideImgLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any banner item that is not a RotationBean fails this cast with a ClassCastException.
        GetChannelMasterBean.DataBean.RotationBean carouse = (GetChannelMasterBean.DataBean.RotationBean) path;
        Glide.with(context).load(carouse.getRotationPath()).into(imageView);
    }
}
