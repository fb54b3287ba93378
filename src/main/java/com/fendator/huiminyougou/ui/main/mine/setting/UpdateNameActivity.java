/*
 * Rename screen: shows the current name as the input hint and, on save, sends the user id and the
 * typed name to updateName. An "ok" reply stores the name in the saved user entity and closes the
 * screen; other replies show their message. The back button calls onBackPressed.
 */
package com.fendator.huiminyougou.ui.main.mine.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.service.UserService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UpdateNameActivity extends BaseUIActivity {
    @BindView(R.id.iv_nav_back_update_name)
    ImageButton mIvNavBack;
    @BindView(R.id.bt_save_name)
    Button mBtSaveName;
    @BindView(R.id.rl_nav)
    RelativeLayout mRlNav;
    @BindView(R.id.et_change_name)
    EditText mETChangeName;

    private UserRequestService requestService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name);
        ButterKnife.bind(this);
        hiddenTitle();
        requestService = createRequestService(UserRequestService.class);

        UserEntity userEntity = UserService.getCurrentUser();
        // With no signed-in user, the hint stays unset. The request service is created before this
        // point, so it exists either way.
        if (userEntity == null) {
            return;
        }
        String name = userEntity.getUsername();
        // Concatenation turns a null name into the hint "null".
        mETChangeName.setHint(""+name);
    }

    @OnClick({R.id.iv_nav_back_update_name, R.id.bt_save_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back_update_name:
                onBackPressed();
                break;
            case R.id.bt_save_name:
                updateName();
                break;


        }
    }


    private void updateName() {

        final UserEntity userEntity = UserService.getCurrentUser();
        // Both the missing-user case and the empty-input case return without a message.
        if (userEntity == null) {
            return;
        }
        String userId = userEntity.getUserId();
        String name = mETChangeName.getText().toString();
        // isEmpty rejects only zero-length text, so a name made only of spaces is still sent.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        requestService.updateName(userId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasePojo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The progress indicator is closed in onError or onComplete.
                        showProgress();
                    }

                    @Override
                    public void onNext(BasePojo basePojo) {
                        // On success the name is saved before finish(), so MineSettingActivity
                        // reads the new name in its onResume. On any other message the screen
                        // stays open.
                        if (basePojo.getMsg().equalsIgnoreCase("ok")) {
                            saveName(name);
                            finish();

                        } else {
                            showToast(basePojo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        showToast(e.getMessage());
                        closeProgress();
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();
                    }
                });

    }

    /**
     * Reads the current user again instead of reusing the captured one. It depends on updateName
     * having already checked that a user exists.
     */
    private void saveName(String name) {

        UserEntity userEntity = UserService.getCurrentUser();
        userEntity.setUsername(name);
        UserService.saveUserEntity(userEntity);


    }
}
