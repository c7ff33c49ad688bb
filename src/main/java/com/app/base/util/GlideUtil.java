/*
 * Static helpers that start Glide bitmap loads with a one-minute timeout, either straight into an
 * ImageView or into a CustomBitmapTarget. Each entry first checks the view and its context through
 * isDestroyed and returns silently when the backing Activity is finishing or destroyed, so no load
 * starts for a closing screen.
 */
package com.app.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

/**
 * Function: glide util
 *
 */
public class GlideUtil {
    /**
     * Milliseconds for RequestOptions.timeout: 60 * 1000 = 60000, one minute.
     */
    private static final int DEFAULT_TIME_OUT = 60 * 1000;

    /**
     * 加载图片
     * @param imgUrl
     * @param view
     */
    public static void loadImage(String imgUrl, ImageView view) {
        loadImageAsBitmap(imgUrl, view, DecodeFormat.PREFER_ARGB_8888);
    }

    public static void loadImageAsBitmap(String url, final ImageView view, DecodeFormat format) {
        if (view == null || isDestroyed(view.getContext())) {
            return;

        }
        Glide.with(view.getContext())
                .asBitmap()
                .apply(new RequestOptions().format(format).timeout(DEFAULT_TIME_OUT))
                .load(url)
                .into(view);
    }

    public static void loadImageWithCallBack(String imgUrl, final ImageView view, final CustomBitmapTarget callBack) {
        // Unlike loadImageAsBitmap, an empty or null URL is also rejected here, so the callback
        // never runs for it.
        if (callBack == null || view == null || isDestroyed(view.getContext()) || TextUtils.isEmpty(imgUrl)) {
            return;
        }

        Glide.with(view.getContext())
                .asBitmap()
                .load(imgUrl)
                .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).timeout(DEFAULT_TIME_OUT))
                .into(callBack);

    }

    //判断context 生命周期
    private static boolean isDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isDestroyed() || activity.isFinishing();
        } else if (context instanceof ContextWrapper) {
            // Recurses through wrappers until it reaches an Activity, which is checked, or a plain
            // Context, which counts as alive.
            return isDestroyed(((ContextWrapper) context).getBaseContext());
        } else {
            return false;
        }
    }

}
