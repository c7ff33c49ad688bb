/*
 * Glide target that ties bitmap loads to an ImageView; all three callbacks are empty, so
 * subclasses override only what they need before passing it to GlideUtil.loadImageWithCallBack.
 */
package com.app.base.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Function: Glide bitmap target 基类
 *
 */
public class CustomBitmapTarget extends CustomViewTarget<ImageView, Bitmap> {


    public CustomBitmapTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }

    /**
     * The base body does nothing with the decoded bitmap, so the view stays unchanged unless a
     * subclass sets it.
     */
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

    }
}
