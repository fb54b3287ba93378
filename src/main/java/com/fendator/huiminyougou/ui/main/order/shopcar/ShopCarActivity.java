/*
 * Shows the signed-in user's cart from CarRequestService in a RecyclerView and lets the user
 * select items, change quantities, delete a selection in one batch and go on to checkout. The
 * selection lives in cartItemIds, a comma-separated id string that the adapter's checked-change
 * listener writes and that delete, pay and the total all read. Totals are not computed inside the
 * click handlers: each change posts a "totalMoney" MessageEvent through EventBus, and
 * setTotalMoney sums quantity times price from ShopCarGoodsListRecycleViewAdapter.map on the main
 * thread. Deletes and successful quantity updates reload the cart through requestMyCart, and
 * onResume clears the selection and reloads as well. The same event handler finishes the screen on
 * "closeMain" or "closePay".
 */
package com.fendator.huiminyougou.ui.main.order.shopcar;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.ShopCarMapBean;
import com.fendator.huiminyougou.dto.ShopCarMine;
import com.fendator.huiminyougou.service.CarRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.order.shopcar.shopcar_next.ShopCarNextActivity;
import com.fendator.huiminyougou.ui.user.LoginActivity;
import com.fendator.huiminyougou.utils.DoubleUtils;
import com.fendator.huiminyougou.utils.UIUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车界面
 */
public class ShopCarActivity extends BaseUIActivity {

    @BindView(R.id.rv_shop_car_root_list)
    RecyclerView rvShopCarRootList; //购物车商品列表
    /**
     * Pull-to-refresh container; its spinner is stopped in requestMyCart's onComplete and onError,
     * or directly by the refresh handler when no user is signed in.
     */
    @BindView(R.id.srl_shop_car_root_list)
    SwipeRefreshLayout srlShopCarRootList;
    @BindView(R.id.rb_shop_car_select_all)
    RadioButton rbShopCarSelectAll; //全选
    @BindView(R.id.btn_shop_car_delete)
    Button btnShopCarDelete; //删除事件
    /**
     * Shown in place of the list when the cart comes back empty or with a non-ok result.
     */
    @BindView(R.id.ll_shop_car_nothing)
    LinearLayout llShopCarNothing;
    /**
     * Total label, written as "￥…元" by setTotalMoney and reset to ￥0.0元 after a delete or a failed
     * quantity update; hidden while in edit mode.
     */
    @BindView(R.id.tv_shop_car_money)
    TextView mTvShopCarMoney;
    @BindView(R.id.tv_shop_car_distribution_money)
    TextView mTvShopCarDistributionMoney;//运费
    @BindView(R.id.btn_shop_car_pay)
    Button mBtnShopCarPay;
    @BindView(R.id.tv_shop_car_finish)
    TextView mTvShopCarFinish;//编辑
    @BindView(R.id.ll_shopcar_root)
    LinearLayout mLlShopcarRoot;
    /**
     * Created only when a user is signed in during onCreate, so it stays null otherwise.
     */
    private ShopCarRootListRecycleViewAdapter mRootListRecycleViewAdapter;
    /**
     * Also created only on the signed-in branch of onCreate.
     */
    private CarRequestService mCarRequestService; //购物车网络服务
    /**
     * Comma-separated ids of the checked cart items as reported by the adapter; the empty string
     * means nothing is selected. It is reset on resume, after a delete and after a failed quantity
     * update.
     */
    private String cartItemIds;
    /**
     * Expired-login dialog, built by initTokenAlert and shown by requestMyCart when the cart
     * result is null.
     */
    private Dialog dialog;
    /**
     * True shows the pay button and total (settle mode); false shows the delete button (edit
     * mode). Each tap on tv_shop_car_finish flips it.
     */
    private boolean isSettleAccounts = true;//是结算为true

    @Override
    protected void onResume() {
        super.onResume();
        // The selection and list are cleared before the reload so ids from an earlier visit, such
        // as one that went on to checkout, do not stay selected or count toward the total.
        cartItemIds = "";
        rbShopCarSelectAll.setChecked(false);
        // The adapter is null when onCreate found no signed-in user.
        if(mRootListRecycleViewAdapter != null)
            mRootListRecycleViewAdapter.clear();
        requestMyCart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        // Registered before any request so the "totalMoney" and close events posted below reach
        // setTotalMoney; onDestroy unregisters.
        EventBus.getDefault().register(this);
        hiddenTitle();
        ButterKnife.bind(this);
        // Must run before requestMyCart, whose onNext shows the dialog created here when the login
        // has expired.
        initTokenAlert();
        //判断用户是否登录
        UserEntity currentUser = UserService.getCurrentUser();
        // Without a user the screen leaves and opens login, and all setup below is skipped, so the
        // service and adapter stay null.
        if(currentUser == null) {
            onBackPressed();
            startActivity(new Intent(this, LoginActivity.class));
        }else {
            mCarRequestService = createRequestService(CarRequestService.class);
            //设置布局管理器
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
            rvShopCarRootList.setLayoutManager(linearLayoutManager);
            mRootListRecycleViewAdapter = new ShopCarRootListRecycleViewAdapter();
            rvShopCarRootList.setAdapter(mRootListRecycleViewAdapter);
            //请求数据
            requestMyCart();

            //监听商品选择
            mRootListRecycleViewAdapter.setOnItemCheckedChangedListener(new ShopCarRootListRecycleViewAdapter.OnItemCheckedChangedListener() {
                @Override
                public void onCheckedChanged(String ids) {
                    ShopCarActivity.this.cartItemIds = ids;
                    // The count comes from the id string: "4,9" splits into 2 parts, showing
                    // 删除(2). An empty string still splits into one empty part, so one is
                    // subtracted to show 删除(0).
                    int split = cartItemIds.split(",").length;
                    if(TextUtils.isEmpty(cartItemIds)){split = split-1;}
                    btnShopCarDelete.setText("删除"+"("+split+")");
                }
            });

            //监听条目中点击事件
            mRootListRecycleViewAdapter.setOnItemClickListener(new ShopCarRootListRecycleViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int subPosition, @Nullable String title, @Nullable String goodsId, ShopCarMine.CartItemListBean cartItemListBean, int drawableType) {
                    // Type 1 is ignored; type 2 opens the goods detail page for goodsId. Any other
                    // value does nothing.
                    switch (drawableType) {
                        case 1:
                            break;
                        case 2: //跳转到商品的详情界面
                            Intent intent = new Intent(ShopCarActivity.this, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", goodsId);
                            ShopCarActivity.this.startActivity(intent);
                            break;
                    }
                }
            });

            //监听条目中商品数量改变事件
            mRootListRecycleViewAdapter.setOnGoodsNumChangedListener(new ShopCarRootListRecycleViewAdapter.OnGoodsNumChangedListener() {
                @Override
                public void onChanged(String goodsId, int newNum) {
                    //更新购物车商品对应的数量
                    requestUpdateGoodsNum(goodsId, newNum);
                    // The total is recomputed from the local item map at once, before the server
                    // answers. The list reloads once the update answers.
                    MessageEvent event = new MessageEvent();
                    // The message text must match the "totalMoney" check in setTotalMoney, which
                    // ignores case.
                    event.setMassage("totalMoney");
                    EventBus.getDefault().post(event);
                }
            });

            //监听刷新事件
            srlShopCarRootList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The user is checked here because requestMyCart returns before subscribing
                    // when no user exists, which would leave the spinner running.
                    UserEntity entity = UserService.getCurrentUser();
                    if(entity == null) {
                        showToast("用户尚未登录，请登录");
                        srlShopCarRootList.setRefreshing(false);
                    }else {
                        //重新请求购物车商品
                        ShopCarActivity.this.requestMyCart();
                        // Posted right away, so the total is summed from the current item map and
                        // not from the data the reload will bring.
                        MessageEvent event = new MessageEvent();
                        event.setMassage("totalMoney");
                        EventBus.getDefault().post(event);
                    }
                }
            });

            //监听全选事件
            rbShopCarSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click asks the adapter to check every item (the argument is always
                    // true), then posts "totalMoney" so the total is recomputed from cartItemIds.
                    ShopCarActivity.this.mRootListRecycleViewAdapter.setCheckedAll(true);
                    MessageEvent event = new MessageEvent();
                    event.setMassage("totalMoney");
                    EventBus.getDefault().post(event);
                }
            });
        }

    }

    /**
     * Handles the four views whose clicks are bound to this method, switching on the clicked
     * view's id.
     */
    @OnClick({R.id.btn_shop_car_delete,R.id.tv_shop_car_finish, R.id.btn_shop_car_pay,R.id.iv_shop_car_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_car_back:
                onBackPressed();
                break;
            case R.id.btn_shop_car_delete: //删除购物车的条目
                // Deletion runs only after the positive button is pressed; the negative button
                // just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认删除选中商品？")
                        .setNegativeButton(Html.fromHtml("<font color=\"#FF4500\">取消</font>"), null)
                        .setPositiveButton(Html.fromHtml("<font color=\"#FF4500\">确定</font>"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The ids are passed before cartItemIds is reset two lines below.
                                // The list is emptied now and refilled by requestMyCart once the
                                // delete answers or fails.
                                requestDeleteShop(ShopCarActivity.this.cartItemIds);
                                mTvShopCarMoney.setText("￥0.0元");
                                ShopCarActivity.this.cartItemIds = "";
                                mRootListRecycleViewAdapter.clear();
                            }
                        });
                AlertDialog show = builder.create();
                show.show();
                //一定要在dialog设置完成后修改颜色
                Button button1 = show.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button button2 = show.getButton(AlertDialog.BUTTON_POSITIVE);
                button1.setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                button2.setTextColor(UIUtils.getColor(R.color.color_material_Red_300));
                break;
            case R.id.tv_shop_car_finish:
                // The mode starts as settle; the first tap turns it to edit mode, showing the
                // delete button and the text 完成, and the next tap returns to settle with 编辑. The
                // distribution-money label is hidden in both modes.
                isSettleAccounts = !isSettleAccounts;
                if (isSettleAccounts) {
                    btnShopCarDelete.setVisibility(View.GONE);
                    mBtnShopCarPay.setVisibility(View.VISIBLE);
                    mTvShopCarMoney.setVisibility(View.VISIBLE);
                    mTvShopCarFinish.setText("编辑");
                    mTvShopCarDistributionMoney.setVisibility(View.GONE);
                } else {
                    btnShopCarDelete.setVisibility(View.VISIBLE);
                    mBtnShopCarPay.setVisibility(View.GONE);
                    mTvShopCarMoney.setVisibility(View.GONE);
                    mTvShopCarFinish.setText("完成");
                    mTvShopCarDistributionMoney.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_shop_car_pay: //点击结算跳转到结算页面
                UserEntity entity = UserService.getCurrentUser();
                if(entity == null) {
                    showToast("用户尚未登录，请登录");
                }else {
                    // With nothing selected the tap does nothing; otherwise the comma-separated
                    // ids go to the checkout screen as the "cartItemIds" extra.
                    if(!TextUtils.isEmpty(cartItemIds)){
                    startActivity(new Intent(this, ShopCarNextActivity.class)
                            .putExtra("cartItemIds",cartItemIds));
                    }
                }
                break;
            default:
                break;
        }
    }

    //请求购物车网络数据
    private void requestMyCart() { 
        // Fetches the cart for the current user on an IO thread and handles the result on the main
        // thread. A null result counts as an expired login and shows the dialog; a result equal to
        // "ok" in any letter case fills the adapter or, if the item list is empty, shows the empty
        // view; any other result shows the empty view but still hands the data to the adapter.
        // Progress and the refresh spinner end in onComplete or onError.
        UserEntity entity = UserService.getCurrentUser();
        if(entity == null) {
            showToast("用户尚未登录，请登录");
            return;
        }
        String userId = entity.getUserId();
        showProgress();
        mCarRequestService.cartMyCart(userId)
                .subscribeOn(Schedulers.io())//IO线程处理Observable
                .observeOn(AndroidSchedulers.mainThread())//主线程显示Observer
                .subscribe(new Observer<ShopCarMine>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the base class's mCompositeDisposable together with the other
                        // requests' disposables.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ShopCarMine shopCarMine) {
                        if (shopCarMine.getResult() == null) { //登录过期
                            dialog.show();
                        } else {
                            // Lower-casing first makes "OK" and "Ok" count as success too.
                            if (shopCarMine.getResult() != null && shopCarMine.getResult().toLowerCase().equals("ok")) {
                                if (shopCarMine.getCartItemList().isEmpty()) {
                                    llShopCarNothing.setVisibility(View.VISIBLE);
                                    rvShopCarRootList.setVisibility(View.GONE);
                                } else {
                                    llShopCarNothing.setVisibility(View.GONE);
                                    rvShopCarRootList.setVisibility(View.VISIBLE);
                                    mRootListRecycleViewAdapter.setData(shopCarMine);
                                }
                            } else {
                                llShopCarNothing.setVisibility(View.VISIBLE);
                                rvShopCarRootList.setVisibility(View.GONE);
                                mRootListRecycleViewAdapter.setData(shopCarMine);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        srlShopCarRootList.setRefreshing(false);
                        closeProgress();
                        //网络出错了
                        showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        srlShopCarRootList.setRefreshing(false);
                        closeProgress();
                    }
                });
    }

    /**
     * Deletes all given ids in one call; unlike the other two requests it does not check for a
     * signed-in user first.
     */
    private void requestDeleteShop(String cartItemIds) { //请求删除购物车中的商品

        showProgress();
        mCarRequestService.cartDeleteBatchCartItem(cartItemIds)
                .subscribeOn(Schedulers.io())//IO线程处理Observable
                .observeOn(AndroidSchedulers.mainThread())//主线程显示Observer
                .subscribe(new Observer<JustResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JustResult justResult) {
                        // The cart is reloaded from the server; on a non-ok result the user is
                        // also told to log in again.
                        if (justResult.getResult() != null && justResult.getResult().toLowerCase().equals("ok")) {
                            ShopCarActivity.this.requestMyCart();
                        } else {
                            showToast("失败请重新登录");
                            ShopCarActivity.this.requestMyCart();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is closed here as well because onComplete does not run after an
                        // error.
                        closeProgress();
                        //网络出错了
                        showNetworkError();
                        ShopCarActivity.this.requestMyCart();
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();
                    }
                });
    }

    //请求更新商品的数量
    private void requestUpdateGoodsNum(String goodsId, int newNum) {
        // Sends goodsId, the new quantity and the user id. On an ok or non-ok result the cart is
        // reloaded; on a network error only the error is shown and no reload follows.
        UserEntity entity = UserService.getCurrentUser();
        if(entity == null) {
            showToast("用户尚未登录，请登录");
            return;
        }
        final String userId = entity.getUserId();
        // Closed again in onComplete or onError, whichever ends the call.
        showProgress();
        mCarRequestService.cartUpdateGoodsNum(goodsId, newNum, userId)
                .subscribeOn(Schedulers.io())//IO线程处理Observable
                .observeOn(AndroidSchedulers.mainThread())//主线程显示Observer
                .subscribe(new Observer<JustResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JustResult justResult) {
                        // On a non-ok result the selection and total are reset and the list is
                        // reloaded from the server.
                        if (justResult.getResult() != null && justResult.getResult().toLowerCase().equals("ok")) {
                            ShopCarActivity.this.requestMyCart();
                        } else {
                            showToast("失败请重新登录");
                            cartItemIds = "";
                            rbShopCarSelectAll.setChecked(false);
                            mTvShopCarMoney.setText("￥0.0元");
                            mRootListRecycleViewAdapter.clear();
                            ShopCarActivity.this.requestMyCart();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeProgress();
                        //网络出错了
                        showNetworkError();
                    }

                    @Override
                    public void onComplete() {
                        closeProgress();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep delivering to,
        // and holding, this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts to EventBus messages on the main thread. "closeMain" finishes the screen even with no
     * user, while "totalMoney" and "closePay" are handled only when a user is signed in. The
     * user's degree picks the price: 1 uses getHyprice, any other value getPrice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTotalMoney(MessageEvent event){
        if (event.getMassage().equalsIgnoreCase("closeMain")){
            finish();
        }

        UserEntity entity = UserService.getCurrentUser();
        if(entity == null)return;
        Integer degree = entity.getDegree();
        if (event.getMassage().equalsIgnoreCase("totalMoney")) {
            double money = 0;
            // Ids missing from the item map are skipped. Example: cartItemIds "4,9" with item 4 at
            // quantity 2 and price 5.5 and item 9 at quantity 1 and price 10 sums to 21.0, which
            // is passed with 2 to DoubleUtils.round before display.
            String[] ids = cartItemIds.split(",");
            for (int i = 0; i < ids.length; i++) {
                ShopCarMapBean shopCarMapBean = ShopCarGoodsListRecycleViewAdapter.map.get(ids[i]);
                if(shopCarMapBean != null){
                    if(degree == 1){
                        money += shopCarMapBean.getGoodsNum() * shopCarMapBean.getHyprice();
                    }else {
                        money += shopCarMapBean.getGoodsNum() * shopCarMapBean.getPrice();
                    }
                }
            }
            mTvShopCarMoney.setText("￥"+DoubleUtils.round(money, 2)+"元");
        }
        if(event.getMassage().equalsIgnoreCase("closePay")){
            finish();
        }
    }

    /**
     * Only builds the expired-login dialog; requestMyCart shows it. Cancel finishes this screen.
     * Confirm clears the stored user found by phone and opens login, leaving this screen open
     * beneath it; if clearing throws, the trace is printed and login still opens, and with no
     * current user confirm only dismisses.
     */
    private void initTokenAlert() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("登录已过期,请重新登录");
        builder.setNegativeButton(Html.fromHtml("<font color=\"#FF4500\">取消</font>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                ShopCarActivity.this.finish();
            }
        })
                .setPositiveButton(Html.fromHtml("<font color=\"#FF4500\">确定</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        UserEntity user = UserService.getCurrentUser();
                        if(user == null) return;
                        try {
                            //清空当前用户数据
                            UserService.clearUserByPhone(user.getPhone());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //进入登录界面
                        startActivity(new Intent(ShopCarActivity.this, LoginActivity.class));
                    }
                });
        dialog = builder.create();
    }
}
