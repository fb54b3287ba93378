/*
 * Settings screen that shows the current user name and the cache size, and offers password reset,
 * rename, cache clearing and logout with confirmation. It registers with the default EventBus in
 * onCreate and unregisters in onDestroy. While registered, it finishes itself when a MessageEvent
 * carrying "closeMineSetting" arrives. The user name is refreshed in onResume, so a name changed
 * in UpdateNameActivity shows up on return.
 */
package com.fendator.huiminyougou.ui.main.mine.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.CacheService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.user.ResetPswActivity;
import com.fendator.huiminyougou.utils.CacheDataUtils;
import com.fendator.huiminyougou.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineSettingActivity extends BaseUIActivity {
    @BindView(R.id.btn_mine_setting_logout)
    Button mBtnMineSettingLogout;
    @BindView(R.id.rl_mine_setting_clear_cache)
    RelativeLayout mRlMineSettingClearCache;
    @BindView(R.id.rl_mine_setting_password)
    RelativeLayout mRlMineSettingPassword;
    @BindView(R.id.tv_mine_setting_cache)
    TextView mTvMineSettingCache;
    @BindView(R.id.rl_mine_setting_username)
    RelativeLayout mRlMineSettingUsername;
    @BindView(R.id.username_name)
    TextView mUsernameName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting);
        ButterKnife.bind(this);
        // Must be paired with the unregister in onDestroy; otherwise the bus keeps a reference to
        // the destroyed activity.
        EventBus.getDefault().register(this);
        setTitle("设置");
        // The cache size is computed here and again after clearing, but not on resume.
        getCacheSizeAndShow();
    }

    @Override
    protected void onResume() {
        super.onResume();

        initData();
    }

    private void initData() {
        UserEntity userEntity = UserService.getCurrentUser();
        // With no signed-in user, the label is cleared.
        if(userEntity==null){
            mUsernameName.setText("");
            return;
        }
        String name = userEntity.getUsername();
        // String concatenation turns a null name into the text "null".
        mUsernameName.setText(""+name);
    }

    @OnClick({R.id.rl_mine_setting_password,
            R.id.rl_mine_setting_clear_cache,
            R.id.btn_mine_setting_logout,
            R.id.rl_mine_setting_username})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mine_setting_password:
                // 重置密码
                startActivity(new Intent(this, ResetPswActivity.class));
                break;
            case R.id.rl_mine_setting_username:
                startActivity(new Intent(this, UpdateNameActivity.class));
                break;
            // Clears the disk cache first, then the in-memory CacheService, then recomputes the
            // label so it shows the size after clearing.
            case R.id.rl_mine_setting_clear_cache:
                // 清空缓存数据
                CacheDataUtils.clearAllCache(this);
                // 清空内存数据
                CacheService.clear();
                getCacheSizeAndShow();
                break;

            case R.id.btn_mine_setting_logout:
                // 退出登录
                showLogoutDialog();

                break;
        }
    }

    private void getCacheSizeAndShow() {
        String totalSize = CacheDataUtils.getTotalCacheSize(this);
        mTvMineSettingCache.setText(totalSize);
    }

    /**
     * Cancel has no listener and only dismisses the dialog. Confirm logs out and starts
     * MainActivity with extra "key" set to "logout"; this activity does not call finish itself.
     */
    private void showLogoutDialog() {

        AlertDialog.Builder listDia = new AlertDialog.Builder(this);
        listDia.setTitle("提示").setMessage("你确认要退出吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UserService.logout();
                        Intent intent = new Intent(MineSettingActivity.this, MainActivity.class);
                        intent.putExtra("key", "logout");
                        startActivity(intent);
                    }
                });
        AlertDialog dialog = listDia.create();
        // Recolouring has to come after show(), because AlertDialog returns its buttons only once
        // the dialog has been shown.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread. Messages with any other
     * text are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void closeMineSetting(MessageEvent messageEvent){
        if (messageEvent.getMassage().equalsIgnoreCase("closeMineSetting")){
            finish();
        }
    }

}
