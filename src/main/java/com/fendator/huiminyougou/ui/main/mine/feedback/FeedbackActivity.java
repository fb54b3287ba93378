/*
 * Collects feedback text plus up to nine screenshots and sends them for the logged-in user. Picked
 * image URIs live in selectImgUriList, which the grid adapter reads by reference, so every change
 * is followed by setData to redraw. Submitting checks the text and the login first and stores
 * userId. With images, ImageUpload runs and its callback sends the feedback with the upload
 * result; otherwise the feedback is sent at once with an empty image string. A reply whose msg is
 * "ok" closes the screen.
 */
package com.fendator.huiminyougou.ui.main.mine.feedback;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.custom.PhotoPicker;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.comm.PhotoViewActivity;
import com.fendator.huiminyougou.utils.NavigationUtils;
import com.fendator.huiminyougou.utils.huiminImg.ImageUpload;
import com.fendator.huiminyougou.utils.huiminImg.ImageUploadCallBack;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class FeedbackActivity extends BaseUIActivity
{
	@BindView(R.id.et_feedback_content)
	EditText mEtFeedbackContent;
	@BindView(R.id.rv_feedback_screen_shot)
	RecyclerView mRvFeedbackScreenShot;
	@BindView(R.id.btn_feedback_ok)
	Button mBtnFeedbackOk;

	private FeedbackRecyclerViewAdapter mFeedbackRecyclerViewAdapter;
	private UserRequestService requestService;
	/**
	 * Shared with the adapter after the first setData, so adding or removing here changes what the
	 * grid shows once it is notified.
	 */
	private ArrayList<Uri> selectImgUriList = new ArrayList<>();
	private static final int EXTERNAL_STORAGE_REQUEST_CODE = 293;
	private String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * Set in onViewClicked before any request, and read by requestFeedback, including the later
	 * call started from the upload callback.
	 */
	private String userId;
	/**
	 * 图片上传接口回调
	 */
	private ImageUploadCallBack callBack = new ImageUploadCallBack()
	{
		@Override
		public void result(String result)
		{
			// The text is read again when the upload finishes, so edits made during the upload are
			// what gets sent.
			String content = mEtFeedbackContent.getText().toString().trim();
			requestFeedback(content, result);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		ButterKnife.bind(this);
		setTitle("意见反馈");

		requestService = createRequestService(UserRequestService.class);

		mFeedbackRecyclerViewAdapter = new FeedbackRecyclerViewAdapter();
		// Four screenshot tiles per row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
		gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRvFeedbackScreenShot.setLayoutManager(gridLayoutManager);
		mRvFeedbackScreenShot.setAdapter(mFeedbackRecyclerViewAdapter);

		mFeedbackRecyclerViewAdapter.setOnItemClickListener(new FeedbackRecyclerViewAdapter.OnItemClickListener()
		{
			@Override
			public void onClick(View view, int position, boolean isAddPic, boolean isDelete)
			{
				if (isAddPic)
				{
					// The picker is opened only once storage permission is held; otherwise the
					// permission is requested first.
					if (EasyPermissions.hasPermissions(FeedbackActivity.this, perms))
					{
						PhotoPicker.start(FeedbackActivity.this, 9);
					}
					else
					{
						checkPermissionAndRequest();
					}
				}
				else if (isDelete)
				{
					// The adapter position matches the list index because image tiles come first
					// and the add tile is last.
					selectImgUriList.remove(position);
					mFeedbackRecyclerViewAdapter.setData(selectImgUriList);
				}
				else
				{
					Intent intent = new Intent();
					intent.setClass(FeedbackActivity.this, PhotoViewActivity.class);
					// The viewer gets every selected URI and starts at the tapped one.
					intent.putParcelableArrayListExtra("imgUriList", selectImgUriList);
					intent.putExtra("focusPosition", position);
					NavigationUtils.startActivityWithTransition(FeedbackActivity.this, view, getResources().getString(R.string.transition_name_photo_view_item), intent);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 290: request code of the photo picker
		if (requestCode == 290 && resultCode == RESULT_OK)
		{
			// Picked images are appended, so repeated picks accumulate, up to 9 in total.
			List<Uri> obtainResult = Matisse.obtainResult(data);
			for (Uri uri : obtainResult)
			{
				if (selectImgUriList.size() >= 9)
				{
					break;
				}
				selectImgUriList.add(uri);
			}
			mFeedbackRecyclerViewAdapter.setData(selectImgUriList);
		}

	}

	@OnClick(R.id.btn_feedback_ok)
	public void onViewClicked()
	{
		String mContent = mEtFeedbackContent.getText().toString().trim();
		// Blank or whitespace-only text makes the button do nothing, with no message.
		if (!TextUtils.isEmpty(mContent))
		{
			UserEntity currentUser = UserService.getCurrentUser();
			if (currentUser == null)
			{
				showToast("用户尚未登录，请登录");
				return;
			}
			userId = currentUser.getUserId();

			if (selectImgUriList != null && selectImgUriList.size() > 0)
			{
				// The feedback request is not sent here; the upload callback sends it, with the
				// result string as the image value.
				ImageUpload.updateIcon(selectImgUriList, mCompositeDisposable, callBack);
			}
			else
			{
				requestFeedback(mContent, "");
			}
		}
	}

	private void checkPermissionAndRequest()
	{
		if (EasyPermissions.hasPermissions(this, perms))
		{
			// 已经获取到权限
		}
		else
		{
			// Requests both storage permissions under code 293; the picker is not opened from this
			// method.
			EasyPermissions.requestPermissions(this, "选择相册需要您允许读写权限", EXTERNAL_STORAGE_REQUEST_CODE, perms);
		}
	}

	private void requestFeedback(String mContent, String imgUrl)
	{
		requestService.userFeedback(mContent, userId, imgUrl)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BasePojo>()
				{
					@Override
					public void onSubscribe(Disposable d)
					{
						// The subscription goes into mCompositeDisposable, the same container the
						// upload is given.
						mCompositeDisposable.add(d);
						// The progress indicator is shown as the request starts and closed in
						// onNext, onError and onComplete.
						showProgress();
					}

					@Override
					public void onNext(BasePojo collect)
					{
						closeProgress();
						// Any other msg closes the progress but leaves the screen open with no
						// message.
						if (collect.getMsg().equalsIgnoreCase("ok"))
						{
							finish();
						}
					}

					@Override
					public void onError(Throwable e)
					{
						showToast("网络异常，请检查网络设置");
						e.printStackTrace();
						closeProgress();
					}

					@Override
					public void onComplete()
					{
						closeProgress();
					}
				});
	}
}
