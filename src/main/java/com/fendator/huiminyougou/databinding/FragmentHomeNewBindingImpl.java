/*
 * Concrete binding for fragment_home_new. At construction it walks the inflated tree once, using a
 * static table from view id to array slot. It passes the 30 id-carrying views to the parent
 * constructor and keeps the root itself. Change tracking is a single long of dirty bits guarded by
 * the instance lock: invalidateAll and model-field callbacks set bits, hasPendingBindings reports
 * any set bit, and executeBindings clears them. The model setter and the variable dispatch only
 * store the model, and executeBindings writes nothing to the views.
 */
package com.fendator.huiminyougou.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fendator.huiminyougou.R;

public class FragmentHomeNewBindingImpl extends FragmentHomeNewBinding {

    /**
     * No included layouts are declared, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sends a view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, so ids take 1 through 30 and the array below is sized 31. For example,
        // R.id.banner_home maps to 7, and bindings[7] becomes bannerHome.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.ll_home_select_address, 2);
        sViewsWithIds.put(R.id.tv_address_home, 3);
        sViewsWithIds.put(R.id.ll_home_search_goods, 4);
        sViewsWithIds.put(R.id.iv_caonima, 5);
        sViewsWithIds.put(R.id.tv_shop_search, 6);
        sViewsWithIds.put(R.id.banner_home, 7);
        sViewsWithIds.put(R.id.rv_shop_type, 8);
        sViewsWithIds.put(R.id.ll_home_pingdantuangou, 9);
        sViewsWithIds.put(R.id.ll_home_chaozhiliangfan, 10);
        sViewsWithIds.put(R.id.ll_home_qinqingzhuanqu, 11);
        sViewsWithIds.put(R.id.ll_home_chaojihuiyuan, 12);
        sViewsWithIds.put(R.id.ll_home_tiantiantejia, 13);
        sViewsWithIds.put(R.id.ll_home_jingpintuijian, 14);
        sViewsWithIds.put(R.id.rv_tody_groupbuy, 15);
        sViewsWithIds.put(R.id.rv_special_price, 16);
        sViewsWithIds.put(R.id.ll_home_quanchengshangpin, 17);
        sViewsWithIds.put(R.id.ll_home_meiriguangguang, 18);
        sViewsWithIds.put(R.id.ll_home_xiaoshoupaihang, 19);
        sViewsWithIds.put(R.id.ll_home_jingpinyushou, 20);
        sViewsWithIds.put(R.id.ll_moregoods_real, 21);
        sViewsWithIds.put(R.id.tv_more_goods, 22);
        sViewsWithIds.put(R.id.rv_real_cheap, 23);
        sViewsWithIds.put(R.id.ll_findmore_re, 24);
        sViewsWithIds.put(R.id.tv_find_more, 25);
        sViewsWithIds.put(R.id.banner_recommed_goods, 26);
        sViewsWithIds.put(R.id.rv_recommed_goods, 27);
        sViewsWithIds.put(R.id.rv_famil_top, 28);
        sViewsWithIds.put(R.id.rv_famil_b, 29);
        sViewsWithIds.put(R.id.ft_shop_car, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses root once and fills a 31-slot array according to sViewsWithIds
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, with slot 0 being the model. Each cast
        // index here must equal the slot sViewsWithIds gives that view's id. For example,
        // ftShopCar takes bindings[30] because R.id.ft_shop_car maps to 30.
        super(bindingComponent, root, 1
            , (com.fendator.huiminyougou.custom.HomeShopBanner) bindings[7]
            , (com.fendator.huiminyougou.custom.HomeGoodsBanner) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[29]
            , (android.support.v7.widget.RecyclerView) bindings[28]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (android.support.v7.widget.RecyclerView) bindings[27]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (com.fendator.huiminyougou.ui.view.WrapRecyclerView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag. setRootTag then records this binding on the root view so
        // DataBindingUtil can find it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, replacing the all-ones initial
        // flag value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit and bit 0x1 is set by onChangeModel. After
                // this call, hasPendingBindings returns true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit from either source counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the model variable
        if (2 == variableId) {
            // Variable id 2 is the model. A value of another type throws ClassCastException here,
            // and any other id returns false with nothing changed.
            setModel((com.fendator.huiminyougou.ui.main.index.IndexModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.fendator.huiminyougou.ui.main.index.IndexModel Model) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so
        // hasPendingBindings does not change.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the model slot. No other local field is handled, so any other id
            // returns false.
            case 0 :
                return onChangeModel((com.fendator.huiminyougou.ui.main.index.IndexModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.fendator.huiminyougou.ui.main.index.IndexModel Model, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a change to the model as a whole. A fieldId other than 0
                    // leaves the flags as they were and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so a change that arrives after the
            // lock is released sets its bit again for the next pass. Nothing follows, so no view
            // is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
