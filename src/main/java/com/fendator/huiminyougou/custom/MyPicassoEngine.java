/*
 * A Matisse image engine built on the shared Picasso instance. Thumbnails are center-cropped to a
 * square of the requested size and use the supplied placeholder. Full images are scaled to fit
 * inside the requested bounds at high priority. The GIF variants reuse the same static loaders.
 */
package com.fendator.huiminyougou.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zhihu.matisse.engine.impl.PicassoEngine;

public class MyPicassoEngine extends PicassoEngine {
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Resizing to resize by resize before centerCrop fills the grid cell without distortion
        // and trims any overflow.
        Picasso.get()
                .load(uri)
                .centerCrop()
                .resize(resize, resize)
                .placeholder(placeholder)
                .into(imageView);
    }

    @Override
    public void loadAnimatedGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Animated GIF thumbnails go through the static path, so they show as still images.
        this.loadThumbnail(context, resize, placeholder, imageView, uri);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // centerInside keeps the aspect ratio within resizeX by resizeY, so the whole image stays
        // visible.
        Picasso.get()
                .load(uri)
                .resize(resizeX, resizeY)
                .priority(Picasso.Priority.HIGH)
                .centerInside()
                .into(imageView);
    }

    @Override
    public void loadAnimatedGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        this.loadImage(context, resizeX, resizeY, imageView, uri);
    }
}
