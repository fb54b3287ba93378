/*
 * A single Retrofit multipart call that uploads one image file and returns an OssPic.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.OssPic;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileRequestService {
    //OSS上传图片(注意修改imageView的url)
    @POST("OSS/pic/upload")
    @Multipart
    Observable<OssPic> picUpload(@Part MultipartBody.Part file);
}
