/*
 * Builds the order-confirmation screen for goods that arrive either as comma-separated cart item
 * ids or as one serialized goods bean, groups them by shop name for the list and shows their
 * total. Choosing an address on a child screen asks the order service for the delivery fee. After
 * that, the shipping radio group switches the shown total between goods plus fee and goods alone.
 * The save button posts either a cart order or a single-goods order, and an "ok" reply carrying a
 * result opens the payment-wait screen and closes this one. Intent extras must be read before
 * initData runs, because it branches on them.
 */
package com.fendator.huiminyougou.ui.main.order.shopcar.shopcar_next;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.Balance;
import com.fendator.huiminyougou.dto.CreateNewOrderResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.SettleAccounts;
import com.fendator.huiminyougou.dto.ShopCarMapBean;
import com.fendator.huiminyougou.service.OrderIndexService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.home.SelectAddressActivity;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.ShopCarGoodsListRecycleViewAdapter;
import com.fendator.huiminyougou.ui.paywait.PayWaitActivity;
import com.fendator.huiminyougou.utils.DoubleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCarNextActivity extends BaseUIActivity {

    private Dialog dialog;
    private EditText mEtShopCarRemarkItemDialogShopCarPayView;

    private View mItemDialogShopCarPayView;
    private Button mBtnCancer;
    private Button mBtnSubmit;
    private RadioGroup mRgShopCarShipTypeItemDialogShopCarPayView;
    private RadioButton mRbShopCarPickUpItemDialogShopCarPayView;
    private RadioButton mRbShopCarDistributionItemDialogShopCarPayView;
    private String addressId;
    private int shipType = 1;//1送货上门，0门店自取/上门自提
    private String remark;
    /**
     * Goods shown on this screen, in cart-id order. setTotalMoney sums over it, and it is rebuilt
     * by initData.
     */
    private List<ShopCarMapBean> list;
    /**
     * Filled by getShopIdAndAddress from the cart beans. Being fields, these sets keep ids from
     * earlier calls, and being sets, they hold each id once.
     */
    private Set<String> shopAddressSet = new HashSet<>();
    private Set<String> shopIdSet = new HashSet<>();
    private ShopMapAdapter mapAdapter;
    private OrderIndexService orderIndexService;
    /**
     * Comma-separated keys into ShopCarGoodsListRecycleViewAdapter.map. When empty or missing,
     * initData takes the single-bean path instead.
     */
    private String cartItemIds;
    /**
     * Fee from the balance reply, used only for on-screen arithmetic. The string deliverFee is the
     * value actually sent with either order call.
     */
    private float deliverFeeMoney = 0;
    private String shopingIds, deliverFee;
    /**
     * Goods-only total set by initData, read by the ship-type listener when it redraws the fee and
     * total.
     */
    private double totalPrice = 0;
    private ShopCarMapBean bean;
    private String guige;
    /**
     * Both flags come from intent extras and only matter on the single-bean path, where the save
     * handler checks isGoBuy first.
     */
    private boolean isSingle;
    private boolean isGoBuy;//goBuy = true ,then can`t use single

    @BindView(R.id.rv_goods_shopcar_next)
    RecyclerView mRvGoodsShopcarNext;

    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rb_our_qu)
    RadioButton mRbOurQu;
    @BindView(R.id.rb_butler_song)
    RadioButton mRbButlerSong;
    @BindView(R.id.rg_yunsong_type)
    RadioGroup mRgYunsongType;
    @BindView(R.id.tv_leave_comments)
    TextView mTvLeaveComments;
    @BindView(R.id.tv_notify)
    TextView mTvNotify;
    @BindView(R.id.ll_leave_comments)
    LinearLayout mLlLeaveComments;
    @BindView(R.id.tv_shipping_fee)
    TextView mTvShippingFee;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.bt_save_order)
    Button mBtSaveOrder;
    @BindView(R.id.bt_select_address)
    LinearLayout mLlSelectAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car_next);
        ButterKnife.bind(this);
        setTitle("填写订单信息");

        // Registered here and unregistered in onDestroy, so closeThis receives events only while
        // the activity is alive.
        EventBus.getDefault().register(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRvGoodsShopcarNext.setLayoutManager(linearLayoutManager);
        mapAdapter = new ShopMapAdapter();
        mRvGoodsShopcarNext.setAdapter(mapAdapter);
        mapAdapter.setGoodsOnClickListener(new ShopMapAdapter.GoodsOnClickListener() {
            @Override
            public void onGoodsClick(View v, String goodsId) {
                startActivity(new Intent(ShopCarNextActivity.this, GoodsDetailActivity.class).putExtra("goodsId", goodsId));
            }
        });


        // Switching the ship type only redraws the labels and does not call the server. For
        // example, with deliverFeeMoney 5.0 and totalPrice 28.0, delivery shows a fee of 5.0 and a
        // total of 33.0.
        mRgYunsongType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {

                switch (id) {
                    case R.id.rb_butler_song:
                        shipType = 1;
                        mTvShippingFee.setText("￥" + deliverFeeMoney);
                        mTvAllPrice.setText("￥" + DoubleUtils.round(deliverFeeMoney + totalPrice, 2));

                        break;
                    case R.id.rb_our_qu:
                        shipType = 0;
                        // Pick-up shows a fee of zero and the goods total rounded to 2 places.
                        mTvShippingFee.setText("￥0.0");
                        mTvAllPrice.setText("￥" + DoubleUtils.round(totalPrice, 2));

                        break;
                    default:
                        break;
                }
            }
        });

        // Save handler for the cart path. On the single-bean path, initData replaces this listener
        // with its own.
        mBtSaveOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEntity user = UserService.getCurrentUser();
                if (user == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String userId = user.getUserId();
                // An address is required only for delivery (shipType 1), so pick-up orders can be
                // posted without one.
                if (TextUtils.isEmpty(addressId) && shipType == 1) {
                    showToast("请选择地址");
                    return;
                }
                // remark and deliverFee are passed as they are, as on the single-goods path.
                // deliverFee stays null until an address has been chosen and priced.
                createOrder(addressId, userId, shopingIds, cartItemIds, "" + shipType, deliverFee, remark);
            }
        });
        // The service and the extras must be set before initData at the end of onCreate, because
        // it reads cartItemIds and bean to choose a path.
        orderIndexService = createRequestService(OrderIndexService.class);
        cartItemIds = getIntent().getStringExtra("cartItemIds");
        bean = (ShopCarMapBean) getIntent().getSerializableExtra("singleBean");
        guige = getIntent().getStringExtra("guige");
        isSingle = getIntent().getBooleanExtra("isSingle", false);
        isGoBuy = getIntent().getBooleanExtra("isGoBuy", false);
        mItemDialogShopCarPayView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_dialog_shop_car_pay, null);

        initView();
        initData();
    }

    /**
     * Builds the list and the shop-name grouping for the adapter, then sets totalPrice from
     * whichever path the extras select.
     */
    private void initData() {
        list = new ArrayList<>();
        Map<String, HashSet<ShopCarMapBean>> map = new HashMap<>();
        final UserEntity userEntity = UserService.getCurrentUser();
        if (!TextUtils.isEmpty(cartItemIds)) {
            String[] split = cartItemIds.split(",");
            for (int i = 0; i < split.length; i++) {
                // Ids not found in the adapter's shared map are skipped, so they add neither to
                // the list nor to the total.
                ShopCarMapBean shopCarMapBean = ShopCarGoodsListRecycleViewAdapter.map.get(split[i]);
                if (shopCarMapBean != null) {
                    list.add(shopCarMapBean);
                    // Each pass walks all of list built so far. Beans added again fall into their
                    // shop's HashSet and collapse to one entry.
                    for (ShopCarMapBean bean : list) {
                        if (map.containsKey(bean.getShopName())) {
                            map.get(bean.getShopName()).add(bean);
                        } else {
                            map.put(bean.getShopName(), new HashSet<ShopCarMapBean>());
                            map.get(bean.getShopName()).add(bean);
                        }
                    }
                }
            }
            mapAdapter.setData(map);
            // For example, two cart items with prices 12.5×2 and 3.0×1 give 28.0 here.
            totalPrice = setTotalMoney();
        } else {
            if (bean != null) {
                list.add(bean);
                HashSet<ShopCarMapBean> shopCarMapBeanSet = new HashSet<>(list);
                map.put(bean.getShopName(), shopCarMapBeanSet);
                mapAdapter.setData(map);

                // isSingle always uses the member price. isGoBuy uses the member price only for
                // degree 1 and the plain price otherwise. With neither flag set, totalPrice stays
                // 0.
                if (isSingle) {
                    totalPrice = bean.getHyprice() * bean.getGoodsNum();
                } else if (isGoBuy) {
                    if (userEntity.getDegree() == 1) {
                        totalPrice = bean.getHyprice() * bean.getGoodsNum();
                    } else {
                        totalPrice = bean.getPrice() * bean.getGoodsNum();
                    }
                }

                // Replaces the onCreate listener so single-bean saves go to createSingleOrder. If
                // neither flag is set, a click passes the checks and posts nothing.
                mBtSaveOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserEntity user = userEntity;
                        if (user == null) {
                            showToast("用户尚未登录，请登录");
                            return;
                        }
                        String userId = user.getUserId();
                        if (TextUtils.isEmpty(addressId) && shipType == 1) {
                            showToast("请选择地址");
                            return;
                        }
                        // isGoBuy is tested first, so when both flags are true the order is sent
                        // with "FALSE" as its single flag.
                        if (isGoBuy) {
                            String goodsId = bean.getGoodsId();
                            createSingleOrder(goodsId, "" + bean.getGoodsNum(), addressId, "" + shipType, deliverFee, "FALSE", remark, guige, userId);
                        } else if (isSingle) {
                            String goodsId = bean.getGoodsId();
                            createSingleOrder(goodsId, "" + bean.getGoodsNum(), addressId, "" + shipType, deliverFee, "TRUE", remark, guige, userId);
                        }
                    }
                });
            }
        }
        // Shows the unrounded total. The ship-type listener and the balance reply later redraw it
        // with the two-place rounding call.
        mTvAllPrice.setText("￥" + totalPrice);
    }

    //初始化控件
    private void initView() {
        // Inflates the dialog layout again, replacing the view from onCreate. All lookups below
        // and initDialog use this second view.
        mItemDialogShopCarPayView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_dialog_shop_car_pay, null);
        mRbShopCarPickUpItemDialogShopCarPayView = mItemDialogShopCarPayView.findViewById(R.id.rb_shop_car_pick_up);
        mRbShopCarDistributionItemDialogShopCarPayView = mItemDialogShopCarPayView.findViewById(R.id.rb_shop_car_distribution);
        mRgShopCarShipTypeItemDialogShopCarPayView = mItemDialogShopCarPayView.findViewById(R.id.rg_shop_car_ship_type);
        mEtShopCarRemarkItemDialogShopCarPayView = mItemDialogShopCarPayView.findViewById(R.id.et_shop_car_remark);
        mBtnCancer = mItemDialogShopCarPayView.findViewById(R.id.btn_cancer);
        mBtnSubmit = mItemDialogShopCarPayView.findViewById(R.id.btn_submit);
        mBtnCancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remark stays null until the dialog is submitted at least once. After that it
                // holds the last text entered.
                remark = mEtShopCarRemarkItemDialogShopCarPayView.getText().toString();
                mTvLeaveComments.setText("留言:" + remark);
                mTvNotify.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        // Must run after the inflation above, since the builder takes that view. onClick's
        // dialog.show depends on this having run.
        initDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 15 matches the request code used when opening the address screen. Any other request or
        // result code is ignored.
        if (requestCode == 15 && resultCode == 10) {
            // The try block catches only synchronous failures, such as null data while reading
            // extras. Request failures arrive in onError instead.
            try {
                addressId = data.getStringExtra("addressId");
                String address = data.getStringExtra("addressDetail");
                String sd = data.getStringExtra("addressDetails");
                mTvAddress.setText("您选择的收货地址为: " + address);
                String shopIdAndAddress = getShopIdAndAddress();
                // Sends the comma-joined shop ids (or the single bean's shop id) together with the
                // "addressDetails" extra, and expects the fee in the reply.
                orderIndexService.orderBalance(shopIdAndAddress, sd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Balance>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(Balance balance) {
                                // deliverFeeMoney drives the display. deliverFee is the string the
                                // save handlers later send with the order.
                                deliverFeeMoney = balance.getData().getResult().getDeliverFee();
                                deliverFee = balance.getData().getResult().getShopDeliverFee();
                                mTvShippingFee.setText("￥" + deliverFeeMoney);
                                // Recomputed into a local variable, so the totalPrice field set by
                                // initData is not updated here.
                                double totalPrice = setTotalMoney();
                                if (shipType == 1) {
                                    mTvAllPrice.setText("￥" + DoubleUtils.round((totalPrice + deliverFeeMoney), 2));
                                } else {
                                    mTvAllPrice.setText("￥" + DoubleUtils.round(totalPrice, 2));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                showToast(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                System.out.println("加载完成");
                            }
                        });
            } catch (Exception e) {
                showToast("网络异常,请重试!");
            }
        }
    }

    /**
     * Returns the comma-joined shop ids of the cart beans, or the single bean's shop id when there
     * are no cart ids. As a side effect it adds cart shop ids and address ids to the field sets.
     */
    private String getShopIdAndAddress() {
        String shopIdString;
        if (!TextUtils.isEmpty(cartItemIds)) {
            String[] split = cartItemIds.split(",");
            for (int i = 0; i < split.length; i++) {
                ShopCarMapBean shopCarMapBean = ShopCarGoodsListRecycleViewAdapter.map.get(split[i]);
                if (shopCarMapBean != null) {
                    shopIdSet.add(shopCarMapBean.getShopId());
                    shopAddressSet.add(shopCarMapBean.getAddressId());
                }
            }
            shopIdString = organizeCollection(shopIdSet);
        } else {
            shopIdString = bean.getShopId();
        }
        return shopIdString;
    }

    /**
     * Joins the ids with commas and trims the trailing one. For example, {"3","7"} gives "3,7,"
     * and then "3,7", in HashSet iteration order. An empty set gives "" unchanged.
     */
    private String organizeCollection(Set<String> shopIdSet) {
        String valuesString = "";
        for (String sid : shopIdSet) {
            valuesString += sid + ",";
        }
        if (!TextUtils.isEmpty(valuesString))
            return valuesString.substring(0, valuesString.length() - 1);
        return valuesString;
    }

    /**
     * Disables the save button and shows progress until the request ends, so a second tap cannot
     * post again in the meantime.
     */
    private void createOrder(String address, String userId, String shopingIds, String cartItemIds, String shipType, String deliverFee, String remark) {
        mBtSaveOrder.setEnabled(false);
        this.showProgress();
        // Called to refill shopIdSet. Its return value is unused, and the shop ids sent are read
        // from that set rather than from the shopingIds argument.
        getShopIdAndAddress();
        String shopIds = organizeCollection(shopIdSet);
        orderIndexService.createNewOrder(address, userId, shopIds, cartItemIds, shipType, deliverFee, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateNewOrderResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CreateNewOrderResult result) {
                        // If msg is not "ok" or the result is null, the screen stays put.
                        // onComplete then re-enables the button so the user can try again.
                        if (result.getMsg().equalsIgnoreCase("ok") && result.getData().getResult() != null) {
                            startActivity(new Intent(ShopCarNextActivity.this, PayWaitActivity.class)
                                    .putExtra("howPay", 1)
                                    .putExtra("orderId", result.getData().getResult().getOrderInfo().getOrderId())
                                    .putExtra("payMoney", "" + result.getData().getResult().getOrderInfo().getTotalPrice()));
                            finish();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast(e.getMessage());
                        mBtSaveOrder.setEnabled(true);
                        closeProgress();
                    }

                    @Override
                    public void onComplete() {
                        mBtSaveOrder.setEnabled(true);
                        closeProgress();
                    }
                });
    }

    /**
     * Single-goods counterpart of createOrder. It passes goodsId, quantity, guige and the single
     * flag, and handles the button and progress the same way.
     */
    private void createSingleOrder(String goodsId, String goodsNum, String addressId, String shipType, String deliverFee, String singleFlag, String remark, String guige, String userId) {
        mBtSaveOrder.setEnabled(false);
        this.showProgress();
        orderIndexService.createOrderByGoodsId(goodsId, goodsNum, addressId, shipType, deliverFee, singleFlag, remark, guige, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SettleAccounts>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SettleAccounts accounts) {
                        // Checks for a null result before reading msg. The reply handling
                        // otherwise matches createOrder, including the navigation to the
                        // payment-wait screen.
                        if (accounts.getData().getResult() != null && accounts.getMsg().equalsIgnoreCase("ok")) {
                            startActivity(new Intent(ShopCarNextActivity.this, PayWaitActivity.class)
                                    .putExtra("howPay", 1)
                                    .putExtra("orderId", accounts.getData().getResult().getOrderInfo().getOrderId())
                                    .putExtra("payMoney", "" + accounts.getData().getResult().getOrderInfo().getTotalPrice()));
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast(e.getMessage());
                        closeProgress();
                        mBtSaveOrder.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {

                        closeProgress();
                        mBtSaveOrder.setEnabled(true);
                    }
                });


    }

    /**
     * Bound by ButterKnife. The address row starts the address picker with request code 15 for
     * onActivityResult, and the comments row opens the remark dialog that initDialog built.
     */
    @OnClick({R.id.bt_select_address,R.id.ll_leave_comments})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_select_address:
                startActivityForResult(new Intent(ShopCarNextActivity.this, SelectAddressActivity.class), 15);
                break;
            case R.id.ll_leave_comments:
                dialog.show();
                break;
        }
    }


    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(mItemDialogShopCarPayView);
        dialog = builder.create();
    }


    /**
     * Sums price times quantity over list. Degree 1 users get the member price, and everyone else
     * gets the plain price. For example, member prices 12.5×2 and 3.0×1 give 28.0. With isSingle
     * set, only the bean's member price times its quantity counts.
     */
    public double setTotalMoney() {
        UserEntity currentUser = UserService.getCurrentUser();
        double total = 0;
        if (!isSingle) {
            // currentUser is dereferenced without a check, so this method expects a logged-in
            // user.
            if (currentUser.getDegree() == 1) {
                for (ShopCarMapBean item : list) {
                    total += item.getHyprice() * item.getGoodsNum();
                }
            } else {
                for (ShopCarMapBean item : list) {
                    total += item.getPrice() * item.getGoodsNum();
                }
            }

        } else {
            total = bean.getHyprice() * bean.getGoodsNum();
        }
        return total;
    }


    /**
     * Runs on the main thread and finishes this screen when any posted message equals "closeMain",
     * compared case-insensitively.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent message) {
        if (message.getMassage().equalsIgnoreCase("closeMain")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
