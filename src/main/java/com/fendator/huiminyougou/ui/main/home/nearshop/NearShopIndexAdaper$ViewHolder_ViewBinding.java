/*
 * Fills the six view fields of a NearShopIndexAdaper row holder from the row's inflated view, and
 * empties them in unbind. The holder's constructor reaches this class through ButterKnife.bind, so
 * every field is set before onCreateViewHolder attaches the goods adapter. Each lookup requires
 * its id to exist with the named view type. unbind drops the target reference first, so a repeated
 * call hits the null check and throws instead of clearing twice.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class NearShopIndexAdaper$ViewHolder_ViewBinding implements Unbinder {
  private NearShopIndexAdaper.ViewHolder target;

  @UiThread
  public NearShopIndexAdaper$ViewHolder_ViewBinding(NearShopIndexAdaper.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoodsDetailShopImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_shop_img, "field 'ivGoodsDetailShopImg'", ImageView.class);
    target.tvGoodsDetailShopName = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_shop_name, "field 'tvGoodsDetailShopName'", TextView.class);
    target.tvGoodsDetailShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_shop_address, "field 'tvGoodsDetailShopAddress'", TextView.class);
    target.ivShopAddress = Utils.findRequiredViewAsType(source, R.id.iv_shop_address, "field 'ivShopAddress'", LinearLayout.class);
    target.llShopHome = Utils.findRequiredViewAsType(source, R.id.ll_shop_home, "field 'llShopHome'", LinearLayout.class);
    // Must be a RecyclerView: onCreateViewHolder sets its adapter and onBindViewHolder sets its
    // grid layout.
    target.itrmRvGoods = Utils.findRequiredViewAsType(source, R.id.itrm_rv_goods, "field 'itrmRvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearShopIndexAdaper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsDetailShopImg = null;
    target.tvGoodsDetailShopName = null;
    target.tvGoodsDetailShopAddress = null;
    target.ivShopAddress = null;
    target.llShopHome = null;
    target.itrmRvGoods = null;
  }
}
