/*
 * Uploads a list of image Uris in one multipart request and hands the returned image URLs to the
 * caller as a single comma-joined string. Each Uri is resolved to a file path and wrapped as a
 * "files" form part. The parts are posted through the Retrofit UserRequestService on the io
 * scheduler, with results delivered on the main thread. The subscription goes into the caller's
 * CompositeDisposable, so clearing that container cancels the request. Success calls the
 * ImageUploadCallBack, and errors show a toast instead.
 */
package com.fendator.huiminyougou.utils.huiminImg;

import android.net.Uri;
import android.widget.Toast;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.uploadImage;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.utils.MyImageUtils;
import com.fendator.huiminyougou.utils.UIUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUpload {
    public static void updateIcon(List<Uri> paths, CompositeDisposable mCompositeDisposable,ImageUploadCallBack listener) {

        List<File> files = new ArrayList<>();
        // With a null or empty list nothing is sent and the listener is never called.
        if (paths != null && paths.size() > 0) {
            for (Uri path : paths) {
                String realPath = MyImageUtils.getRealFilePath(UIUtils.getContext(), path);
                File file = new File(realPath);
                files.add(file);
            }
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (File file : files) {
                // Every file is sent with the generic multipart/form-data type rather than an
                // image type.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // All parts share the field name "files", and each part's file name comes from the
                // resolved path.
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                parts.add(part);
            }


            UserRequestService mService = RetrofitManager.getInstance().create(UserRequestService.class);
            mService.uploadImage("http://www.shop.example/OMRON/OSS/pic/upload",
                    parts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<uploadImage>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(uploadImage uploadImg) {
                            // Only a message equal to "ok", ignoring case, counts as success; any
                            // other reply calls neither the listener nor the error path.
                            if (uploadImg != null && uploadImg.getMsg().equalsIgnoreCase("ok")) {
                                String imageUrl = new String();
                                //返回的字符串
                                List<String> imageUrls= uploadImg.getData().getResult();
                                // The URLs are joined with commas and no trailing separator, so
                                // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg" and an empty list gives
                                // "".
                                for(int i=0;i<imageUrls.size();i++){
                                    if(i>0)
                                        imageUrl+=",";
                                    imageUrl+=imageUrls.get(i);
                                }
                                listener.result(imageUrl);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the listener is not called; the user sees only the error
                            // message.
                            Toast.makeText(UIUtils.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }


                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }
}
