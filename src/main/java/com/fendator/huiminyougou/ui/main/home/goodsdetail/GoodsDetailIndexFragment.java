/*
 * Shows a goods item's detail images in a one-column vertical staggered grid. setDetailImg may be
 * called before or after the view exists. It always stores the list and passes it on only if an
 * adapter already exists. onCreateView then builds a new adapter and feeds it the stored list, so
 * the images appear either way. The view bindings made in onCreateView are released in
 * onDestroyView.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.GoodsDetail;

import java.util.List;

public class GoodsDetailIndexFragment extends Fragment {
    @BindView(R.id.rv_goods_detail_index)
    RecyclerView mRvGoodsDetailIndex;
    Unbinder unbinder;
    /**
     * Kept so that a list set before onCreateView, or before the view is rebuilt, is not lost.
     */
    private List<GoodsDetail.ResultBean.DetailImgListBean> mDetailImgListBeanList;
    private GoodsDetailDetailImgListRecyclerViewAdapter mGoodsDetailDetailImgListRecyclerViewAdapter;

    public void setDetailImg(List<GoodsDetail.ResultBean.DetailImgListBean> detailImg) {
        mDetailImgListBeanList = detailImg;
        if (mGoodsDetailDetailImgListRecyclerViewAdapter != null) {
            mGoodsDetailDetailImgListRecyclerViewAdapter.setData(mDetailImgListBeanList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_goods_detail_index, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // One span makes a single vertical column of images.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRvGoodsDetailIndex.setLayoutManager(layoutManager);
        mGoodsDetailDetailImgListRecyclerViewAdapter = new GoodsDetailDetailImgListRecyclerViewAdapter(getActivity());
        mRvGoodsDetailIndex.setAdapter(mGoodsDetailDetailImgListRecyclerViewAdapter);
        mGoodsDetailDetailImgListRecyclerViewAdapter.setData(mDetailImgListBeanList);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRvGoodsDetailIndex; the adapter field keeps the old adapter until the next
        // onCreateView replaces it.
        unbinder.unbind();
    }
}
