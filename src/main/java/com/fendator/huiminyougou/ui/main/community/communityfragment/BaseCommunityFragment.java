/*
 * Shared base for the community tabs. It inflates one layout holding a tab strip, a body list and
 * a pull-to-refresh wrapper, and it drives loading through a CommunityPresent that it creates and
 * attaches to itself. Subclasses decide whether the tab strip shows and how index data and notice
 * data fill the lists. The presenter reports back through the CommunityView methods here, which
 * pass data to those hooks and stop the refresh spinner.
 */
package com.fendator.huiminyougou.ui.main.community.communityfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseFragment;
import com.fendator.huiminyougou.dto.CommunityIndex;
import com.fendator.huiminyougou.dto.Notice;
import com.fendator.huiminyougou.ui.main.community.CommunityPresent;
import com.fendator.huiminyougou.ui.main.community.CommunityView;

import io.reactivex.disposables.Disposable;

import java.util.List;

abstract public class BaseCommunityFragment extends BaseFragment implements CommunityView {

    protected RecyclerView mRvCommunityTab;
    protected RecyclerView mRvCommunityBody;
    private View view;
    protected CommunityPresent present;
    protected String id;
    protected SwipeRefreshLayout mSrfRefreshCommunity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_vp, container, false);

        // A new presenter is made for each created view and bound to this fragment before any
        // request goes out.
        present = new CommunityPresent();
        present.attachView(this);

        // initView must come first: setTabShow is asked while it runs, and initEvent uses the
        // refresh layout it finds.
        initView(view);
        initData();
        initEvent();

        return view;
    }

    private void initEvent() {
        mSrfRefreshCommunity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down reloads the whole community index. NoticeFragment replaces this
                // listener with its own once data arrives.
                initData();
            }
        });
    }

    private void initData() {
        present.requestCommunityIndex();
    }

    abstract public void setNoticeData(List<Notice.ResultBean> resultBean);

    abstract public boolean setTabShow();

    abstract public void setData(CommunityIndex communityIndex);


    private void initView(View view) {
        mRvCommunityTab = view.findViewById(R.id.rv_community_tab);
        mRvCommunityBody = view.findViewById(R.id.rv_community_body);

        mRvCommunityBody.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));


        // This subclass hook is called during view creation, before any setData call.
        if (setTabShow()) {
            mRvCommunityTab.setVisibility(View.VISIBLE);
        } else {
            mRvCommunityTab.setVisibility(View.GONE);
        }
        mSrfRefreshCommunity = view.findViewById(R.id.srf_refresh_community);
    }

    @Override
    public void updateView(CommunityIndex communityIndex) {
        setData(communityIndex);
        // After the subclass has drawn the data, the id of the first classify is remembered as the
        // default for notice reloads. An empty classify list makes get(0) throw.
        List<CommunityIndex.ResultBean.ClassifyListBean> classifyList = communityIndex.getData().getResult().getClassifyList();
        id = classifyList.get(0).getClassifyId();
    }

    @Override
    public void updateNoticeView(List<Notice.ResultBean> resultBean) {
        setNoticeData(resultBean);
        // Each callback that ends a request stops the spinner only when a pull has started it.
        if(mSrfRefreshCommunity.isRefreshing()) {
            mSrfRefreshCommunity.setRefreshing(false);
        }
    }

    @Override
    public void onRequestSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onRequestError(Throwable e) {
        showMsg(e.getMessage());
        if(mSrfRefreshCommunity.isRefreshing()) {
            mSrfRefreshCommunity.setRefreshing(false);
        }
    }

    @Override
    public void onRequestComplete() {
        System.out.println("加载结束");
        if(mSrfRefreshCommunity.isRefreshing()) {
            mSrfRefreshCommunity.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the presenter from this fragment when the fragment is destroyed.
        present.disAttachView();
    }
}
