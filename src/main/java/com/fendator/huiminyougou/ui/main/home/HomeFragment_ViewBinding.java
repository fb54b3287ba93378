/*
 * Connects a HomeFragment to the views of its layout. The constructor finds each view by resource
 * id and stores it in the matching fragment field. For clickable views it also adds a debouncing
 * listener that passes every tap to the single target.onViewClicked(View), so that method must
 * tell views apart by the View it receives. Each clickable view is also kept in a private field
 * here so unbind can later detach its listener. The constructor needs the inflated layout, and
 * unbind may run only once; afterwards the fragment's view fields are null and the listeners are
 * removed.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.custom.HomeGoodsBanner;
import com.fendator.huiminyougou.custom.HomeShopBanner;
import com.fendator.huiminyougou.ui.view.WrapRecyclerView;

/**
 * Holds the fragment for the life of the binding; a null target means unbind has already run.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These fields exist only so unbind can reach the clickable views again. The constructor fills
     * each one right after adding its listener, and unbind clears that listener and then the
     * field. Views without a listener, such as llTop or the lists, get no field here because
     * nothing has to be removed from them.
     */
    private View view2131296700;
    private View view2131296573;
    private View view2131297488;
    private View view2131296698;
    private View view2131296696;
    private View view2131296691;
    private View view2131296694;
    private View view2131296697;
    private View view2131296690;
    private View view2131296701;
    private View view2131296693;
    private View view2131296695;
    private View view2131296702;
    private View view2131296529;
    private View view2131296699;
    private View view2131296724;
    private View view2131296683;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.tvAddressHome = Utils.findRequiredViewAsType(source, R.id.tv_address_home, "field 'tvAddressHome'", TextView.class);
        // view is reused for each clickable entry: it is found with findRequiredView, cast to the
        // field's type with castView, stored in its own field, and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_home_select_address, "field 'llHomeSelectAddress' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout and fails with the given description
        // if the layout holds a different type at this id.
        target.llHomeSelectAddress = Utils.castView(view, R.id.ll_home_select_address, "field 'llHomeSelectAddress'", LinearLayout.class);
        view2131296700 = view;
        // The tap arrives through doClick. Every listener below calls the same
        // target.onViewClicked, so a new clickable view needs these same four steps plus a
        // matching entry in the view fields and in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as above, except the view is cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_caonima, "field 'ivCaonima' and method 'onViewClicked'");
        target.ivCaonima = Utils.castView(view, R.id.iv_caonima, "field 'ivCaonima'", ImageView.class);
        view2131296573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_search, "field 'tvShopSearch' and method 'onViewClicked'");
        target.tvShopSearch = Utils.castView(view, R.id.tv_shop_search, "field 'tvShopSearch'", TextView.class);
        view2131297488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llTop is only looked up and typed; it gets no listener and no entry among the view
        // fields.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_home_quanchengshangpin, "field 'llHomeQuanchengshangpin' and method 'onViewClicked'");
        target.llHomeQuanchengshangpin = Utils.castView(view, R.id.ll_home_quanchengshangpin, "field 'llHomeQuanchengshangpin'", LinearLayout.class);
        view2131296698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_pingdantuangou, "field 'llHomePingdantuangou' and method 'onViewClicked'");
        target.llHomePingdantuangou = Utils.castView(view, R.id.ll_home_pingdantuangou, "field 'llHomePingdantuangou'", LinearLayout.class);
        view2131296696 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_chaozhiliangfan, "field 'llHomeChaozhiliangfan' and method 'onViewClicked'");
        target.llHomeChaozhiliangfan = Utils.castView(view, R.id.ll_home_chaozhiliangfan, "field 'llHomeChaozhiliangfan'", LinearLayout.class);
        view2131296691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_jingpinyushou, "field 'llHomeJingpinyushou' and method 'onViewClicked'");
        target.llHomeJingpinyushou = Utils.castView(view, R.id.ll_home_jingpinyushou, "field 'llHomeJingpinyushou'", LinearLayout.class);
        view2131296694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_qinqingzhuanqu, "field 'llHomeQinqingzhuanqu' and method 'onViewClicked'");
        target.llHomeQinqingzhuanqu = Utils.castView(view, R.id.ll_home_qinqingzhuanqu, "field 'llHomeQinqingzhuanqu'", LinearLayout.class);
        view2131296697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_chaojihuiyuan, "field 'llHomeChaojihuiyuan' and method 'onViewClicked'");
        target.llHomeChaojihuiyuan = Utils.castView(view, R.id.ll_home_chaojihuiyuan, "field 'llHomeChaojihuiyuan'", LinearLayout.class);
        view2131296690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_tiantiantejia, "field 'llHomeTiantiantejia' and method 'onViewClicked'");
        target.llHomeTiantiantejia = Utils.castView(view, R.id.ll_home_tiantiantejia, "field 'llHomeTiantiantejia'", LinearLayout.class);
        view2131296701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_jingpintuijian, "field 'llHomeJingpintuijian' and method 'onViewClicked'");
        target.llHomeJingpintuijian = Utils.castView(view, R.id.ll_home_jingpintuijian, "field 'llHomeJingpintuijian'", LinearLayout.class);
        view2131296693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_meiriguangguang, "field 'llHomeMeiriguangguang' and method 'onViewClicked'");
        target.llHomeMeiriguangguang = Utils.castView(view, R.id.ll_home_meiriguangguang, "field 'llHomeMeiriguangguang'", LinearLayout.class);
        view2131296695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_xiaoshoupaihang, "field 'llHomeXiaoshoupaihang' and method 'onViewClicked'");
        target.llHomeXiaoshoupaihang = Utils.castView(view, R.id.ll_home_xiaoshoupaihang, "field 'llHomeXiaoshoupaihang'", LinearLayout.class);
        view2131296702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rvTodyGroupbuy must be a WrapRecyclerView while the lists below are plain RecyclerView;
        // findRequiredViewAsType fails if the view in the layout cannot be assigned to the class
        // passed.
        target.rvTodyGroupbuy = Utils.findRequiredViewAsType(source, R.id.rv_tody_groupbuy, "field 'rvTodyGroupbuy'", WrapRecyclerView.class);
        target.rvSpecialPrice = Utils.findRequiredViewAsType(source, R.id.rv_special_price, "field 'rvSpecialPrice'", RecyclerView.class);
        target.tvMoreGoods = Utils.findRequiredViewAsType(source, R.id.tv_more_goods, "field 'tvMoreGoods'", TextView.class);
        target.rvRealCheap = Utils.findRequiredViewAsType(source, R.id.rv_real_cheap, "field 'rvRealCheap'", RecyclerView.class);
        target.tvFindMore = Utils.findRequiredViewAsType(source, R.id.tv_find_more, "field 'tvFindMore'", TextView.class);
        target.rvRecommedGoods = Utils.findRequiredViewAsType(source, R.id.rv_recommed_goods, "field 'rvRecommedGoods'", RecyclerView.class);
        // The ft_shop_car view is cast to ImageView, so the layout must hold an ImageView or one
        // of its subclasses at that id.
        view = Utils.findRequiredView(source, R.id.ft_shop_car, "field 'ftShopCar' and method 'onViewClicked'");
        target.ftShopCar = Utils.castView(view, R.id.ft_shop_car, "field 'ftShopCar'", ImageView.class);
        view2131296529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_search_goods, "field 'llHomeSearchGoods' and method 'onViewClicked'");
        target.llHomeSearchGoods = Utils.castView(view, R.id.ll_home_search_goods, "field 'llHomeSearchGoods'", LinearLayout.class);
        view2131296699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvShopType = Utils.findRequiredViewAsType(source, R.id.rv_shop_type, "field 'rvShopType'", RecyclerView.class);
        // Both banners are the app's own view classes, bound by type only, with no click handling.
        target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", HomeShopBanner.class);
        target.bannerRecommedGoods = Utils.findRequiredViewAsType(source, R.id.banner_recommed_goods, "field 'bannerRecommedGoods'", HomeGoodsBanner.class);
        target.rvFamilTop = Utils.findRequiredViewAsType(source, R.id.rv_famil_top, "field 'rvFamilTop'", RecyclerView.class);
        target.rvFamilB = Utils.findRequiredViewAsType(source, R.id.rv_famil_b, "field 'rvFamilB'", RecyclerView.class);
        // The last two clickable containers follow the same steps; their view fields are also the
        // last ones cleared in unbind.
        view = Utils.findRequiredView(source, R.id.ll_moregoods_real, "field 'llMoregoodsReal' and method 'onViewClicked'");
        target.llMoregoodsReal = Utils.castView(view, R.id.ll_moregoods_real, "field 'llMoregoodsReal'", LinearLayout.class);
        view2131296724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_findmore_re, "field 'llFindmoreRe' and method 'onViewClicked'");
        target.llFindmoreRe = Utils.castView(view, R.id.ll_findmore_re, "field 'llFindmoreRe'", LinearLayout.class);
        view2131296683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every fragment view field means the fragment no longer holds these views.
        // Fragment code that reads these fields after unbind gets null.
        target.tvAddressHome = null;
        target.llHomeSelectAddress = null;
        target.ivCaonima = null;
        target.tvShopSearch = null;
        target.llTop = null;
        target.llHomeQuanchengshangpin = null;
        target.llHomePingdantuangou = null;
        target.llHomeChaozhiliangfan = null;
        target.llHomeJingpinyushou = null;
        target.llHomeQinqingzhuanqu = null;
        target.llHomeChaojihuiyuan = null;
        target.llHomeTiantiantejia = null;
        target.llHomeJingpintuijian = null;
        target.llHomeMeiriguangguang = null;
        target.llHomeXiaoshoupaihang = null;
        target.rvTodyGroupbuy = null;
        target.rvSpecialPrice = null;
        target.tvMoreGoods = null;
        target.rvRealCheap = null;
        target.tvFindMore = null;
        target.rvRecommedGoods = null;
        target.ftShopCar = null;
        target.llHomeSearchGoods = null;
        target.rvShopType = null;
        target.bannerHome = null;
        target.bannerRecommedGoods = null;
        target.rvFamilTop = null;
        target.rvFamilB = null;
        target.llMoregoodsReal = null;
        target.llFindmoreRe = null;

        // Each listener is removed before its field is dropped, because the anonymous listeners
        // capture target and would otherwise keep the fragment reachable from the views. The
        // fields must still be set when this runs, since each setOnClickListener(null)
        // dereferences them.
        view2131296700.setOnClickListener(null);
        view2131296700 = null;
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
        view2131297488.setOnClickListener(null);
        view2131297488 = null;
        view2131296698.setOnClickListener(null);
        view2131296698 = null;
        view2131296696.setOnClickListener(null);
        view2131296696 = null;
        view2131296691.setOnClickListener(null);
        view2131296691 = null;
        view2131296694.setOnClickListener(null);
        view2131296694 = null;
        view2131296697.setOnClickListener(null);
        view2131296697 = null;
        view2131296690.setOnClickListener(null);
        view2131296690 = null;
        view2131296701.setOnClickListener(null);
        view2131296701 = null;
        view2131296693.setOnClickListener(null);
        view2131296693 = null;
        view2131296695.setOnClickListener(null);
        view2131296695 = null;
        view2131296702.setOnClickListener(null);
        view2131296702 = null;
        view2131296529.setOnClickListener(null);
        view2131296529 = null;
        view2131296699.setOnClickListener(null);
        view2131296699 = null;
        view2131296724.setOnClickListener(null);
        view2131296724 = null;
        view2131296683.setOnClickListener(null);
        view2131296683 = null;
    }
}
