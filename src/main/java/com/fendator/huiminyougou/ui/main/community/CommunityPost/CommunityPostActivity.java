/*
 * Collects a title and body and sends them as a post, or as a notice together with a chosen
 * classification. onCreate reads the type extra and, only for type 1, shows the spinner and loads
 * the classification list. onClick checks the input and the logged-in user, builds the matching
 * request, and subscribes on an IO thread with results delivered on the main thread. classifyList
 * links the two steps: its order matches the spinner rows, so a spinner position indexes it
 * directly. The save button stays disabled while a send is running.
 */
package com.fendator.huiminyougou.ui.main.community.CommunityPost;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.NoticeClassify;
import com.fendator.huiminyougou.service.CommunityService;
import com.fendator.huiminyougou.service.UserService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a post (extra "type" 0: bbs/post) or a notice (type 1: bbs/announcement, in a
 * classification picked from bbs/getPublicClassify).
 */
public class CommunityPostActivity extends BaseUIActivity implements View.OnClickListener {

    private int type;
    private CommunityService communityService;
    private EditText mEtCommunityPostTopic;
    private EditText mEtCommunityPostContent;
    private Spinner mSpCommunityPostClassify;
    private Button mBtCommunityPostSave;
    /**
     * This starts empty and is replaced wholesale by the server's list. Its positions match the
     * spinner adapter's names one to one.
     */
    private List<NoticeClassify.ResultBean> classifyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_post);
        // The default of 0 means a post. Any other value gets the notice title and the notice
        // request, but only 1 shows the spinner. A value such as 2 therefore has no spinner items,
        // and the classification check in onClick stops the send.
        type = getIntent().getIntExtra("type", 0);
        setTitle(type == 0 ? "发帖" : "发布公告");
        communityService = createRequestService(CommunityService.class);
        mEtCommunityPostTopic = (EditText) findViewById(R.id.et_community_post_topic);
        mEtCommunityPostContent = (EditText) findViewById(R.id.et_community_post_content);
        mSpCommunityPostClassify = (Spinner) findViewById(R.id.sp_community_post_classify);
        mBtCommunityPostSave = (Button) findViewById(R.id.bt_community_post_save);
        mBtCommunityPostSave.setOnClickListener(this);
        if (type == 1) {
            mSpCommunityPostClassify.setVisibility(View.VISIBLE);
            requestClassify();
        }
    }

    private void requestClassify() {
        communityService.getPublicClassify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoticeClassify>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the base activity's mCompositeDisposable
                        // keeps it with the screen's other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(NoticeClassify noticeClassify) {
                        // classifyList is replaced before the adapter is built, so the names and
                        // the list share one order.
                        classifyList = noticeClassify.getData().getResult();
                        // Names are copied in list order. For example, classifications [A, B] give
                        // spinner rows A at 0 and B at 1, so classifyList.get(position) maps a
                        // selection back to its item.
                        List<String> names = new ArrayList<>();
                        for (NoticeClassify.ResultBean bean : classifyList) {
                            names.add(bean.getClassifyName());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(CommunityPostActivity.this, android.R.layout.simple_spinner_item, names);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        mSpCommunityPostClassify.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner gets no adapter, so a later send stops at the
                        // missing-selection check.
                        showNetworkError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onClick(View view) {
        String topic = mEtCommunityPostTopic.getText().toString().trim();
        String content = mEtCommunityPostContent.getText().toString().trim();
        // Both fields are trimmed first, so input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(topic) || TextUtils.isEmpty(content)) {
            showToast("请输入标题和内容");
            return;
        }
        // The login check runs after the text check, so an empty form is reported before the login
        // state.
        UserEntity user = UserService.getCurrentUser();
        if (user == null) {
            showToast("用户尚未登录，请登录");
            return;
        }
        Observable<BasePojo> request;
        if (type == 0) {
            request = communityService.postHot(user.getUserId(), topic, content, "", "", "");
        } else {
            // This is negative when the spinner has no items, for example when the classification
            // list failed to load or came back empty.
            int position = mSpCommunityPostClassify.getSelectedItemPosition();
            if (position < 0) {
                showToast("请选择公告分类");
                return;
            }
            // The index is in range because the spinner adapter was built from this same
            // classifyList.
            request = communityService.Announcement(user.getUserId(), topic, content, "", "", "", classifyList.get(position).getClassifyId());
        }
        // The button is disabled before subscribing, so a second tap cannot send a duplicate while
        // this request is open.
        mBtCommunityPostSave.setEnabled(false);
        showProgress();
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasePojo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BasePojo basePojo) {
                        // Only a msg of "ok", in any letter case, counts as success. Any other msg
                        // is shown to the user as is, and the screen stays open.
                        if (basePojo.getMsg().equalsIgnoreCase("ok")) {
                            showToast("发布成功");
                            finish();
                        } else {
                            showToast(basePojo.getMsg());
                        }
                    }

                    // onError and onComplete never both run for one request, so each must close
                    // the progress and re-enable the button itself.
                    @Override
                    public void onError(Throwable e) {
                        closeProgress();
                        mBtCommunityPostSave.setEnabled(true);
                        showNetworkError();
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();
                        mBtCommunityPostSave.setEnabled(true);
                    }
                });
    }
}
