/*
 * Shared base for the "my community" tab fragments: it loads the current user's community data
 * through MineCommunityPresent and leaves rendering and deletion to subclasses through setData and
 * deleteMethod. onCreateView attaches the presenter, finds the views, prepares the expired-login
 * dialog and then requests data. That order matters because initData and updateView use the
 * refresh layout and the dialog built in the earlier steps. Pull-to-refresh and
 * notifyDatasetChange both reload through initData, and the request callbacks store the Disposable
 * and stop the refresh spinner on completion or error.
 */
package com.fendator.huiminyougou.ui.main.mine.community;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseFragment;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.MyCommunity;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.user.LoginActivity;
import com.fendator.huiminyougou.utils.UIUtils;

import io.reactivex.disposables.Disposable;

public abstract class BaseMineCommunityFragment extends BaseFragment implements MineCommunityView {

    private View view;
    protected SwipeRefreshLayout mSrfRefreshMineCommunity;
    protected MineCommunityPresent present;
    protected RecyclerView mRvCommunityMineBody;
    /**
     * Built once in initTokenAlert and reused each time an expired login is reported.
     */
    private android.app.AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_mine_community, container, false);
        present = new MineCommunityPresent();
        // Attached before any request so that replies have a view to reach; detached again in
        // onDestroyView.
        present.attachView(this);
        initView(view);
        // Must run before initData, since a reply with code 4002 shows this dialog.
        initTokenAlert();
        initData();
        initEvent();
        return view;
    }

    private void initEvent() {
        mSrfRefreshMineCommunity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    /**
     * Also called on pull-to-refresh and after a change. With no logged-in user it shows a toast,
     * stops the refresh spinner and sends no request.
     */
    private void initData() {
        UserEntity currentUser = UserService.getCurrentUser();
        if (currentUser == null) {
            showToast("用户尚未登录，请登录");
            mSrfRefreshMineCommunity.setRefreshing(false);
            return;
        }
        String userId = currentUser.getUserId();
        present.getMineCommunityData(userId);

    }

    private void initView(View view) {
        mRvCommunityMineBody = view.findViewById(R.id.rv_community_mine_body);
        mSrfRefreshMineCommunity = view.findViewById(R.id.srf_refresh_mine_community);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvCommunityMineBody.setLayoutManager(layoutManager);
    }

    @Override
    public void updateView(MyCommunity myCommunity) {
        // Success is judged by msg being "ok" in any letter case; otherwise only code 4002 is
        // handled, and any other failure shows nothing.
        if (myCommunity.getMsg().equalsIgnoreCase("ok")) {
            setData(myCommunity);
        } else if (myCommunity.getCode() == 4002) {
            dialog.show();
            // getButton returns the buttons only after show has created them, which is why
            // colouring follows show.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
        }
    }

    @Override
    public void onRequestSubscribe(Disposable disposable) {
        // Kept in the base fragment's composite so the request can be disposed of with the
        // fragment.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onRequestError(Throwable throwable) {
        showMsg(throwable.getMessage());
        mSrfRefreshMineCommunity.setRefreshing(false);
    }

    @Override
    public void onRequestComplete() {
        mSrfRefreshMineCommunity.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void notifyDatasetChange() {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops the presenter from referencing this fragment after its views are gone.
        present.disAttachView();
    }

    public abstract void setData(MyCommunity myCommunity);

    public abstract void deleteMethod(String id);


    /**
     * 显示删除弹窗
     */
    public void showDialog(final String id) {
        // Confirming calls the subclass's deleteMethod with id; cancelling only dismisses the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示:")
                .setMessage("是否确认删除")
                .setPositiveButton(Html.fromHtml("<font color=\"#FF4500\">确定</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMethod(id);
                        dialog.dismiss();
                    }
                }).setNegativeButton(Html.fromHtml("<font color=\"#FF4500\">取消</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
        builder.create();
    }


    private void initTokenAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("登录已过期,请重新登录");
        builder.setNegativeButton(Html.fromHtml("<font color=\"#FF4500\">取消</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(Html.fromHtml("<font color=\"#FF4500\">确定</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sign-out path: drops the stored user by phone, then opens LoginActivity; with no
                // current user it only dismisses.
                dialog.dismiss();
                UserEntity currentUser = UserService.getCurrentUser();
                if (currentUser == null) {
                    return;
                }
                try {
                    // A failure to clear the user is only logged; the login screen opens
                    // regardless.
                    UserService.clearUserByPhone(currentUser.getPhone());
                } catch (Exception e) {
                    e.printStackTrace();
                    /**
                     * 不用处理
                     */
                }
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        dialog = builder.create();
    }
}
