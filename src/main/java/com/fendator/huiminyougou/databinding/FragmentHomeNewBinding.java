/*
 * Gives typed access to the fragment_home_new layout. It keeps one final reference for each view
 * that has an id, plus a bindable IndexModel slot. Nothing is built here directly. The static
 * inflate and bind methods pass the layout id to DataBindingUtil or to the base bind helper, which
 * create the concrete subclass and send the located views up through the protected constructor.
 * Each overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its sibling, so both routes end in the same layout lookup.
 */
package com.fendator.huiminyougou.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.custom.HomeGoodsBanner;
import com.fendator.huiminyougou.custom.HomeShopBanner;
import com.fendator.huiminyougou.ui.main.index.IndexModel;
import com.fendator.huiminyougou.ui.view.WrapRecyclerView;

public abstract class FragmentHomeNewBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, from views the concrete subclass has
   * already located and cast. It is final and marked non-null for the life of the binding.
   */
  @NonNull
  public final HomeShopBanner bannerHome;

  @NonNull
  public final HomeGoodsBanner bannerRecommedGoods;

  @NonNull
  public final ImageView ftShopCar;

  @NonNull
  public final ImageView ivCaonima;

  @NonNull
  public final LinearLayout llFindmoreRe;

  @NonNull
  public final LinearLayout llHomeChaojihuiyuan;

  @NonNull
  public final LinearLayout llHomeChaozhiliangfan;

  @NonNull
  public final LinearLayout llHomeJingpintuijian;

  @NonNull
  public final LinearLayout llHomeJingpinyushou;

  @NonNull
  public final LinearLayout llHomeMeiriguangguang;

  @NonNull
  public final LinearLayout llHomePingdantuangou;

  @NonNull
  public final LinearLayout llHomeQinqingzhuanqu;

  @NonNull
  public final LinearLayout llHomeQuanchengshangpin;

  @NonNull
  public final LinearLayout llHomeSearchGoods;

  @NonNull
  public final LinearLayout llHomeSelectAddress;

  @NonNull
  public final LinearLayout llHomeTiantiantejia;

  @NonNull
  public final LinearLayout llHomeXiaoshoupaihang;

  @NonNull
  public final LinearLayout llMoregoodsReal;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvFamilB;

  @NonNull
  public final RecyclerView rvFamilTop;

  @NonNull
  public final RecyclerView rvRealCheap;

  @NonNull
  public final RecyclerView rvRecommedGoods;

  @NonNull
  public final RecyclerView rvShopType;

  @NonNull
  public final RecyclerView rvSpecialPrice;

  @NonNull
  public final WrapRecyclerView rvTodyGroupbuy;

  @NonNull
  public final TextView tvAddressHome;

  @NonNull
  public final TextView tvFindMore;

  @NonNull
  public final TextView tvMoreGoods;

  @NonNull
  public final TextView tvShopSearch;

  /**
   * Holds the page model. How it is stored and whether views refresh is left to the abstract
   * setter. The getter reads it back as is, so it is null until a model has been set.
   */
  @Bindable
  protected IndexModel mModel;

  /**
   * Takes every view already located and cast by the subclass, in this parameter order. The
   * subclass's casts must follow the same order, or a view lands in the wrong field or the cast
   * fails.
   */
  protected FragmentHomeNewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      HomeShopBanner bannerHome, HomeGoodsBanner bannerRecommedGoods, ImageView ftShopCar,
      ImageView ivCaonima, LinearLayout llFindmoreRe, LinearLayout llHomeChaojihuiyuan,
      LinearLayout llHomeChaozhiliangfan, LinearLayout llHomeJingpintuijian,
      LinearLayout llHomeJingpinyushou, LinearLayout llHomeMeiriguangguang,
      LinearLayout llHomePingdantuangou, LinearLayout llHomeQinqingzhuanqu,
      LinearLayout llHomeQuanchengshangpin, LinearLayout llHomeSearchGoods,
      LinearLayout llHomeSelectAddress, LinearLayout llHomeTiantiantejia,
      LinearLayout llHomeXiaoshoupaihang, LinearLayout llMoregoodsReal, LinearLayout llTop,
      RecyclerView rvFamilB, RecyclerView rvFamilTop, RecyclerView rvRealCheap,
      RecyclerView rvRecommedGoods, RecyclerView rvShopType, RecyclerView rvSpecialPrice,
      WrapRecyclerView rvTodyGroupbuy, TextView tvAddressHome, TextView tvFindMore,
      TextView tvMoreGoods, TextView tvShopSearch) {
    // _localFieldCount tells the base class how many observable slots to track. The concrete
    // subclass passes 1, for the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHome = bannerHome;
    this.bannerRecommedGoods = bannerRecommedGoods;
    this.ftShopCar = ftShopCar;
    this.ivCaonima = ivCaonima;
    this.llFindmoreRe = llFindmoreRe;
    this.llHomeChaojihuiyuan = llHomeChaojihuiyuan;
    this.llHomeChaozhiliangfan = llHomeChaozhiliangfan;
    this.llHomeJingpintuijian = llHomeJingpintuijian;
    this.llHomeJingpinyushou = llHomeJingpinyushou;
    this.llHomeMeiriguangguang = llHomeMeiriguangguang;
    this.llHomePingdantuangou = llHomePingdantuangou;
    this.llHomeQinqingzhuanqu = llHomeQinqingzhuanqu;
    this.llHomeQuanchengshangpin = llHomeQuanchengshangpin;
    this.llHomeSearchGoods = llHomeSearchGoods;
    this.llHomeSelectAddress = llHomeSelectAddress;
    this.llHomeTiantiantejia = llHomeTiantiantejia;
    this.llHomeXiaoshoupaihang = llHomeXiaoshoupaihang;
    this.llMoregoodsReal = llMoregoodsReal;
    this.llTop = llTop;
    this.rvFamilB = rvFamilB;
    this.rvFamilTop = rvFamilTop;
    this.rvRealCheap = rvRealCheap;
    this.rvRecommedGoods = rvRecommedGoods;
    this.rvShopType = rvShopType;
    this.rvSpecialPrice = rvSpecialPrice;
    this.rvTodyGroupbuy = rvTodyGroupbuy;
    this.tvAddressHome = tvAddressHome;
    this.tvFindMore = tvFindMore;
    this.tvMoreGoods = tvMoreGoods;
    this.tvShopSearch = tvShopSearch;
  }

  /**
   * Abstract, so the generated subclass decides what setting the model does. Null is accepted.
   */
  public abstract void setModel(@Nullable IndexModel model);

  @Nullable
  public IndexModel getModel() {
    return mModel;
  }

  /**
   * Inflates under an optional parent. attachToRoot has its usual LayoutInflater meaning, and with
   * a null root the parent's layout params are not applied.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil creating the binding registered for
    // R.layout.fragment_home_new, which is a subclass of this type.
    return (FragmentHomeNewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the inflated tree stays detached. The caller must add the view from getRoot()
    // to a hierarchy itself.
    return (FragmentHomeNewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, null, false, component);
  }

  /**
   * Binds a view that has already been inflated instead of inflating a new one. The view must come
   * from fragment_home_new, because the lookup goes by that layout id.
   */
  public static FragmentHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeNewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The base bind helper resolves the binding class from the layout id. The cast then only
    // succeeds for a view produced from this layout.
    return (FragmentHomeNewBinding)bind(component, view, R.layout.fragment_home_new);
  }
}
