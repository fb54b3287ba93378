/*
 * Shows one order's details. It reads an order id and a numeric status from the launching intent,
 * sets a status label, then asks an OrderDetailPresenter to load the order. When the result
 * reaches updateView, it fills an address and summary text, the total price and a list of shops.
 * Each shop row in OrderDetailFirAdapter holds an OrderDetailSecAdapter of goods. Taps on a shop
 * header open ShopHomeActivity, and taps on a goods row open GoodsDetailActivity.
 */
package com.fendator.huiminyougou.ui.main.new_order.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.dto.OrderDetail;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;
import com.fendator.huiminyougou.utils.UIUtils;

import io.reactivex.disposables.Disposable;

public class OrderDetailActivity extends BaseUIActivity implements OrderDetailView , View.OnClickListener {

    private RecyclerView mRvOrderDetail;
    private TextView mTvOrderMsg;
    private OrderDetailPresenter presenter;
    private OrderDetailFirAdapter adapter;
    /**
     * Row that expands the shop list; onClick hides it after the first tap.
     */
    private RelativeLayout mRlOrderDetailIsShowmore;
    private TextView mTvTotalPrice, mTvOrderStatue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // initView must run first: initData writes into mTvOrderStatue and initEvent sets a
        // listener on the adapter that initView creates, so either would throw
        // NullPointerException if the order were changed.
        initView();
        initData();

        initEvent();

        setTitle("订单详情");

    }

    private void initEvent() {
        // The adapters copy this listener into click handlers when rows are bound, so it must be
        // set before the first reply is shown; the position arguments are not used here.
        adapter.setOnClickListener(new OrderDetailFirAdapter.OnClickListener() {
            @Override
            public void secItemClick(View view, String goodsId, int position) {
                startActivity(
                        new Intent(OrderDetailActivity.this , GoodsDetailActivity.class)
                                .putExtra("goodsId",goodsId)
                );
            }

            @Override
            public void orederDetailStore(View view, OrderDetail.ResultBean.OrderListBean bean, int position) {
                // Hands the tapped shop row's id, name and image URL to the shop page as intent
                // extras.
                startActivity(new Intent(OrderDetailActivity.this , ShopHomeActivity.class)
                        .putExtra("shopId",bean.getShopId())
                        .putExtra("shopName",bean.getShopName())
                        .putExtra("shopIcon",bean.getShopUrl())
                );
            }
        });
    }

    private void initData() {
        String orderId = getIntent().getStringExtra("orderId");
        // A missing extra defaults to 0, so an intent without orderStatus shows the same label as
        // status 0.
        int orderStatus = getIntent().getIntExtra("orderStatus",0);
        Spanned spanned ;
        // Statuses 0, 3, 4, 7 and 9 get red text built from an HTML font tag, and 1, 2, 5, 6 and 8
        // get plain text. Any other value falls to the default label. Statuses 3 and 9 render the
        // same text.
        switch (orderStatus){
            case 0:
                // Html.fromHtml with a flags argument exists only from API 24 (N); older devices
                // use the one-argument form.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml("<font color=RED>待付款</font>",Html.FROM_HTML_MODE_LEGACY);
                }else {
                    spanned = Html.fromHtml("<font color=RED>待付款</font>");
                }
                mTvOrderStatue.setText(spanned);
                break;
            case 1:
                mTvOrderStatue.setText("已付款");
                break;
            case 2:
                mTvOrderStatue.setText("店铺已接单");
                break;
            case 3:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml("<font color=RED>店铺已发货</font>",Html.FROM_HTML_MODE_LEGACY);
                }else {
                    spanned = Html.fromHtml("<font color=RED>店铺已发货</font>");
                }
                mTvOrderStatue.setText(spanned);
                break;
            case 4:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml("<font color=RED>管家确认货已送到</font>",Html.FROM_HTML_MODE_LEGACY);
                }else {
                    spanned = Html.fromHtml("<font color=RED>管家确认货已送到</font>");
                }
                mTvOrderStatue.setText(spanned);
                break;
            case 5:
                mTvOrderStatue.setText("已完成");
                break;
            case 6:
                mTvOrderStatue.setText("退款中");
                break;
            case 7:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml("<font color=RED>已退款</font>",Html.FROM_HTML_MODE_LEGACY);
                }else {
                    spanned = Html.fromHtml("<font color=RED>已退款</font>");
                }
                mTvOrderStatue.setText(spanned);
                break;
            case 8:
                mTvOrderStatue.setText("交易关闭");
                break;
            case 9:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml("<font color=RED>店铺已发货</font>",Html.FROM_HTML_MODE_LEGACY);
                }else {
                    spanned = Html.fromHtml("<font color=RED>店铺已发货</font>");
                }
                mTvOrderStatue.setText(spanned);
                break;
            default:
                mTvOrderStatue.setText("未知状态");
                break;
        }
        // The label above comes from intent data alone, before any network reply. The presenter is
        // attached before request so the request's callbacks have this activity to report to.
        presenter = new OrderDetailPresenter();
        presenter.attachView(this);
        presenter.request(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in initData.
        presenter.disAttachView();
    }

    private void initView() {
        mRvOrderDetail = (RecyclerView) findViewById(R.id.rv_order_detail);
        mTvOrderMsg = (TextView) findViewById(R.id.tv_order_msg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
        // Each shop row's inner list is set up the same way in OrderDetailFirAdapter.ViewHolder.
        mRvOrderDetail.setNestedScrollingEnabled(false);
        mRvOrderDetail.setLayoutManager(linearLayoutManager);
        adapter = new OrderDetailFirAdapter();
        mRvOrderDetail.setAdapter(adapter);
        mRlOrderDetailIsShowmore = (RelativeLayout) findViewById(R.id.rl_order_detail_is_showmore);
        // The activity itself handles the show-more tap; see onClick.
        mRlOrderDetailIsShowmore.setOnClickListener(this);
        mTvTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        mTvOrderStatue = (TextView) findViewById(R.id.tv_order_statue);
    }

    @Override
    public void updateView(OrderDetail orderDetail) {
        System.out.println(orderDetail);
        // Only a reply whose msg equals OK, ignoring case, updates the screen; any other msg
        // leaves the views as they were.
        if (orderDetail.getMsg().equalsIgnoreCase("OK")) {
            try {
                //快递
                if (orderDetail.getData().getResult().getShipAddress() != null) {
                    // City, county, street and detail address are joined with no separator, and
                    // tabs separate the name from the phone.
                    mTvOrderMsg.setText("姓名：" + orderDetail.getData().getResult().getShipAddress().getConsignee() + "\t\t\t" + orderDetail.getData().getResult().getShipAddress().getRecieverPhone() +
                            " \n配送地址：" + orderDetail.getData().getResult().getShipAddress().getCity() +
                            orderDetail.getData().getResult().getShipAddress().getCounty() +
                            orderDetail.getData().getResult().getShipAddress().getStreet() +
                            orderDetail.getData().getResult().getShipAddress().getDetailAddr() +
                            "\n订单编号：" + orderDetail.getData().getResult().getSerialId() +
                            "\n订单时间：" + orderDetail.getData().getResult().getCreateTime() +
                            "\n支付金额：¥" + orderDetail.getData().getResult().getTotalPrice());
                } else {//自取
                    // In this pickup branch a null store address throws NullPointerException,
                    // which the catch below turns into a toast.
                    mTvOrderMsg.setText("取货地址: "
                             + orderDetail.getData().getResult().getStoreAddress().getCity() +
                            orderDetail.getData().getResult().getStoreAddress().getCounty() +
                            orderDetail.getData().getResult().getStoreAddress().getStreet() +
                            orderDetail.getData().getResult().getStoreAddress().getDetailAddr() +
                            "\n订单编号：" + orderDetail.getData().getResult().getSerialId() +
                            "\n订单时间：" + orderDetail.getData().getResult().getCreateTime() +
                            "\n支付金额：¥" + orderDetail.getData().getResult().getTotalPrice());
                }

                mTvTotalPrice.setText("¥"+orderDetail.getData().getResult().getTotalPrice() + "");

                // Handing the shop list to the adapter rebinds every row; a null list shows no
                // rows.
                adapter.setData(orderDetail.getData().getResult().getOrderList());



            } catch (Exception e) {
                // An exception from any chained getter, for example a null data or result object,
                // ends the update part-way and shows its message as a toast; views already set
                // keep their new text.
                showMsg(e.getMessage());
            }
        }

    }

    @Override
    public void onRequestSubscribe(Disposable disposable) {
        // Kept in the inherited mCompositeDisposable so it can be disposed together with the
        // activity's other subscriptions.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onRequestError(Throwable t) {
        // Only prints the trace; the presenter calls showMsg with the error text right after this.
        t.printStackTrace();
    }

    @Override
    public void onRequestComplete() {
        System.out.println("加载结束");
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_order_detail_is_showmore:
                // Setting the flag rebinds every row, and hiding the button keeps it from being
                // tapped again.
                adapter.setShowMore(true);
                mRlOrderDetailIsShowmore.setVisibility(View.GONE);
                break;
        }
    }
}
