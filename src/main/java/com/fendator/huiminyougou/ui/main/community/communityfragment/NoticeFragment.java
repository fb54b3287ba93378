/*
 * Notice tab: shows a horizontal strip of classify tabs above a list of public notices. The first
 * index load fills both lists. After that, a tab tap or a pull-to-refresh requests the notices of
 * one classify, and the presenter returns them through setNoticeData, which swaps the body to a
 * NoticeOneAdapter. The current classify is kept in the inherited id field: updateView sets it to
 * the first classify, and each tab tap changes it.
 */
package com.fendator.huiminyougou.ui.main.community.communityfragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.CommunityIndex;
import com.fendator.huiminyougou.dto.Notice;
import com.fendator.huiminyougou.ui.main.comm.PhotoViewStringActivity;
import com.fendator.huiminyougou.ui.main.community.communityfragment.community_adapter.CommunityTabAdapter;
import com.fendator.huiminyougou.ui.main.community.communityfragment.community_adapter.NoticeAdapter;
import com.fendator.huiminyougou.ui.main.community.communityfragment.community_adapter.NoticeOneAdapter;
import com.fendator.huiminyougou.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseCommunityFragment {

    private NoticeAdapter adapter;

    @Override
    public void setData(CommunityIndex communityIndex) {
        // Refresh is switched on here, once index data exists.
        mSrfRefreshCommunity.setEnabled(true);
        CommunityTabAdapter adapter1 = new CommunityTabAdapter();
        mRvCommunityTab.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        mRvCommunityTab.setAdapter(adapter1);
        List<CommunityIndex.ResultBean.ClassifyListBean> classifyList = communityIndex.getData().getResult().getClassifyList();
        adapter1.setData(classifyList);
        // This field keeps the first notice adapter even after setNoticeData replaces what the
        // body shows.
        adapter = new NoticeAdapter();
        mRvCommunityBody.setAdapter(adapter);
        adapter.setData(communityIndex.getData().getResult().getPublicNoticeList(), getActivity());
        initEvent(adapter1, adapter);
    }

    @Override
    public void setNoticeData(List<Notice.ResultBean> resultBean) {
        // Each notice response builds a new adapter, so the body shows only the notices of that
        // classify.
        NoticeOneAdapter adapter1 = new NoticeOneAdapter();
        mRvCommunityBody.setAdapter(adapter1);
        adapter1.setData(resultBean, getActivity());
        adapter1.setHotPostOnClickListener(new NoticeOneAdapter.NoticeClickListener() {

            @Override
            public void rootClick(View view, int position, String postId) {

            }

            @Override
            public void imageClick(View view, int position, List<String> urlList) {
                // Image taps in a classify's notice list open the photo viewer at the tapped
                // index, with a shared-element transition from the tapped view.
                Intent intent = new Intent();
                intent.setClass(getActivity(), PhotoViewStringActivity.class );
                intent.putStringArrayListExtra("urlList", (ArrayList<String>) urlList);
                intent.putExtra("focusPosition", position);

                NavigationUtils.startActivityWithTransition(
                        getActivity(),
                        view,
                        getResources().getString(R.string.transition_name_photo_view_item),
                        intent);
            }
        });
    }

    @Override
    public boolean setTabShow() {
        return true;
    }

    private void initEvent(CommunityTabAdapter adapter1, NoticeAdapter adapter) {
        //TAB标签的点击事件
        adapter1.setOnItemClickListener(new CommunityTabAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int pos, String tabId, CommunityIndex.ResultBean.ClassifyListBean classifyListBean) {
                // Stored so that a later pull-to-refresh reloads this tab rather than the first
                // classify.
                id = tabId;
                present.getNoticeFromClassfyId(tabId);
            }
        });
        //公告页面的各种点击事件，将点海报击事件的监听接口设置以此来提供其子控件（九宫图片）点击事件。
        adapter.setHotPostOnClickListener(new NoticeAdapter.NoticeClickListener() {

            @Override
            public void rootClick(View view, int position, String postId) {
            }

            @Override
            public void imageClick(View view, int position, List<String> urlList) {
                // The public notice list opens the photo viewer the same way, and the same
                // ArrayList cast applies.
                Intent intent = new Intent();
                intent.setClass(getActivity(), PhotoViewStringActivity.class );
                intent.putStringArrayListExtra("urlList", (ArrayList<String>) urlList);
                intent.putExtra("focusPosition", position);

                NavigationUtils.startActivityWithTransition(
                        getActivity(),
                        view,
                        getResources().getString(R.string.transition_name_photo_view_item),
                        intent);
            }


        });
        // Replaces the base listener. After the first load, a pull reloads only the current
        // classify's notices and no longer reloads the index or the tab strip.
        mSrfRefreshCommunity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                present.getNoticeFromClassfyId(id);
            }
        });
    }
}
