/*
 * Glide target sized by the constructor's width and height. The bitmap is stored in a static
 * field, then shown, and the Favorit button is revealed.
 */
package com.weltezo.ceknopol;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Receives the result image: it is kept in captchaBitmap for Favorit and shown in the done box.
 */
class CaptchaBitmapTarget extends SimpleTarget<Bitmap> {
    final ActivityCaptcha activity;

    CaptchaBitmapTarget(ActivityCaptcha activity, int width, int height) {
        super(width, height);
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        // Static field, so it outlives this activity instance, and a later image replaces it for
        // all of them.
        ActivityCaptcha.captchaBitmap = bitmap;
        activity.done.setImageBitmap(bitmap);
        activity.btFavorit.setVisibility(View.VISIBLE);
    }
}
