/*
 * Looks up MineCommunityActivity's tab layout and pager by id and assigns them to its fields, then
 * clears those fields on unbind.
 */
package com.fendator.huiminyougou.ui.main.mine.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class MineCommunityActivity_ViewBinding implements Unbinder {
    private MineCommunityActivity target;

    @UiThread
    public MineCommunityActivity_ViewBinding(MineCommunityActivity target) {
        // Uses the window's decor view as the root to search, so setContentView must have run
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCommunityActivity_ViewBinding(MineCommunityActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is of another type; the field description feeds
        // the error message.
        target.mTlCommunity = Utils.findRequiredViewAsType(source, R.id.tl_community, "field 'mTlCommunity'", TabLayout.class);
        target.mVpMineCommunityFragment = Utils.findRequiredViewAsType(source, R.id.vp_mine_community_fragment, "field 'mVpMineCommunityFragment'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCommunityActivity target = this.target;
        // Unbinding twice throws rather than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTlCommunity = null;
        target.mVpMineCommunityFragment = null;
    }
}
