/*
 * Shows the logged-in user's message list in a vertical RecyclerView, with an extra popup menu
 * under the right title button. onCreate attaches a SystemMsgPresent, builds the views and the
 * popup, asks the presenter for the list and wires the adapter's button callbacks. Results come
 * back through the SystemMsgView methods: updateView(SystemMsgList) hands the entries to the
 * adapter, and errors are printed. Each request subscription is collected in the inherited
 * mCompositeDisposable. The popup is dismissed and the presenter detached in onDestroy.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.systemmessage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.fendator.huiminyougou.IM.MyConversionListActivity;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.SystemMessage;
import com.fendator.huiminyougou.dto.SystemMsgList;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.utils.UIUtils;

import io.reactivex.disposables.Disposable;

public class SystemMessageListActivity extends BaseUIActivity implements View.OnClickListener, SystemMsgView {

    private ImageView mLeftBtn;
    private ImageView mRightBtn;
    private RecyclerView mRvSystemMsg;
    private SystemMsgListAdapter adapter;
    private SystemMsgPresent present;
    private View popup;
    private PopupWindow pw;
    private TextView mTvPlanSport;
    private TextView mTvMemSport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        present = new SystemMsgPresent();
        // The activity is attached as the presenter's view before initData runs, because the
        // request's results are delivered through that view.
        present.attachView(this);
        hiddenTitle();
        // initView must run before initData and initEvent: it creates the adapter that initEvent
        // configures and that updateView(SystemMsgList) fills.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        UserEntity user = UserService.getCurrentUser();
        // With no user, no request is made, so the adapter keeps a null list and getItemCount
        // shows zero rows.
        if (user == null) {
            showToast("用户尚未登录，请登录");
            return;
        }
        String id = user.getUserId();
        // The request is asynchronous. Its result is posted to the main thread, so it arrives only
        // after onCreate returns and initEvent has set the listener.
        present.requestMsgList(id);
    }

    private void initEvent() {
        // The listener is set before any row is bound, which matters because the adapter only
        // attaches button click handlers when a listener is present at bind time.
        adapter.setOnBtnClickListener(new SystemMsgListAdapter.OnBtnClickListener() {
            @Override
            public void huiFuClick(View v, String userId) {

            }

            @Override
            public void pingJiaClick(View v, String userId) {

            }

            @Override
            public void daShangClick(View v, String userId) {
                // The butler id passed in is not forwarded; the conversation list opens with an
                // empty Intent.
                Intent intent = new Intent(SystemMessageListActivity.this, MyConversionListActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        mLeftBtn = (ImageView) findViewById(R.id.leftBtn);
        mLeftBtn.setOnClickListener(this);
        mRightBtn = (ImageView) findViewById(R.id.rightBtn);
        mRightBtn.setOnClickListener(this);
        mRvSystemMsg = (RecyclerView) findViewById(R.id.rv_system_msg);
        // A vertical LinearLayoutManager stacks one message card per row.
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mRvSystemMsg.setLayoutManager(lm);
        adapter = new SystemMsgListAdapter();
        mRvSystemMsg.setAdapter(adapter);
        // initPopup must come first, since it assigns the popup view that the PopupWindow uses as
        // its content.
        initPopup();
        pw = new PopupWindow(this);
        pw.setContentView(popup);
        pw.setBackgroundDrawable(null);
        pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setAnimationStyle(R.style.anim_photo_select);
    }

    private void initPopup() {
        popup = View.inflate(UIUtils.getContext(), R.layout.sport_popup_layout, null);
        mTvPlanSport = (TextView) popup.findViewById(R.id.tv_plan_sport);
        mTvPlanSport.setOnClickListener(this);
        mTvMemSport = (TextView) popup.findViewById(R.id.tv_mem_sport);
        mTvMemSport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The left button goes back. The right button and the tv_mem_sport item inside the popup
        // both toggle the popup, so tapping that item while the popup is open closes it.
        switch (v.getId()) {
            case R.id.leftBtn:
                onBackPressed();
                break;
            case R.id.rightBtn:
                ShowAndDismissPopupWindows();
                break;
            case R.id.tv_mem_sport:
                ShowAndDismissPopupWindows();
                break;
        }
    }

    private void ShowAndDismissPopupWindows() {
        // If the popup is showing it is dismissed; otherwise it drops down anchored under
        // mRightBtn.
        if (pw.isShowing()) {
            pw.dismiss();
        } else {
            pw.showAsDropDown(mRightBtn);
        }
    }

    @Override
    public void onRequestSubscribe(Disposable d) {
        mCompositeDisposable.add(d);
    }

    @Override
    public void onRequestError(Throwable e) {
        // Errors are only logged here; the presenter also calls showMsg, which shows the message
        // as a toast.
        e.printStackTrace();
        System.out.println(e.getMessage());
    }

    @Override
    public void onRequestComplete() {
        System.out.println("加载完成");
    }


    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateView(SystemMessage bean) {

    }

    @Override
    public void updateView(SystemMsgList list) {
        // The adapter's whole list is replaced by the butler entries and every row is refreshed.
        adapter.setData(list.getButlerCustomList());
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity is destroyed, because a PopupWindow still
        // showing on a destroyed activity leaks its window.
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
        super.onDestroy();
        present.disAttachView();
    }
}
