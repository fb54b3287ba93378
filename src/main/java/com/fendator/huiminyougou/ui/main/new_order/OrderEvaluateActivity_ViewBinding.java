/*
 * Binds an order-evaluation activity to its layout in the Butter Knife style. The constructor
 * looks up each view by id under a root view, casts it, and stores it in a field of the activity.
 * Seven of the views also get debounced click listeners, and every one of them forwards to the
 * same target.onClick. unbind() reverses all of this: it nulls every field it set on the activity,
 * removes the listeners and drops its own references, and it may run only once.
 */
package com.fendator.huiminyougou.ui.main.new_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendator.huiminyougou.R;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(), and unbind() also treats it as its "still
   * bound" flag.
   */
  private OrderEvaluateActivity target;

  /**
   * The clickable views are held here so that unbind() can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View storeClickView;
  private View goodsClickView;
  private View serviceClickView;
  private View goodsOneClickView;
  private View storeOneClickView;
  private View serviceOneClickView;
  private View okClickView;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise each required lookup below fails with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view before it is stored in its own field.
    View view;
    // The description string only feeds the exception message thrown when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_order_evaluate_store, "field 'mLlOrderEvaluateStore' and method 'onClick'");
    // castView checks that the found view is a LinearLayout and throws, naming the field, if it is
    // not.
    target.mLlOrderEvaluateStore = Utils.castView(view, R.id.ll_order_evaluate_store, "field 'mLlOrderEvaluateStore'", LinearLayout.class);
    storeClickView = view;
    // The debouncing listener drops rapid repeat taps. Because all seven listeners call the same
    // onClick, the activity must tell the views apart by clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_evaluate_goods, "field 'mLlOrderEvaluateGoods' and method 'onClick'");
    target.mLlOrderEvaluateGoods = Utils.castView(view, R.id.ll_order_evaluate_goods, "field 'mLlOrderEvaluateGoods'", LinearLayout.class);
    goodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_evaluate_service, "field 'mLlOrderEvaluateService' and method 'onClick'");
    target.mLlOrderEvaluateService = Utils.castView(view, R.id.ll_order_evaluate_service, "field 'mLlOrderEvaluateService'", LinearLayout.class);
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views need no listener, so lookup and cast are done in a single findRequiredViewAsType
    // call.
    target.mEtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mEtFeedbackContent'", EditText.class);
    target.mRvFeedbackScreenShot = Utils.findRequiredViewAsType(source, R.id.rv_feedback_screen_shot, "field 'mRvFeedbackScreenShot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_evaluate_store_one, "field 'mLlOrderEvaluateStoreOne' and method 'onClick'");
    target.mLlOrderEvaluateStoreOne = Utils.castView(view, R.id.ll_order_evaluate_store_one, "field 'mLlOrderEvaluateStoreOne'", LinearLayout.class);
    storeOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_evaluate_goods_one, "field 'mLlOrderEvaluateGoodsOne' and method 'onClick'");
    target.mLlOrderEvaluateGoodsOne = Utils.castView(view, R.id.ll_order_evaluate_goods_one, "field 'mLlOrderEvaluateGoodsOne'", LinearLayout.class);
    goodsOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_evaluate_service_one, "field 'mLlOrderEvaluateServiceOne' and method 'onClick'");
    target.mLlOrderEvaluateServiceOne = Utils.castView(view, R.id.ll_order_evaluate_service_one, "field 'mLlOrderEvaluateServiceOne'", LinearLayout.class);
    serviceOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field name mBtnSavebackOk does not follow the btn_feedback_ok id it is bound to.
    // Renaming either one means changing both this string and the activity field.
    view = Utils.findRequiredView(source, R.id.btn_feedback_ok, "field 'mBtnSavebackOk' and method 'onClick'");
    target.mBtnSavebackOk = Utils.castView(view, R.id.btn_feedback_ok, "field 'mBtnSavebackOk'", Button.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here on, the views only display data and get no listener, so unbind() just nulls their
    // fields.
    target.mTvOrderEvaluateStore = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluate_store, "field 'mTvOrderEvaluateStore'", TextView.class);
    target.mIvOrderEvaluateStore = Utils.findRequiredViewAsType(source, R.id.iv_order_evaluate_store, "field 'mIvOrderEvaluateStore'", ImageView.class);
    target.mTvOrderEvaluateGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluate_goods, "field 'mTvOrderEvaluateGoods'", TextView.class);
    target.mIvOrderEvaluateGoods = Utils.findRequiredViewAsType(source, R.id.iv_order_evaluate_goods, "field 'mIvOrderEvaluateGoods'", ImageView.class);
    target.mTvOrderEvaluateService = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluate_service, "field 'mTvOrderEvaluateService'", TextView.class);
    target.mIvOrderEvaluateService = Utils.findRequiredViewAsType(source, R.id.iv_order_evaluate_service, "field 'mIvOrderEvaluateService'", ImageView.class);
    target.mTvOrderEvaluateStoreOne = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluate_store_one, "field 'mTvOrderEvaluateStoreOne'", TextView.class);
    target.mIvOrderEvaluateStoreOne = Utils.findRequiredViewAsType(source, R.id.iv_order_evaluate_store_one, "field 'mIvOrderEvaluateStoreOne'", ImageView.class);
    target.mTvOrderEvaluateGoodsOne = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluate_goods_one, "field 'mTvOrderEvaluateGoodsOne'", TextView.class);
    target.mIvOrderEvaluateGoodsOne = Utils.findRequiredViewAsType(source, R.id.iv_order_evaluate_goods_one, "field 'mIvOrderEvaluateGoodsOne'", ImageView.class);
    target.mTvOrderEvaluateServiceOne = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluate_service_one, "field 'mTvOrderEvaluateServiceOne'", TextView.class);
    target.mIvOrderEvaluateServiceOne = Utils.findRequiredViewAsType(source, R.id.iv_order_evaluate_service_one, "field 'mIvOrderEvaluateServiceOne'", ImageView.class);
    target.mIvOrderDetail = Utils.findRequiredViewAsType(source, R.id.iv_order_detail, "field 'mIvOrderDetail'", ImageView.class);
    target.mTvOrederItemName = Utils.findRequiredViewAsType(source, R.id.tv_oreder_item_name, "field 'mTvOrederItemName'", TextView.class);
    // mBtOrderPingjia is bound as a plain Button with no click listener here, unlike
    // btn_feedback_ok above.
    target.mBtOrderPingjia = Utils.findRequiredViewAsType(source, R.id.bt_order_pingjia, "field 'mBtOrderPingjia'", Button.class);
    target.mTvOrederItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_oreder_item_price, "field 'mTvOrederItemPrice'", TextView.class);
    target.mTvOrederItemVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_oreder_item_vip_price, "field 'mTvOrederItemVipPrice'", TextView.class);
    target.mTvOrederItemNum = Utils.findRequiredViewAsType(source, R.id.tv_oreder_item_num, "field 'mTvOrederItemNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any other work. A second
    // call then sees null and throws.
    OrderEvaluateActivity target = this.target;
    // This enforces the at-most-once rule: calling unbind() twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set back to null, so the activity no longer holds
    // references to its views.
    target.mLlOrderEvaluateStore = null;
    target.mLlOrderEvaluateGoods = null;
    target.mLlOrderEvaluateService = null;
    target.mEtFeedbackContent = null;
    target.mRvFeedbackScreenShot = null;
    target.mLlOrderEvaluateStoreOne = null;
    target.mLlOrderEvaluateGoodsOne = null;
    target.mLlOrderEvaluateServiceOne = null;
    target.mBtnSavebackOk = null;
    target.mTvOrderEvaluateStore = null;
    target.mIvOrderEvaluateStore = null;
    target.mTvOrderEvaluateGoods = null;
    target.mIvOrderEvaluateGoods = null;
    target.mTvOrderEvaluateService = null;
    target.mIvOrderEvaluateService = null;
    target.mTvOrderEvaluateStoreOne = null;
    target.mIvOrderEvaluateStoreOne = null;
    target.mTvOrderEvaluateGoodsOne = null;
    target.mIvOrderEvaluateGoodsOne = null;
    target.mTvOrderEvaluateServiceOne = null;
    target.mIvOrderEvaluateServiceOne = null;
    target.mIvOrderDetail = null;
    target.mTvOrederItemName = null;
    target.mBtOrderPingjia = null;
    target.mTvOrederItemPrice = null;
    target.mTvOrederItemVipPrice = null;
    target.mTvOrederItemNum = null;

    // The listeners capture target, so detaching them keeps the views from reaching the activity.
    // No null checks are needed: the constructor throws unless each of these seven views was found
    // and assigned.
    storeClickView.setOnClickListener(null);
    storeClickView = null;
    goodsClickView.setOnClickListener(null);
    goodsClickView = null;
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    storeOneClickView.setOnClickListener(null);
    storeOneClickView = null;
    goodsOneClickView.setOnClickListener(null);
    goodsOneClickView = null;
    serviceOneClickView.setOnClickListener(null);
    serviceOneClickView = null;
    // okClickView is the submit button bound to btn_feedback_ok. It is the last listener cleared,
    // after which the binding holds no views and no target.
    okClickView.setOnClickListener(null);
    okClickView = null;
  }
}
