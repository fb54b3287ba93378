/*
 * Shows a static introduction page: a vertical list of nineteen service images plus two image
 * buttons that open other screens. onCreate inflates the layout, then initView builds the image-id
 * list, wires the views and attaches an empty adapter, and initData hands the list to that
 * adapter. That order matters because initData dereferences the adapter created in initView.
 * Clicks on both buttons go through the single onClick below, chosen by view id.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.ButlerServiceIntroduce;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.callbutler.CallBulterActivity;
import com.fendator.huiminyougou.ui.main.mine.BuyMemberActivity;

import java.util.ArrayList;
import java.util.List;

public class ButlerServiceActivity extends BaseUIActivity implements View.OnClickListener {

    private ImageView mIvHouseKeeperServiceFirst;
    private RecyclerView mRvHouseKeeperService;
    /**
     * Drawable resource ids in the order they are shown; initList fills it before the adapter is
     * created.
     */
    private List<Integer> list;
    private HouseKeeperServiceRecycleViewAdapter  adapter;
    private ImageView mBtHouseKeeperServiceCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_keeper_service);
        // Must run before initData, which calls adapter.setData and would throw a
        // NullPointerException if the adapter were still null.
        initView();
        initData();
        setTitle("会民服务介绍");
    }

    private void initData() {
        adapter.setData(list);
    }

    private void initList() {
        list = new ArrayList<>();
        list.add(R.drawable.service_01);
        list.add(R.drawable.service_02);
        list.add(R.drawable.service_03);
        list.add(R.drawable.service_04);
        list.add(R.drawable.service_05);
        list.add(R.drawable.service_06);
        list.add(R.drawable.service_07);
        list.add(R.drawable.service_08);
        list.add(R.drawable.service_09);
        list.add(R.drawable.service_10);
        list.add(R.drawable.service_12);
        list.add(R.drawable.service_13);
        list.add(R.drawable.service_14);
        list.add(R.drawable.service_15);
        list.add(R.drawable.service_16);
        list.add(R.drawable.service_17);
        list.add(R.drawable.service_18);
        list.add(R.drawable.service_19);
        list.add(R.drawable.service_20);
    }

    private void initView() {
        // Builds the list first, so it is non-null by the time initData passes it on.
        initList();
        mIvHouseKeeperServiceFirst = (ImageView) findViewById(R.id.iv_house_keeper_service_first);
        mIvHouseKeeperServiceFirst.setOnClickListener(this);
        mRvHouseKeeperService = (RecyclerView) findViewById(R.id.rv_house_keeper_service);
        mBtHouseKeeperServiceCall = (ImageView) findViewById(R.id.bt_house_keeper_service_call);
        mBtHouseKeeperServiceCall.setOnClickListener(this);
        // A vertical, non-reversed layout, so the images stack top to bottom in list order.
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRvHouseKeeperService.setLayoutManager(manager);
        adapter = new HouseKeeperServiceRecycleViewAdapter();
        mRvHouseKeeperService.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Any other view id falls through with no action; only the two listeners registered in
        // initView reach here.
        switch (view.getId()) {
            case R.id.iv_house_keeper_service_first:
                startActivity(new Intent(ButlerServiceActivity.this, BuyMemberActivity.class));
                break;
            case R.id.bt_house_keeper_service_call:
                startActivity(new Intent(ButlerServiceActivity.this, CallBulterActivity.class));
                break;
        }
    }
}
