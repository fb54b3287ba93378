// Small replacement for Matisse's Picasso image engine: the loading calls that an engine answers.
// The platform's picker (see Matisse) draws its own thumbnails, so no engine is called here.
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public abstract class PicassoEngine {
    public abstract void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    public abstract void loadAnimatedGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    public abstract void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    public abstract void loadAnimatedGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
