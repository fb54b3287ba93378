/*
 * Shows one past service call's butler (icon, name, time, service text) and sends the typed review
 * with the butler, user and service ids. The three extras are read once in onCreate. Each tap
 * checks the text and the login, disables the button, and subscribes on an IO thread with results
 * on the main thread. On an "ok" reply a MessageEvent("notifyHistory") is posted before the screen
 * closes.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.evaluate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.HistoryButler;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.HouseKeeperService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.utils.ImageUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Reviews the butler of one past call (extras "butlerId", "serviceId", "butlerListBean") through
 * butler/immediateComment; on success "notifyHistory" reloads the history list.
 */
public class ButlerEvaluaueActivity extends BaseUIActivity implements View.OnClickListener {

    private String butlerId;
    private String serviceId;
    private EditText mEtButlerEvaluateContent;
    private Button mBtButlerEvaluateSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_butler_evaluaue);
        setTitle("评价管家");
        butlerId = getIntent().getStringExtra("butlerId");
        serviceId = getIntent().getStringExtra("serviceId");
        // This extra is required. If it is missing, bean is null and the view filling below
        // throws.
        HistoryButler.ButlerListBean bean = (HistoryButler.ButlerListBean) getIntent().getSerializableExtra("butlerListBean");

        // The icon is loaded cropped to a circle. The name, time and service text come straight
        // from the bean.
        ImageUtils.loadCircle((ImageView) findViewById(R.id.iv_butler_evaluate_icon), bean.getImgUrl());
        ((TextView) findViewById(R.id.tv_butler_evaluate_name)).setText(bean.getButlername());
        ((TextView) findViewById(R.id.tv_butler_evaluate_time)).setText(bean.getServe_time());
        ((TextView) findViewById(R.id.tv_butler_evaluate_service)).setText(bean.getContent());
        mEtButlerEvaluateContent = (EditText) findViewById(R.id.et_butler_evaluate_content);
        mBtButlerEvaluateSave = (Button) findViewById(R.id.bt_butler_evaluate_save);
        mBtButlerEvaluateSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed, so a review made only of spaces is refused.
        String content = mEtButlerEvaluateContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评价内容");
            return;
        }
        // The login is checked after the text, so an empty review is reported first.
        UserEntity user = UserService.getCurrentUser();
        if (user == null) {
            showToast("用户尚未登录，请登录");
            return;
        }
        // The button is disabled before the request starts, so repeated taps cannot send the same
        // review twice.
        mBtButlerEvaluateSave.setEnabled(false);
        showProgress();
        // A service is created on each tap. The three trailing empty strings fill the remaining
        // parameters with blanks.
        createRequestService(HouseKeeperService.class)
                .userReviewButler(butlerId, user.getUserId(), content, serviceId, "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasePojo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BasePojo basePojo) {
                        // Only a msg of "ok", in any letter case, counts as success. Any other msg
                        // is shown, and the user can edit the text and retry.
                        if (basePojo.getMsg().equalsIgnoreCase("ok")) {
                            showToast("评价成功");
                            // The event is posted before finish(), so a listener such as the
                            // history list can reload while this screen closes.
                            EventBus.getDefault().post(new MessageEvent("notifyHistory"));
                            finish();
                        } else {
                            showToast(basePojo.getMsg());
                        }
                    }

                    // onError and onComplete never both run, so each one restores the progress and
                    // the button on its own.
                    @Override
                    public void onError(Throwable e) {
                        closeProgress();
                        mBtButlerEvaluateSave.setEnabled(true);
                        showNetworkError();
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();
                        mBtButlerEvaluateSave.setEnabled(true);
                    }
                });
    }
}
