/*
 * Shows the signed-in user's orders in a pull-to-refresh list and turns each order's two buttons
 * into actions chosen by order state: paying, opening detail or refund screens, revoking a refund,
 * deleting, and confirming receipt. Loading, deleting and confirming go through
 * OrderPresenterImple, which calls back into updateView, notifyDataSetChange and the onRequest
 * methods, while revoking calls the order service directly. Delete and confirm ask first in a
 * dialog, and the serialId field carries the chosen order from the button to that dialog's OK
 * handler. A pull, the page becoming visible, an EventBus "closeRefunds" message, or a finished
 * action reloads the whole list.
 */
package com.fendator.huiminyougou.ui.main.new_order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseFragment;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.OrderIndex;
import com.fendator.huiminyougou.service.OrderIndexService;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.new_order.only_refund.RefundSuccessActivity;
import com.fendator.huiminyougou.ui.main.new_order.order_pay_after.OrderPayAfterActivity;
import com.fendator.huiminyougou.ui.paywait.PayWaitActivity;
import com.fendator.huiminyougou.ui.user.LoginActivity;
import com.fendator.huiminyougou.utils.UIUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment implements OrderView {

    private View view;

    /**
     * Attached in onCreateView and detached in onDestroy; it is null until the view is created,
     * which is why setUserVisibleHint checks it before loading.
     */
    private OrderPresenterImple presenter;

    private RecyclerView mRvOrderFragment;
    private OrderRecycleViewAdapter orderAdapter;
    /**
     * Login-expired dialog, shown by updateView when a list response carries code 4002.
     */
    private AlertDialog dialog;
    private SwipeRefreshLayout mWrlOrderIndex;
    /**
     * Built once in initDeleteAlert and reused for every order; defineAlert below is the
     * confirm-receipt dialog, handled the same way.
     */
    private AlertDialog deleteAlert;
    /**
     * Order chosen for the pending delete or confirm dialog: written when a button opens the
     * dialog and read by that dialog's OK handler, so only the last tapped order is acted on.
     * While it is empty, both OK handlers send nothing.
     */
    String serialId = "";
    private AlertDialog defineAlert;
    private UserRequestService userRequestService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_orde, container, false);

        // Guarded because the view can be created again while the fragment instance lives on, and
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Attached before initData or any listener can run, since every list, delete and confirm
        // request goes through it.
        presenter = new OrderPresenterImple();
        presenter.attachView(this);
        userRequestService = createRequestService(UserRequestService.class);

        // Must run before initEvent, which sets a listener on the adapter created here; the
        // dialogs are also built before any button can show them.
        initView(view);

        initTokenAlert();
        initDeleteAlert();
        initDefineAlert();

        initEvent();
        // Outside a pager the visible hint defaults to true, so the list loads right at creation.
        if (getUserVisibleHint()) {
            initData();
        }
        return view;
    }


    /**
     * The list loads each time the page becomes visible; if that happens before the view exists,
     * onCreateView loads it. With no signed-in user it leaves the screen and opens login instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //加载数据
            if (UserService.getCurrentUser() == null) {
                // Leaves the current screen first, then opens login on top of what remains.
                getActivity().onBackPressed();
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else if (presenter != null) {
                initData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends the list request for the current user; with no user it shows a toast and sends
     * nothing. The response arrives later in updateView, then onRequestComplete.
     */
    private void initData() {
        UserEntity currentUser = UserService.getCurrentUser();
        if (currentUser == null) {
            showToast("用户尚未登录，请登录");
            return;
        }
        String userId = currentUser.getUserId();
        presenter.request(userId);
    }

    private void initEvent() {


        // Pull-to-refresh repeats initData's request; onRequestComplete turns the spinner off once
        // the request completes.
        mWrlOrderIndex.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                UserEntity currentUser = UserService.getCurrentUser();
                if (currentUser == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String userId = currentUser.getUserId();
                presenter.request(userId);
            }
        });

        orderAdapter.setOrderBtnClickListener(new OrderRecycleViewAdapter.OrderBtnClickListener() {
            @Override
            public void leftClick(View v, int orderState, int position, OrderIndex.ResultBean.OrderCustomListBean OrderCustomListBean) {
                // Left button by state: 0 asks to delete; 1-5, 8 and 9 open the order detail; 6
                // revokes the refund. Any other state does nothing.
                switch (orderState) {
                    // Keeps this order's serialId for the delete dialog's OK handler. Buttons are
                    // colored after show() because AlertDialog.getButton returns null until the
                    // dialog has been shown.
                    case 0: //删除订单
                        serialId = OrderCustomListBean.getSerialId();
                        deleteAlert.show();
                        deleteAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                        deleteAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                        break;
                    case 1:
                        // The whole order bean goes under "shopOrder", which putExtra accepts only
                        // as a Serializable or Parcelable.
                        startActivity(new Intent(getActivity(), OrderPayAfterActivity.class).putExtra("shopOrder", OrderCustomListBean));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), OrderPayAfterActivity.class).putExtra("shopOrder", OrderCustomListBean));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), OrderPayAfterActivity.class).putExtra("shopOrder", OrderCustomListBean));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), OrderPayAfterActivity.class).putExtra("shopOrder", OrderCustomListBean));
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), OrderPayAfterActivity.class).putExtra("shopOrder", OrderCustomListBean));
                        break;
                    case 6: //撤销退款
                        // Unlike delete and confirm, this request bypasses the presenter; its
                        // subscription is still added to mCompositeDisposable like the
                        // presenter's.
                        RetrofitManager.getInstance().create(OrderIndexService.class)
                                .orderRevokeRefund(OrderCustomListBean.getSerialId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BasePojo>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(BasePojo basePojo) {
                                        // Only a msg equal to "ok" in any letter case counts as
                                        // success and reloads the list; anything else just shows
                                        // the failure toast.
                                        if (basePojo.getMsg().equalsIgnoreCase("ok")) {
                                            showToast("撤销成功");
                                            notifyDataSetChange();
                                        } else {
                                            showToast("撤销失败");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On error the list is not reloaded; the exception's
                                        // message is shown as it is.
                                        showToast(e.getMessage());
                                        e.printStackTrace();
                                    }

                                    @Override
                                    public void onComplete() {
                                        System.out.println("加载完成");
                                    }
                                });
                        break;
                    case 8:
                        startActivity(new Intent(getActivity(), OrderPayAfterActivity.class).putExtra("shopOrder", OrderCustomListBean));
                        break;
                    case 9:
                        startActivity(new Intent(getActivity(), OrderPayAfterActivity.class).putExtra("shopOrder", OrderCustomListBean));
                        break;

                }

            }

            // Right button by state: 0 pays; 1-4 and 9 ask to confirm receipt; 5 and 8 ask to delete; 6
            // and 7 open refund details. Any other state does nothing.
            @Override
            public void rightClick(View v, int orderState, int position, OrderIndex.ResultBean.OrderCustomListBean orderCustomListBean) {
                switch (orderState) {
                    case 0:
                        // Payment is handed to PayWaitActivity; this list is not reloaded here.
                        payOrder(orderCustomListBean);
                        break;
                    case 1:
                        // States 1 to 4 and 9 all open the same confirm-receipt dialog; serialId
                        // is set before show so its OK sends this order.
                        serialId = orderCustomListBean.getSerialId();
                        defineAlert.show();
                        defineAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                        defineAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                        break;
                    case 2: //确认收货
                        serialId = orderCustomListBean.getSerialId();
                        defineAlert.show();
                        defineAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                        defineAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                        break;
                    case 3: //确认收货
                        serialId = orderCustomListBean.getSerialId();
                        defineAlert.show();
                        defineAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                        defineAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                        break;
                    case 4: //确认收货
                    case 9:
                        serialId = orderCustomListBean.getSerialId();
                        defineAlert.show();
                        defineAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                        defineAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                        break;
                    case 5:
                        // States 5 and 8 reuse the delete dialog, just as state 0 does from the
                        // left button.
                        serialId = orderCustomListBean.getSerialId();
                        deleteAlert.show();
                        deleteAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                        deleteAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                        break;
                    case 6: //退款详情
                        // States 6 and 7 open the same screen with this order's serialId and
                        // differ only in isRefund: false for 6, true for 7.
                        startActivity(new Intent(getActivity(), RefundSuccessActivity.class).putExtra("serialId", orderCustomListBean.getSerialId()).putExtra("isRefund", false));
                        break;
                    case 7://退款成功
                        startActivity(new Intent(getActivity(), RefundSuccessActivity.class).putExtra("serialId", orderCustomListBean.getSerialId()).putExtra("isRefund", true));
                        break;
                    case 8://删除弹出框
                        serialId = orderCustomListBean.getSerialId();
                        deleteAlert.show();
                        deleteAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                        deleteAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                        break;
                }
            }

            @Override
            public void evaluateClick(View View, OrderIndex.ResultBean.OrderCustomListBean.OrderItemListBean OrderItemListBean, String serialId) {
                // The adapter passes one item plus its order's serialId, since the item bean alone
                // is not sent with the order number.
                startActivity(new Intent(getActivity(), OrderEvaluateActivity.class).putExtra("orderBean", OrderItemListBean).putExtra("serialId", serialId));
            }
        });

    }

    private void payOrder(OrderIndex.ResultBean.OrderCustomListBean orderCustomListBean) {
        // howPay is fixed at 1 here; concatenating the total with an empty string sends it as text
        // in its default string form.
        startActivity(new Intent(getActivity(), PayWaitActivity.class).putExtra("howPay", 1).putExtra("serialId", orderCustomListBean.getSerialId()).putExtra("payMoney", orderCustomListBean.getTotalPrice() + ""));
    }


    /**
     * Finds the list and refresh layout and gives the list a vertical layout and the adapter;
     * orderAdapter must exist before initEvent sets its click listener.
     */
    private void initView(View view) {
        mRvOrderFragment = view.findViewById(R.id.rv_order_fragment);
        mWrlOrderIndex = view.findViewById(R.id.wrl_order_index);

        orderAdapter = new OrderRecycleViewAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        mRvOrderFragment.setNestedScrollingEnabled(false);//禁止滑动

        mRvOrderFragment.setLayoutManager(manager);
        mRvOrderFragment.setAdapter(orderAdapter);
    }

    @Override
    public void updateView(OrderIndex orderIndex) {
        List<OrderIndex.ResultBean.OrderCustomListBean> beanList = new ArrayList<>();
        if (orderIndex.getMsg().equalsIgnoreCase("ok")) {
            List<OrderIndex.ResultBean> result = orderIndex.getData().getResult();
            for (OrderIndex.ResultBean resultBean : result) {
                List<OrderIndex.ResultBean.OrderCustomListBean> orderCustomList = resultBean.getOrderCustomList();
                for (OrderIndex.ResultBean.OrderCustomListBean orderCustomListBean : orderCustomList) {
                    beanList.add(orderCustomListBean);
                }
            }
            orderAdapter.setData(beanList);
        } else if (orderIndex.getCode() == 4002) {
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
        }
    }

    /**
     * OK clears the stored user by phone and opens login; with no current user it only closes. If
     * clearing throws, the error is printed and login still opens.
     */
    private void initTokenAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("登录已过期,请重新登录");
        builder.setNegativeButton(Html.fromHtml("<font color=\"#FF4500\">取消</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(Html.fromHtml("<font color=\"#FF4500\">确定</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                UserEntity currentUser = UserService.getCurrentUser();
                if (currentUser == null) {
                    return;
                }

                try {
                    UserService.clearUserByPhone(currentUser.getPhone());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                startActivity(new Intent(getActivity(), LoginActivity.class));
            }

        });
        dialog = builder.create();
    }


    //删除订单对话框
    private void initDeleteAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("是否确定删除该订单?");
        builder.setNegativeButton(Html.fromHtml("<font color=\"#FF4500\">取消</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(Html.fromHtml("<font color=\"#FF4500\">确定</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the delete through the presenter, which reloads the list when the response
                // arrives.
                dialog.dismiss();

                // An empty serialId means no order was chosen, so no request is sent.
                if (!TextUtils.isEmpty(serialId)) {
                    presenter.requestOrderDelete(serialId);
                }
            }

        });
        deleteAlert = builder.create();
    }

    //确认收货对话框
    private void initDefineAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("是否确定收货?");
        builder.setNegativeButton(Html.fromHtml("<font color=\"#FF4500\">取消</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(Html.fromHtml("<font color=\"#FF4500\">确定</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the confirm-receipt request for the chosen order; the presenter reloads
                // the list when the response arrives.
                dialog.dismiss();

                if (!TextUtils.isEmpty(serialId)) {
                    presenter.requestOrderConfirmReceipt(serialId);
                }
            }

        });
        defineAlert = builder.create();
    }

    @Override
    public void showToast(String text) {
        // Prefixing "" means a null text is shown as "null" instead of being passed on as null.
        Toast.makeText(getActivity(), "" + text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notifyDataSetChange() {
        UserEntity currentUser = UserService.getCurrentUser();
        if (currentUser == null) {
            showToast("用户尚未登录，请登录");
            return;
        }
        String userId = currentUser.getUserId();
        presenter.request(userId);
    }

    @Override
    public void onRequestSubscribe(Disposable disposable) {
        // Presenter requests join the same disposable container as the direct revoke call.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onRequestError(Throwable throwable) {
        // Only prints; the presenter shows the message through showMsg right after.
        throwable.printStackTrace();
    }

    @Override
    public void onRequestComplete() {
        System.out.println("加载结束");
        mWrlOrderIndex.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and undoes the EventBus registration made in onCreateView.
        presenter.disAttachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyThis(MessageEvent event) {
        if (event.getMassage().equals("closeRefunds")) {
            UserEntity currentUser = UserService.getCurrentUser();
            if (currentUser == null) {
                showToast("用户尚未登录，请登录");
                return;
            }
            String userId = currentUser.getUserId();
            presenter.request(userId);
        }
    }
}
