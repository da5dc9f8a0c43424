/*
 * Loads an image URL into an ImageView through Glide, showing the placeholder while loading and
 * the error drawable on failure; the type argument does not affect the result.
 */
package com.solmelio.gansu.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    /** type：图片样式编号，这里都按原图显示 */
    public static void load(int type, Context context, ImageView view, String url, int placeholder, int error) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(view);
    }
}
