/*
 * Binds the four views of one HomeGroupAdapter row to the holder's fields by id; if any view is
 * missing or of the wrong type, Utils.findRequiredViewAsType fails. unbind sets the fields back to
 * null and works once only: a second call finds target cleared and throws IllegalStateException.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class HomeGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeGroupAdapter.ViewHolder target;

    @UiThread
    public HomeGroupAdapter$ViewHolder_ViewBinding(HomeGroupAdapter.ViewHolder target,
                                                   View source) {
        this.target = target;

        target.ivHouseKeeperService = Utils.findRequiredViewAsType(source, R.id.iv_house_keeper_service, "field 'ivHouseKeeperService'", ImageView.class);
        target.tvGroupPrice =
                Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'"
                        , TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'",
                TextView.class);
        // rl_more is the container that HomeGroupAdapter.onBindViewHolder shows or hides for the
        // trailing more tile.
        target.rlmore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlmore'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGroupAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHouseKeeperService = null;
        target.tvGroupPrice = null;
        target.tvPrice = null;
        target.rlmore = null;
    }
}
