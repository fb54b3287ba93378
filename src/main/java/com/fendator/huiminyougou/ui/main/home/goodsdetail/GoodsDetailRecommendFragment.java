/*
 * Shows related goods in a three-column grid and opens a GoodsDetailActivity for the tapped item,
 * passing its goodsId as the extra "goodsId". The adapter is created in onCreateView, so setData
 * relies on that having run first.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.GoodsRelation;

import java.util.List;

public class GoodsDetailRecommendFragment extends Fragment {
    @BindView(R.id.rv_goods_detail_recommend)
    RecyclerView mRvGoodsDetailRecommend;
    Unbinder unbinder;
    private GoodsDetailRecommendRecyclerViewAdapter mRecyclerViewAdapter; // 子视图适配器

    /**
     * Precondition: onCreateView has run; the list then goes to the adapter unchanged.
     */
    public void setData(List<GoodsRelation.ResultBean> list) {
        mRecyclerViewAdapter.setData(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_goods_detail_recommend, container, false);
        unbinder = ButterKnife.bind(this, mView);

        mRecyclerViewAdapter = new GoodsDetailRecommendRecyclerViewAdapter(getActivity());

        mRvGoodsDetailRecommend.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvGoodsDetailRecommend.setAdapter(mRecyclerViewAdapter);

        mRecyclerViewAdapter.setOnItemClickListener(new GoodsDetailRecommendRecyclerViewAdapter
                .OnItemClickListener() {
            @Override
            public void onClick(View view, int position, GoodsRelation.ResultBean mResultBean) {
                // mResultBean is the item the adapter reports for the tapped row; only its goodsId
                // is used.
                String goodsId = mResultBean.getGoodsId();
                Intent intent = new Intent();
                intent.setClass(getContext(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
            }
        });
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound RecyclerView; mRecyclerViewAdapter is kept until the next
        // onCreateView replaces it.
        unbinder.unbind();
    }
}
