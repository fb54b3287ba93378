/*
 * Concrete binding for activity_main that colors five tab labels according to the model's selected
 * tab position. Setting the model, or receiving a change notification from it, only raises bits in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under the
 * lock and recomputes the text colors. The model is observed in local field slot 0, so its change
 * events arrive through onFieldChange.
 */
package com.fendator.huiminyougou.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fendator.huiminyougou.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two view ids to their slots in the bindings array; slots 0 to 5 hold the root
        // layout and the five labels.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_main, 6);
        sViewsWithIds.put(R.id.iv_message_remind, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely the model in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.support.v4.view.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to locate each view while the bindings were mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces a first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is raised only here; any set bit within 0x7 makes executeBindings
                // recompute the colors.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a fresh binding reports pending work before its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is recognized and routed to setModel; any other id returns false.
        if (2 == variableId) {
            setModel((com.fendator.huiminyougou.ui.main.MainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.fendator.huiminyougou.ui.main.MainModel Model) {
        // Registers the new model in slot 0 so that its property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.fendator.huiminyougou.ui.main.MainModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.fendator.huiminyougou.ui.main.MainModel Model, int fieldId) {
        // Field id 0 raises the same bit as replacing the model, and field id 1 raises 0x2; other
        // ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelMainTabPosition = 0;
        com.fendator.huiminyougou.ui.main.MainModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {
                // With no model the position stays 0, so the first label gets the highlight color.
                if (model != null) {
                    modelMainTabPosition = model.getMainTabPosition();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Only the label whose index matches the position gets the first color, and the rest
            // get the second. For position 3 only mboundView4 is highlighted; a position outside 0
            // to 4 highlights none.
            this.mboundView1.setTextColor(modelMainTabPosition == 0 ? 0xffe53935 : 0xff666666);
            this.mboundView2.setTextColor(modelMainTabPosition == 1 ? 0xffe53935 : 0xff666666);
            this.mboundView3.setTextColor(modelMainTabPosition == 2 ? 0xffe53935 : 0xff666666);
            this.mboundView4.setTextColor(modelMainTabPosition == 3 ? 0xffe53935 : 0xff666666);
            this.mboundView5.setTextColor(modelMainTabPosition == 4 ? 0xffe53935 : 0xff666666);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
