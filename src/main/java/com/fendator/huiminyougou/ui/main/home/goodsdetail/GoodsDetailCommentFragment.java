/*
 * Hosts the reviews list of a goods detail screen in a vertical RecyclerView and opens a photo
 * viewer when a review picture is tapped. The adapter is created in onCreateView, and setData
 * relies on it, so the view must exist first; setData hands the adapter the list together with the
 * current Activity. A picture tap starts PhotoViewStringActivity with the review's URL list and
 * the tapped index, using a shared-element transition from the tapped view.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.GoodsComment;
import com.fendator.huiminyougou.ui.main.comm.PhotoViewStringActivity;
import com.fendator.huiminyougou.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailCommentFragment extends Fragment {
    private View view; // 加载的视图
    private RecyclerView mRvGoodsEvaluate;
    private GoodsDetailCommentAdapter commentAdapter; // 适配器

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_goods_detail_comment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mRvGoodsEvaluate = (RecyclerView) view.findViewById(R.id.rv_goods_evaluate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvGoodsEvaluate.setLayoutManager(layoutManager);
        commentAdapter = new GoodsDetailCommentAdapter();
        mRvGoodsEvaluate.setAdapter(commentAdapter);
        commentAdapter.setHotPostOnClickListener(new GoodsDetailCommentAdapter.NoticeClickListener() {
            @Override
            public void imageClick(View view, int position, List<String> urlList) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PhotoViewStringActivity.class);
                // The extra takes an ArrayList, so the list is cast; any other List type fails
                // here with ClassCastException.
                intent.putStringArrayListExtra("urlList", (ArrayList<String>) urlList);
                // urlList and focusPosition are the keys the receiving Activity has to read.
                intent.putExtra("focusPosition", position);
                NavigationUtils.startActivityWithTransition(getActivity(),
                        view,
                        getResources().getString(R.string.transition_name_photo_view_item),
                        intent);
            }
        });
    }

    public void setData(List<GoodsComment.ResultBean> list) {
        commentAdapter.setData(list, getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        commentAdapter = null;
    }
}
