/*
 * Static helpers that load an image from a URL or a Uri into an ImageView. Most go through Glide,
 * with optional center or circle cropping, and one circle loader goes through Picasso. Overloads
 * that take a View tie the Glide request to that view's lifecycle, while those that take a Context
 * tie it to the context.
 */
package com.fendator.huiminyougou.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class ImageUtils {

    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void load(ImageView view, Uri uri) {
        Glide.with(view).load(uri).apply(RequestOptions.centerCropTransform()).into(view);
    }

    public static void load(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadCircle(ImageView view, String url) {
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void loadCircle(Context context, ImageView view, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void loadGoodsPic(ImageView view, String url) {
        Glide.with(view).load(url).apply(RequestOptions.centerCropTransform()).into(view);
    }

    public static void loadNotCenter(ImageView view, Uri uri) {
        Glide.with(view).load(uri).into(view);
    }

    /**
     * A null or empty URL returns before any request is made, which leaves the view's current
     * image in place.
     */
    public static void loadCircleByPicasso(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.get().load(url).transform(new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                // The output side is the shorter source side. Because the shader is not offset, a
                // 200x100 source yields a 100x100 circle filled from the source's left 100x100
                // area.
                int size = Math.min(source.getWidth(), source.getHeight());
                Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
                // Picasso requires the input to be recycled when a different bitmap is returned.
                source.recycle();
                return output;
            }

            @Override
            public String key() {
                // Picasso adds this key to its cache key, so the circled result is cached apart
                // from the plain image.
                return "circle";
            }
        }).into(view);
    }
}
