/*
 * Callbacks a screen implements so the presenter can push the category list and the goods list
 * into it after a successful response.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround.cart2Id;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.EveryDayRoundBean;

import java.util.List;

public interface EverydayAroundView extends BaseContract.BaseView {

    void updateCategroyView(List<EveryDayRoundBean.ResultBean.CategoryListBean> categoryListBeans);

    void updateGoodsView(List<EveryDayRoundBean.ResultBean.GoodsListBean> goodsListBeans);
}
