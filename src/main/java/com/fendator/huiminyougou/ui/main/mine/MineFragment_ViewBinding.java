/*
 * Binds the views of MineFragment's inflated layout to the fragment's fields and sends clicks on
 * twelve of them to the single handler target.onViewClicked, which receives the clicked view so it
 * can tell them apart. The constructor finds each id under source, casts it to the field's type
 * and stores it in the fragment. Each clickable view is also kept in a field of this object so
 * unbind can detach its listener later. Four views (mIvVip, the two collect counts and
 * mIvMessageRemind) are bound without listeners. unbind clears the fragment's fields and the
 * listeners and may run only once; a second call throws.
 */
package com.fendator.huiminyougou.ui.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released,
   * which unbind checks.
   */
  private MineFragment target;

  /**
   * This field and the eleven below keep each view that got a click listener, because unbind must
   * reach those views again to remove the listeners after the fragment's own fields are set to
   * null.
   */
  private View mIvMineMessageView;

  private View mIvMineIconView;

  private View mTvMineUsernameView;

  private View mIvMineMemberView;

  private View mLlMineAddressView;

  private View mLlMineFeedbackView;

  private View mLlMineCommunityView;

  private View mLlMineAboutView;

  private View mLlMineSettingView;

  private View mLlGoodsCollectView;

  private View mLlShopCollectView;

  private View mLlMineMessageView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description string names the
    // field and method for that error message; a layout without this id fails at bind time, not on
    // first use.
    view = Utils.findRequiredView(source, R.id.iv_mine_message, "field 'mIvMineMessage' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the layout's view type must match
    // the field type.
    target.mIvMineMessage = Utils.castView(view, R.id.iv_mine_message, "field 'mIvMineMessage'", ImageView.class);
    mIvMineMessageView = view;
    // The listener is debounced by ButterKnife, so rapid repeated taps are not all forwarded; it
    // captures the final target parameter, not this.target, so it still reaches the fragment after
    // unbind sets this.target to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same method with itself as argument, so adding a
        // clickable view here also needs a branch for its id in onViewClicked.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_icon, "field 'mIvMineIcon' and method 'onViewClicked'");
    target.mIvMineIcon = Utils.castView(view, R.id.iv_mine_icon, "field 'mIvMineIcon'", ImageView.class);
    mIvMineIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_username, "field 'mTvMineUsername' and method 'onViewClicked'");
    target.mTvMineUsername = Utils.castView(view, R.id.tv_mine_username, "field 'mTvMineUsername'", TextView.class);
    mTvMineUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_member, "field 'mIvMineMember' and method 'onViewClicked'");
    target.mIvMineMember = Utils.castView(view, R.id.iv_mine_member, "field 'mIvMineMember'", ImageView.class);
    mIvMineMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_address, "field 'mLlMineAddress' and method 'onViewClicked'");
    target.mLlMineAddress = Utils.castView(view, R.id.ll_mine_address, "field 'mLlMineAddress'", LinearLayout.class);
    mLlMineAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_feedback, "field 'mLlMineFeedback' and method 'onViewClicked'");
    target.mLlMineFeedback = Utils.castView(view, R.id.ll_mine_feedback, "field 'mLlMineFeedback'", LinearLayout.class);
    mLlMineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_community, "field 'mLlMineCommunity' and method 'onViewClicked'");
    target.mLlMineCommunity = Utils.castView(view, R.id.ll_mine_community, "field 'mLlMineCommunity'", LinearLayout.class);
    mLlMineCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_about, "field 'mLlMineAbout' and method 'onViewClicked'");
    target.mLlMineAbout = Utils.castView(view, R.id.ll_mine_about, "field 'mLlMineAbout'", LinearLayout.class);
    mLlMineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting, "field 'mLlMineSetting' and method 'onViewClicked'");
    target.mLlMineSetting = Utils.castView(view, R.id.ll_mine_setting, "field 'mLlMineSetting'", LinearLayout.class);
    mLlMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one call; no listener is set, so no view
    // field is kept and unbind only needs to null the fragment's field.
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTvCollectGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_num, "field 'mTvCollectGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_collect, "field 'mLlGoodsCollect' and method 'onViewClicked'");
    target.mLlGoodsCollect = Utils.castView(view, R.id.ll_goods_collect, "field 'mLlGoodsCollect'", LinearLayout.class);
    mLlGoodsCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The shop count is bound between the goods collect row and the shop collect row; the order of
    // lookups does not matter, since each one reads only source.
    target.mTvCollectShopNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_shop_num, "field 'mTvCollectShopNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_collect, "field 'mLlShopCollect' and method 'onViewClicked'");
    target.mLlShopCollect = Utils.castView(view, R.id.ll_shop_collect, "field 'mLlShopCollect'", LinearLayout.class);
    mLlShopCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_message, "field 'mLlMineMessage' and method 'onViewClicked'");
    target.mLlMineMessage = Utils.castView(view, R.id.ll_mine_message, "field 'mLlMineMessage'", LinearLayout.class);
    mLlMineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last binding; if any earlier lookup threw, this one and all listeners after the failing
    // view are never set.
    target.mIvMessageRemind = Utils.findRequiredViewAsType(source, R.id.iv_message_remind, "field 'mIvMessageRemind'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a double unbind: the first call sets this.target to null, so a second call
    // reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the object counts as unbound even if a later step
    // throws.
    this.target = null;

    // All sixteen fields bound in the constructor are set to null here, so the fragment stops
    // referring to views of the old layout after unbinding.
    target.mIvMineMessage = null;
    target.mIvMineIcon = null;
    target.mTvMineUsername = null;
    target.mIvMineMember = null;
    target.mLlMineAddress = null;
    target.mLlMineFeedback = null;
    target.mLlMineCommunity = null;
    target.mLlMineAbout = null;
    target.mLlMineSetting = null;
    target.mIvVip = null;
    target.mTvCollectGoodsNum = null;
    target.mLlGoodsCollect = null;
    target.mTvCollectShopNum = null;
    target.mLlShopCollect = null;
    target.mLlMineMessage = null;
    target.mIvMessageRemind = null;

    // Removing the listeners drops each view's reference to its anonymous listener, which holds
    // the fragment; the view field is then nulled so this object holds no views either.
    mIvMineMessageView.setOnClickListener(null);
    mIvMineMessageView = null;
    mIvMineIconView.setOnClickListener(null);
    mIvMineIconView = null;
    mTvMineUsernameView.setOnClickListener(null);
    mTvMineUsernameView = null;
    mIvMineMemberView.setOnClickListener(null);
    mIvMineMemberView = null;
    mLlMineAddressView.setOnClickListener(null);
    mLlMineAddressView = null;
    mLlMineFeedbackView.setOnClickListener(null);
    mLlMineFeedbackView = null;
    mLlMineCommunityView.setOnClickListener(null);
    mLlMineCommunityView = null;
    mLlMineAboutView.setOnClickListener(null);
    mLlMineAboutView = null;
    mLlMineSettingView.setOnClickListener(null);
    mLlMineSettingView = null;
    mLlGoodsCollectView.setOnClickListener(null);
    mLlGoodsCollectView = null;
    mLlShopCollectView.setOnClickListener(null);
    mLlShopCollectView = null;
    mLlMineMessageView.setOnClickListener(null);
    mLlMineMessageView = null;
  }
}
