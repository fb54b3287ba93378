/*
 * Shows the signed-in user's history of butler calls in a vertical RecyclerView. The list is
 * fetched through HouseKeeperService.getHistoryList on an IO thread and handed to
 * HistoryCallButlerAdapter on the main thread. Row buttons in the adapter call back here, and each
 * opens another screen with the butler id as an extra. When a response has a null result, a
 * prebuilt dialog asks the user to log in again. An EventBus message "notifyHistory" reloads the
 * list, so the subscription made in onCreate is paired with an unregister in onDestroy.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.historycallbutler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.HistoryButler;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.HouseKeeperService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.housekeeper.callbutler.CallBulterClickActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.dashang.ButlerDaShangActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.evaluate.ButlerEvaluaueActivity;
import com.fendator.huiminyougou.ui.user.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryCallButlerActivity extends BaseUIActivity {


    private RecyclerView mRvHistoryCallButler;
    private HistoryCallButlerAdapter adapter;
    private HouseKeeperService requestService;
    private Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_call_butler);
        EventBus.getDefault().register(this);
        setTitle("历史召唤");

        // The order matters here: initView creates the adapter that initData and initEvent use,
        // and initTokenAlert must build the dialog before any response can call dialog.show().
        initView();
        initTokenAlert();
        initData();
        initEvent();

    }


    /**
     * Forwards adapter callbacks. In ImageClick, b is true when the row was already expanded, so
     * it collapses to a single line with the down arrow; false expands it and shows the up arrow.
     */
    private void initEvent() {
        adapter.setHistoryOnClickListener(new HistoryCallButlerAdapter.HistoryOnClickListener() {
            @Override
            public void ImageClick(View view, TextView tvMsg, boolean b) {
                ImageView iv = (ImageView) view;
                if (b) {
                    iv.setImageResource(R.drawable.arrow_bottom);
                    tvMsg.setSingleLine(true);
                } else {
                    iv.setImageResource(R.drawable.arrow_top);
                    tvMsg.setSingleLine(false);
                }
            }

            @Override
            public void btnOnceClick(View view, String butlerId, HistoryButler.ButlerListBean dto) {
                startActivity(new Intent(HistoryCallButlerActivity.this, CallBulterClickActivity.class).putExtra("butlerId", butlerId));
            }

            @Override
            public void btnDashang(View view, String butlerId, HistoryButler.ButlerListBean dto) {
                startActivity(new Intent(HistoryCallButlerActivity.this, ButlerDaShangActivity.class).putExtra("butlerId", butlerId));
            }

            @Override
            public void btnPingjia(View view, String butlerId, String serviceId, HistoryButler.ButlerListBean dto) {

                startActivity(new Intent(HistoryCallButlerActivity.this, ButlerEvaluaueActivity.class)
                        .putExtra("butlerId", butlerId)
                        .putExtra("serviceId", serviceId)
                        .putExtra("butlerListBean", dto));
            }
        });
    }

    /**
     * Runs on create and again on each "notifyHistory" event, and each run starts a new request.
     * With no current user it shows a toast and hides the progress indicator before any request is
     * made.
     */
    private void initData() {
        showProgress();

        requestService = createRequestService(HouseKeeperService.class);
        UserEntity user = UserService.getCurrentUser();
        if(user==null){
            showToast("用户尚未登录，请登录");
            closeProgress();
            return;
        }

        String userId = user.getUserId();

        requestService
                .getHistoryList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HistoryButler>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable to the shared composite lets the base activity
                        // drop pending requests together.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(HistoryButler historyButler) {
                        // A null result is taken as an expired login, so the re-login dialog is
                        // shown and the adapter keeps its old rows.
                        if (historyButler.getResult() == null) {

                            dialog.show();
                        } else {

                            adapter.setData(historyButler.getButlerList());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast(e.getMessage());

                        // On error onComplete is not called, so the progress indicator has to be
                        // closed here as well.
                        closeProgress();

                    }

                    @Override
                    public void onComplete() {
                        closeProgress();

                    }

                });

    }

    private void initView() {
        mRvHistoryCallButler = (RecyclerView) findViewById(R.id.rv_history_call_butler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        mRvHistoryCallButler.setLayoutManager(layoutManager);
        adapter = new HistoryCallButlerAdapter();
        mRvHistoryCallButler.setAdapter(adapter);

    }


    /**
     * Builds the expired-login dialog but does not show it; onNext shows it. Cancel closes this
     * screen. Confirm clears the stored user by phone and opens LoginActivity, and this screen
     * stays in the back stack.
     */
    private void initTokenAlert() {
        AlertDialog.Builder dia = new AlertDialog.Builder(this);
        dia.setTitle("提示");
        dia.setMessage("登录已过期,请重新登录");
        dia.setNegativeButton(Html.fromHtml("<font color=\"#FF4500\">取消</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        dia.setPositiveButton(Html.fromHtml("<font color=\"#FF4500\">确定</font>"), new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UserEntity user = UserService.getCurrentUser();

                // With no current user there is nothing to clear, so the dialog closes and the
                // login screen is not opened.
                if (user == null) {
                    return;
                }

                // A failure while clearing the user is printed and ignored, so the login screen
                // still opens.
                try {

                    UserService.clearUserByPhone(user.getPhone());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(HistoryCallButlerActivity.this, LoginActivity.class));
            }
        });

        dialog = dia.create();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so initData can touch views directly. Any other message text
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyThis(MessageEvent event){
        if(event.getMassage().equals("notifyHistory")){
            initData();
        }
    }
}
