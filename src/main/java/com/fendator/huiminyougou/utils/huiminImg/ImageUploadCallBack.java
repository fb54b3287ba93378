/*
 * Callback that receives the comma-joined uploaded image URLs from ImageUpload.
 */
package com.fendator.huiminyougou.utils.huiminImg;

public interface ImageUploadCallBack {

    public void result(String value);

}
