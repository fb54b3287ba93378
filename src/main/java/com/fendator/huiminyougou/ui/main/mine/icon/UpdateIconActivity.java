/*
 * Lets the signed-in user pick a new avatar image and save it through two network calls in a row.
 * A button click checks storage permission and asks for it if it is missing; the photo picker
 * opens only if permission is already held at that moment. A picker result with request code 290
 * passes its first Uri to updateIcon, which resolves a file path and posts the file as a multipart
 * part to an image upload endpoint. The first URL returned is then sent with the user id to
 * profilePicUpload. Both subscriptions add their Disposable to the base activity's
 * mCompositeDisposable.
 */
package com.fendator.huiminyougou.ui.main.mine.icon;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.custom.PhotoPicker;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.uploadImage;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.utils.ImageUtils;
import com.fendator.huiminyougou.utils.MyImageUtils;
import com.fendator.huiminyougou.utils.UIUtils;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class UpdateIconActivity extends BaseUIActivity {

    /**
     * Request code given to EasyPermissions when asking for the storage permissions.
     */
    private static final int EXTERNAL_STORAGE_REQUEST_CODE = 293;
    private String iconUrl;
    /**
     * hasPermissions is checked against the whole array, so both read and write access must be
     * granted before the picker opens.
     */
    private String[] perms = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private UserRequestService requestService;
    @BindView(R.id.iv_mine_icon_update)
    ImageView mIvMineIconUpdate;
    @BindView(R.id.bt_mine_icon_update)
    Button mBtMineIconUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_icon);
        // Created once and shared by both upload steps.
        requestService=createRequestService(UserRequestService.class);
        ButterKnife.bind(this);
        setTitle("更换头像");
        initData();


    }

    private void initData() {

        // If no user is signed in, or the user has no image URL, the layout's default image stays
        // in place.
        UserEntity userEntity = UserService.getCurrentUser();
        if (userEntity != null) {
            String hadIconUrl = userEntity.getImageUrl();
            if (!TextUtils.isEmpty(hadIconUrl)) {
                ImageUtils.loadCircle(mIvMineIconUpdate, hadIconUrl);
            }
        }
    }

    @OnClick({R.id.bt_mine_icon_update})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.bt_mine_icon_update) {
            // The permission request does not block, so a click without permission only triggers
            // the request. The check below still fails, and the user has to tap again after
            // granting access.
            checkPermissionAndRequest();
            if (EasyPermissions.hasPermissions(this, perms)) {
                // 选择照片
                PhotoPicker.start(this, 1);
            }
        }
    }

    private void checkPermissionAndRequest() {
        // When permission is already held, nothing needs to happen here.
        if (EasyPermissions.hasPermissions(this, perms)) {

        } else {
            // 没有读写权限时请求权限
            EasyPermissions.requestPermissions(this, "选择相册需要您允许读写权限", EXTERNAL_STORAGE_REQUEST_CODE, perms);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other request code is ignored.
        if (requestCode == 290 && resultCode == RESULT_OK) {
            //  图片选择结果回调
            List<Uri> uris = Matisse.obtainResult(data);
            updateIcon(uris);
        }
    }

    private void updateIcon(List<Uri> uris) {
        // A null or empty list does nothing. Only the first Uri is used, so any extra selections
        // are dropped.
        if (uris != null && uris.size() > 0) {
            final Uri uri = uris.get(0);
            // 通过图片的 Uri 获取文件路径
            String filePath = MyImageUtils.getRealFilePath(UIUtils.getContext(), uri);
            UserEntity userEntity = UserService.getCurrentUser();
            // The login check happens after the path is resolved, so a signed-out user gets a
            // toast and no upload starts.
            if (userEntity == null) {
                showToast("用户尚未登录，请登录");
                return;
            }
            String userId = userEntity.getUserId();
            final File file = new File(filePath);


            List<MultipartBody.Part> fileList = new ArrayList<>();
            // The file becomes the request body and is sent under the form part name "files",
            // together with its own file name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            fileList.add(MultipartBody.Part.createFormData("files",file.getName(),requestFile));

            requestService.uploadImage("http://www.shop.example/app/OSS/pic/upload",fileList).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<uploadImage>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The progress indicator shown here is closed in onError or
                            // onComplete.
                            showProgress();
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(uploadImage basePojo) {
                            String picUrl = "";

                            // The empty initial value is always overwritten by the first URL in
                            // the result list.
                            picUrl = basePojo.getData().getResult().get(0);
                            // The second step starts from inside the first step's onNext and shows
                            // no progress indicator of its own.
                            updateIcon(uri,picUrl, userEntity);
                        }

                        @Override
                        public void onError(Throwable e) {
                            closeProgress();
                            showToast(e.getMessage());
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                            closeProgress();
                        }
                    });

        }
    }

    private void updateIcon(final Uri uri, String url, UserEntity userEntity) {
        requestService.profilePicUpload(userEntity.getUserId(),url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasePojo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BasePojo basePojo) {
                        // Only a message of "ok", in any letter case, counts as success. Any other
                        // message is silently ignored.
                        if (basePojo.getMsg().equalsIgnoreCase("ok")){
                            // The preview shows the local Uri, while the remote URL is saved, so
                            // initData loads the remote URL the next time this screen opens.
                            ImageUtils.load(mIvMineIconUpdate, uri);
                            userEntity.setImageUrl(url);
                            UserService.saveUserEntity(userEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
