/*
 * Shows one post, fetched by the id passed in the "postId" extra, together with its replies, and
 * lets a logged-in user add a reply. onCreate reads the id and builds the views and adapters
 * before initData starts the request, because onNext writes into those views and adapters.
 * initData is also the reload path: after a reply is accepted it runs again, and both adapters are
 * filled anew from the fresh response. Request subscriptions are added to mCompositeDisposable
 * from the base activity.
 */
package com.fendator.huiminyougou.ui.main.community.HotPostDetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.PostDetail;
import com.fendator.huiminyougou.service.CommunityService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.community.communityfragment.community_adapter.HotImageAdapter;
import com.fendator.huiminyougou.utils.ImageUtils;
import com.fendator.huiminyougou.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HotPostDetailActivity extends BaseUIActivity implements View.OnClickListener {

    private TextView mTvHotPostDetailTopic;
    private TextView mTvHotPostDetailNum;
    private ImageView mIvHotPostDetailPic;
    private TextView mTvHotPostDetailName;
    private TextView mTvHotPostDetailTime;
    private LinearLayout mLlUserNotice;
    private RecyclerView mRvHotPostDetailImg;
    private TextView mTvHotPostDetailContent;
    private ImageView mIvHotPostDetailDianzan;
    private RecyclerView mRvHotPostDetailComment;
    private EditText mEtHotPostCommentContent;
    private Button mBtHotPostComment;
    private CommunityService requestService;
    private String postId;
    private HotPostCommentAdapter commentAdapter;
    private HotImageAdapter adapter;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before initData sends it to getPostDetails. HotPostFragment supplies it
        // when a post row is tapped.
        postId = getIntent().getStringExtra("postId");
        setContentView(R.layout.activity_hot_post_detail);
        hiddenTitle();
        initView();
        initData();
        initEvent();
    }

    /**
     * Runs after initView, so the anonymous listener on the like image replaces the one initView
     * registered. It only swaps the drawable.
     */
    private void initEvent() {
        //点赞事件
        mIvHotPostDetailDianzan.setOnClickListener(new View.OnClickListener() {
            //TODO 点赞除页面效果还没有请求
            @Override
            public void onClick(View v) {
                mIvHotPostDetailDianzan.setImageResource(R.drawable.dianzanpress);
            }
        });

        // Keeps the send button enabled exactly when the input holds at least one character.
        // Clearing the field after a sent reply therefore disables the button again.
        mEtHotPostCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() >0) {
                    mBtHotPostComment.setEnabled(true);
                }else {
                    mBtHotPostComment.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    private void initData() {
        // The progress indicator is closed in onComplete or onError, not in onNext.
        showProgress();
        // Also kept for onClick, which refuses to send a reply until this has been set.
        requestService = createRequestService(CommunityService.class);
        Observable<PostDetail> observable = requestService.getPostDetails(postId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PostDetail>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(PostDetail value) {
                // The post is read through data, then result, then post. The reply list comes from
                // the same result.
                PostDetail.ResultBean.PostBean post = value.getData().getResult().getPost();
                mTvHotPostDetailName.setText(post.getUsername());
                mTvHotPostDetailContent.setText(post.getContent());
                mTvHotPostDetailTopic.setText(post.getTopic());
                mTvHotPostDetailNum.setText(post.getRepostNumber() + "");
                mTvHotPostDetailTime.setText(post.getCreateTime());
                ImageUtils.loadCircle(mIvHotPostDetailPic, post.getImgUrl());
                // Only url3 is shown as a post image, so the image list holds zero or one entry. A
                // null or empty url3 gives an empty list.
                List<String> list = new ArrayList<>();
                String url3 = post.getUrl3();
                if(!TextUtils.isEmpty(url3)) {
                    list.add(url3);
                }
                adapter.setData(list, HotPostDetailActivity.this);

                // Each load replaces the whole reply list rather than appending to it.
                commentAdapter.setData(value.getData().getResult().getRepostList());


            }

            @Override
            public void onError(Throwable e) {
                // Shows the exception message and closes the progress indicator here, since RxJava
                // never calls onComplete after an error.
                showToast(e.getMessage());
                e.printStackTrace();
                closeProgress();
            }

            @Override
            public void onComplete() {
                closeProgress();
            }
        });
    }

    /**
     * Binds every widget and attaches both adapters while they are still empty. This must run
     * before initData so that the response callbacks find non-null views and adapters.
     */
    private void initView() {

        // Kept for hiding the soft keyboard once a reply has been sent.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //话题
        mTvHotPostDetailTopic = (TextView) findViewById(R.id.tv_hot_post_detail_topic);
        //转发数目
        mTvHotPostDetailNum = (TextView) findViewById(R.id.tv_hot_post_detail_num);
        //头像图像
        mIvHotPostDetailPic = (ImageView) findViewById(R.id.iv_hot_post_detail_pic);
        //用户名
        mTvHotPostDetailName = (TextView) findViewById(R.id.tv_hot_post_detail_name);
        //发帖时间
        mTvHotPostDetailTime = (TextView) findViewById(R.id.tv_hot_post_detail_time);
        //公告
        mLlUserNotice = (LinearLayout) findViewById(R.id.ll_user_notice);
        //图像
        mRvHotPostDetailImg = (RecyclerView) findViewById(R.id.rv_hot_post_detail_img);
        //内容
        mTvHotPostDetailContent = (TextView) findViewById(R.id.tv_hot_post_detail_content);
        //点赞图片
        mIvHotPostDetailDianzan = (ImageView) findViewById(R.id.iv_hot_post_detail_dianzan);
        mIvHotPostDetailDianzan.setOnClickListener(this);
        //评论列表
        mRvHotPostDetailComment = (RecyclerView) findViewById(R.id.rv_hot_post_detail_comment);
        //评论输入框
        mEtHotPostCommentContent = (EditText) findViewById(R.id.et_hot_post_comment_content);
        //评论按钮
        mBtHotPostComment = (Button) findViewById(R.id.bt_hot_post_comment);
        // Send clicks go to onClick below, whose switch handles only this button's id.
        mBtHotPostComment.setOnClickListener(this);

        // Both lists use vertical linear layouts built with the context from UIUtils.
        mRvHotPostDetailImg.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(),
                LinearLayoutManager.VERTICAL, false));
        adapter = new HotImageAdapter();
        mRvHotPostDetailImg.setAdapter(adapter);

        mRvHotPostDetailComment.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(),
                LinearLayoutManager.VERTICAL, false));
        commentAdapter = new HotPostCommentAdapter();
        mRvHotPostDetailComment.setAdapter(commentAdapter);
    }


    /**
     * Sends the typed text as a reply to this post under the current user's id. On success it
     * clears the input, hides the keyboard and reloads the post.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_hot_post_comment:
                // Nothing is sent before initData has created the service.
                if (requestService == null) return;
                // A null user means nobody is logged in: a prompt is shown and no request is made.
                UserEntity currentUser = UserService.getCurrentUser();
                if (currentUser == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String userId = currentUser.getUserId();
                // The input is sent untrimmed. The text watcher guarantees only that its length is
                // non-zero.
                Observable<BasePojo> reply = requestService.reply(mEtHotPostCommentContent.getText().toString(), postId, userId);

                reply.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BasePojo>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(BasePojo value) {
                                // Success is judged only by the response message equalling "ok",
                                // ignoring case. Any other message is treated as an expired login.
                                if (value.getMsg().equalsIgnoreCase("ok")) {
                                    // Clearing the field fires the text watcher, which disables
                                    // the send button until new text is typed.
                                    mEtHotPostCommentContent.setText("");
                                    System.out.println("键盘展示" + imm.isActive());

                                    // The keyboard is hidden only while the input method reports
                                    // itself active.
                                    if (imm.isActive()) {
                                        imm.hideSoftInputFromWindow(mEtHotPostCommentContent.getWindowToken(), 0);
                                    }
                                    // Reloads the post so the reply list and counts come from the
                                    // server again. This also recreates the request service and
                                    // shows the progress indicator.
                                    initData();
                                } else {
                                    showToast("账户已过期,请重新登陆");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // No progress indicator was opened for the reply, so an error only
                                // shows its message.
                                showToast(e.getMessage());
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                break;
        }


    }

}
