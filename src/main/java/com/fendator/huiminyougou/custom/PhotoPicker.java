/*
 * Opens the Matisse gallery picker for JPEG and PNG images with a selection limit clamped to
 * between one and nine. The picker uses MyPicassoEngine for thumbnails and full images.
 */
package com.fendator.huiminyougou.custom;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.HashSet;
import java.util.Set;

public final class PhotoPicker {
    /**
     * The hosting activity's onActivityResult should match this code to take the picked images.
     */
    public static final int REQUEST_CODE_PHOTO_PICKER = 0x122;

    private PhotoPicker() {
    }

    /**
     * @param activity  the host container
     * @param maxCount  max count of pictures which you can choose.
     */
    public static void start(@NonNull Activity activity, int maxCount) {
        //选择的类型
        Set<MimeType> mListMimeTypes = new HashSet<>();
        mListMimeTypes.add(MimeType.JPEG);
        mListMimeTypes.add(MimeType.PNG);
        //最大数值限制
        if (maxCount < 1) {
            // Out-of-range limits are clamped: 0 or -3 become 1, and 12 becomes 9.
            maxCount = 1;
        } else if (maxCount > 9) {
            maxCount = 9;
        }
        // This launches the picker from the given activity. The result comes back to that activity
        // under REQUEST_CODE_PHOTO_PICKER.
        Matisse
                .from(activity)//上下文
                .choose(mListMimeTypes)//媒体的类型
                .countable(true)//用布尔变量表示是否支持文件计数
                .maxSelectable(maxCount)//最大选择图片数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕展示的方向
                .thumbnailScale(0.85f)//缩略图的尺寸
                .imageEngine(new MyPicassoEngine())
                .forResult(REQUEST_CODE_PHOTO_PICKER);
    }
}
