/*
 * Shows the housekeeper tab: a five-column grid of service categories loaded through
 * HouseKeeperPresenterImple, plus four shortcuts to butler and message screens. onCreateView
 * attaches the presenter before initView, initData and initEvent. The request starts in initData,
 * and the category click listener is added next, before the result reaches updateView on the main
 * thread. The presenter reports back through the HouseKeeperView methods, and each subscription is
 * added to mCompositeDisposable. The shortcuts send users without a login to LoginActivity, while
 * category items open without that check.
 */
package com.fendator.huiminyougou.ui.main.housekeeper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseFragment;
import com.fendator.huiminyougou.dto.HouseKeeperIndex;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.housekeeper.ButlerServiceIntroduce.ButlerServiceActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.bulterServiceView.ButlerServiceGrandeActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.callbutler.CallBulterActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.historycallbutler.HistoryCallButlerActivity;
import com.fendator.huiminyougou.ui.main.housekeeper.systemmessage.SystemMessageListActivity;
import com.fendator.huiminyougou.ui.user.LoginActivity;

import io.reactivex.disposables.Disposable;

public class HousekeeperFragment extends BaseFragment implements HouseKeeperView, View.OnClickListener {

    private ImageView mIvHouseKeeper;
    private RecyclerView mRvHousekeeprSecond;
    private HouseKeeperPresenterImple presenterImple;
    private View view;
    private LinearLayout mLlFragmentSystemInformation;
    private LinearLayout mLlFragmentSummonButler;
    private LinearLayout mLlFragmentCallOfHistory;

    private HouseKeeperIndexRecycleViewAdapter indexRecycleViewAdapter;

    public HousekeeperFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_housekeeper, container, false);
        presenterImple = new HouseKeeperPresenterImple();
        // Attached before the request so the presenter's callbacks have a view to call.
        presenterImple.attachView(this);
        // initView must run before initData and initEvent, because it creates the adapter that
        // both the presenter's result and initEvent use.
        initView(view);
        initData();
        initEvent();
        return view;
    }

    private void initEvent() {
        indexRecycleViewAdapter.setOnClickListener(new HouseKeeperIndexRecycleViewAdapter.OnclickListener() {
            @Override
            public void onClick(int position, HouseKeeperIndex.CategoryListBean categoryListBean) {
                // The grade screen reads the category id and name from the "serviceId" and
                // "serviceTitle" extras.
                startActivity(new Intent(getActivity(), ButlerServiceGrandeActivity.class)
                .putExtra("serviceId",categoryListBean.getId())
                .putExtra("serviceTitle",categoryListBean.getName())
                );
            }
        });
    }

    private void initData() {
        presenterImple.request();
    }

    public void initView(View view) {
        mIvHouseKeeper = (ImageView) view.findViewById(R.id.iv_house_keeper);
        mRvHousekeeprSecond = (RecyclerView) view.findViewById(R.id.rv_housekeepr_second);

        // Categories are shown five per row.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
        mRvHousekeeprSecond.setLayoutManager(gridLayoutManager);
        indexRecycleViewAdapter = new HouseKeeperIndexRecycleViewAdapter();
        mRvHousekeeprSecond.setAdapter(indexRecycleViewAdapter);

        mIvHouseKeeper = (ImageView) view.findViewById(R.id.iv_house_keeper);
        mIvHouseKeeper.setOnClickListener(this);
        mLlFragmentSystemInformation = (LinearLayout) view.findViewById(R.id.ll_fragment_system_information);
        mLlFragmentSystemInformation.setOnClickListener(this);
        mLlFragmentSummonButler = (LinearLayout) view.findViewById(R.id.ll_fragment_summon_butler);
        mLlFragmentSummonButler.setOnClickListener(this);
        mLlFragmentCallOfHistory = (LinearLayout) view.findViewById(R.id.ll_fragment_call_of_history);
        mLlFragmentCallOfHistory.setOnClickListener(this);
    }

    @Override
    public void updateView(HouseKeeperIndex houseKeeperIndex) {
        // The adapter takes the category list itself and refreshes all rows.
        indexRecycleViewAdapter.setData(houseKeeperIndex.getCategoryList());
        mRvHousekeeprSecond.setAdapter(indexRecycleViewAdapter);
    }

    @Override
    public void onRequestSubscribe(Disposable d) {
        // Kept with the fragment's other subscriptions in the base class's composite.
        this.mCompositeDisposable.add(d);
    }

    @Override
    public void onRequestError(Throwable e) {
        // Only logged here. The presenter also calls showMsg with the error message, which shows
        // the toast.
        e.printStackTrace();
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
    public void onClick(View view) {
        // Checked before the switch, so each of the four shortcuts needs a login. A user without
        // one is sent to the login screen instead.
        if (UserService.getCurrentUser() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.iv_house_keeper:
                startActivity(new Intent(getActivity(), ButlerServiceActivity.class));
                break;
            case R.id.ll_fragment_system_information:
                startActivity(new Intent(getActivity(), SystemMessageListActivity.class));
                break;
            case R.id.ll_fragment_summon_butler:
                startActivity(new Intent(getActivity(), CallBulterActivity.class));
                break;
            case R.id.ll_fragment_call_of_history:
                startActivity(new Intent(getActivity(), HistoryCallButlerActivity.class));
                break;
        }
    }
}
