/*
 * Shows the current user's name, avatar, membership state, collection counts and a new-message
 * marker, and opens other screens from its entries. On view creation it binds views, creates
 * request services, fills the header and registers itself as RongIM's receive listener; each
 * onResume then refreshes the user fields and requests the collection counts, with replies handled
 * on the main thread and subscriptions kept in mCompositeDisposable. Clicks open LoginActivity
 * when no user is logged in and otherwise the screen for that entry. Incoming RongIM messages
 * reveal the marker and post hasNewMsg on EventBus, while opening the message list hides it and
 * posts GONEPOINT.
 */
package com.fendator.huiminyougou.ui.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseFragment;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.CollectionNum;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.CollectionService;
import com.fendator.huiminyougou.service.UserRequestService;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.main.mine.about.AboutActivity;
import com.fendator.huiminyougou.ui.main.mine.address.MineAddressActivity;
import com.fendator.huiminyougou.ui.main.mine.collection.CollectionActivity;
import com.fendator.huiminyougou.ui.main.mine.community.MineCommunityActivity;
import com.fendator.huiminyougou.ui.main.mine.feedback.FeedbackActivity;
import com.fendator.huiminyougou.ui.main.mine.icon.UpdateIconActivity;
import com.fendator.huiminyougou.ui.main.mine.setting.MineSettingActivity;
import com.fendator.huiminyougou.ui.user.LoginActivity;
import com.fendator.huiminyougou.utils.ImageUtils;
import com.fendator.huiminyougou.utils.MyImageUtils;
import com.fendator.huiminyougou.utils.UIUtils;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseFragment implements RongIMClient.OnReceiveMessageListener {


  @BindView(R.id.iv_mine_icon)
  ImageView mIvMineIcon;
  @BindView(R.id.tv_mine_username)
  TextView mTvMineUsername;
  @BindView(R.id.iv_vip)
  ImageView mIvVip;
  @BindView(R.id.iv_mine_member)
  ImageView mIvMineMember;
  @BindView(R.id.iv_mine_message)
  ImageView mIvMineMessage;
  @BindView(R.id.tv_collect_goods_num)
  TextView mTvCollectGoodsNum;
  @BindView(R.id.ll_goods_collect)
  LinearLayout mLlGoodsCollect;
  @BindView(R.id.tv_collect_shop_num)
  TextView mTvCollectShopNum;
  @BindView(R.id.ll_shop_collect)
  LinearLayout mLlShopCollect;
  @BindView(R.id.ll_mine_address)
  LinearLayout mLlMineAddress;
  @BindView(R.id.ll_mine_message)
  LinearLayout mLlMineMessage;
  @BindView(R.id.iv_message_remind)
  ImageView mIvMessageRemind;
  @BindView(R.id.ll_mine_feedback)
  LinearLayout mLlMineFeedback;
  @BindView(R.id.ll_mine_setting)
  LinearLayout mLlMineSetting;
  @BindView(R.id.ll_mine_about)
  LinearLayout mLlMineAbout;
  @BindView(R.id.ll_mine_community)
  LinearLayout mLlMineCommunity;

  private Uri uri;
  private View view;
  private UserRequestService requestService;
  /**
   * Used by updateIcon for the avatar upload; created in onCreateView.
   */
  private UserRequestService userRequestService;
  /**
   * Used by getcollectionNum, which first runs from onResume, after onCreateView has created it.
   */
  private CollectionService collectionService;

  /**
   * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_mine, container, false);
    userRequestService = createRequestService(UserRequestService.class);
    // Binding must come before initData, which writes to the bound views.
    unbinder = ButterKnife.bind(this, view);
    collectionService = createRequestService(CollectionService.class);
    initData();
    // Registers this fragment so onReceived is called for incoming RongIM messages.
    RongIM.setOnReceiveMessageListener(this);
    return view;
  }

  /**
   * Fills the header from the cached user: degree 0 gives the add-membership image and hides the
   * VIP badge, any other degree gives the renewal image and shows it. An empty username or image
   * URL leaves the layout's default in place.
   */
  private void initData() {
    UserEntity currentUser = UserService.getCurrentUser();
    if (currentUser != null) {
      if (currentUser.getDegree() == 0) {
        mIvMineMember.setImageResource(R.drawable.add_super);
        mIvVip.setVisibility(View.GONE);
      } else {
        mIvMineMember.setImageResource(R.drawable.renewal_super);
        mIvVip.setVisibility(View.VISIBLE);
      }
      //是否有未读消息
      mIvMessageRemind.setVisibility(View.GONE);
      currentUser.getPhone();
      String imageUrl = currentUser.getImageUrl();
      String username = currentUser.getUsername();
      if (!TextUtils.isEmpty(username)) {
        mTvMineUsername.setText(username + "");
      }
      if (!TextUtils.isEmpty(imageUrl)) {
        ImageUtils.loadCircle(mIvMineIcon, imageUrl);
      }
    } else {
      showToast("用户尚未登录，请登录");
    }
  }

  /**
   * With no user both counts read 0 and no request is made; otherwise the counts are fetched on
   * the io scheduler and written on the main thread.
   */
  private void getcollectionNum() {
    UserEntity currentUser = UserService.getCurrentUser();
    if (currentUser == null) {
      mTvCollectGoodsNum.setText("0");
      mTvCollectShopNum.setText("0");
      return;
    }
    collectionService.getCollectedCount(currentUser.getUserId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CollectionNum>() {
          @Override
          public void onSubscribe(Disposable d) {
            // Keeps the request in the inherited composite along with the fragment's other
            // subscriptions.
            mCompositeDisposable.add(d);
          }

          @Override
          public void onNext(CollectionNum collectionNum) {
            // A missing response, data or result shows 0 for both counts, as does any error in
            // onError.
            if (collectionNum != null
                && collectionNum.getData() != null
                && collectionNum.getData().getResult() != null) {
              mTvCollectGoodsNum.setText(collectionNum.getData().getResult().getGoodsCount() + "");
              mTvCollectShopNum.setText(collectionNum.getData().getResult().getShopCount() + "");
            } else {
              mTvCollectGoodsNum.setText("0");
              mTvCollectShopNum.setText("0");
            }
          }

          @Override
          public void onError(Throwable e) {
            mTvCollectGoodsNum.setText("0");
            mTvCollectShopNum.setText("0");
          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * Runs on every return to the fragment, so name, avatar and membership changes made on other
   * screens show here. With no user it shows the login prompt and default icon and hides both the
   * badge and the member image.
   */
  @Override
  public void onResume() {
    super.onResume();
    UserEntity user = UserService.getCurrentUser();
    if (user != null) {
      mTvMineUsername.setText(user.getUsername());
      ImageUtils.loadCircle(mIvMineIcon, user.getImageUrl());
      mIvMineMember.setVisibility(View.VISIBLE);
      mIvMineMember.setImageResource(user.getDegree() == 0 ? R.drawable.add_super : R.drawable.renewal_super);
      mIvVip.setVisibility(user.getDegree() == 0 ? View.GONE : View.VISIBLE);
    } else {
      mTvMineUsername.setText("请登录");
      mIvMineIcon.setImageResource(R.drawable.default_icon_pic);
      mIvVip.setVisibility(View.GONE);
      mIvMineMember.setVisibility(View.GONE);
    }
    // Counts are requested again on every resume, giving 0 and 0 when logged out.
    getcollectionNum();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After unbinding, the bound view fields are null until the view is created again.
    unbinder.unbind();
  }

  /**
   * With no user logged in, every listed entry opens LoginActivity; with a user, iv_mine_message
   * and tv_mine_username do nothing.
   */
  @OnClick({R.id.ll_mine_setting, R.id.ll_mine_feedback,
      R.id.ll_mine_message, R.id.ll_shop_collect, R.id.ll_goods_collect,
      R.id.tv_mine_username, R.id.iv_mine_icon, R.id.iv_mine_member,
      R.id.iv_mine_message, R.id.ll_mine_about, R.id.ll_mine_address,
      R.id.ll_mine_community})
  public void onViewClicked(View view) {
    if (UserService.getCurrentUser() == null) {
      startActivity(new Intent(getActivity(), LoginActivity.class));
    } else {
      switch (view.getId()) {
        case R.id.iv_mine_member:
          startActivity(new Intent(getContext(), SuperMemberActivity.class));
          break;
        case R.id.iv_mine_message:
          break;
        case R.id.ll_mine_message:
          // Lists the conversation types given to RongIM's list screen, each with a flag: false
          // for private, true for push-service and system.
          HashMap<String, Boolean> supportedSystemConversation = new HashMap<String, Boolean>();
          supportedSystemConversation.put(Conversation.ConversationType.PRIVATE.getName(), false);
          supportedSystemConversation.put(Conversation.ConversationType.PUSH_SERVICE.getName(), true);
          supportedSystemConversation.put(Conversation.ConversationType.SYSTEM.getName(), true);
          //移除 小红点
          mIvMessageRemind.setVisibility(View.GONE);
          // GONEPOINT is the counterpart of the hasNewMsg event posted in onReceived.
          MessageEvent message = new MessageEvent();
          message.setMassage("GONEPOINT");
          EventBus.getDefault().post(message);
          RongIM.getInstance().startConversationList(getActivity(), supportedSystemConversation);
          break;
        case R.id.ll_mine_feedback:
          //反馈
          startActivity(new Intent(getActivity(), FeedbackActivity.class));
          break;
        case R.id.iv_mine_icon:
          //更换头像
          startActivity(new Intent(getActivity(), UpdateIconActivity.class)
              .putExtra("iconUrl", ""));
          break;
        case R.id.tv_mine_username:
          break;
        case R.id.ll_mine_about:
          // 关于我们
          startActivity(new Intent(getActivity(), AboutActivity.class));
          break;
        case R.id.ll_mine_address:
          // 我的地址
          startActivity(new Intent(getActivity(), MineAddressActivity.class));
          break;
        case R.id.ll_mine_setting:
          // 个人信息设置
          startActivity(new Intent(getActivity(), MineSettingActivity.class));
          break;
        case R.id.ll_mine_community:
          // 小区
          startActivity(new Intent(getActivity(), MineCommunityActivity.class));
          break;
        case R.id.ll_goods_collect:
          // 商品
          startActivity(new Intent(getActivity(), CollectionActivity.class)
          .putExtra("collectionType",1));
          break;
        case R.id.ll_shop_collect:
          // 店铺
          startActivity(new Intent(getActivity(), CollectionActivity.class)
              .putExtra("collectionType",2));
          break;
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 290 with RESULT_OK is handled, and its data is read as a Matisse
    // selection.
    if (requestCode == 290 && resultCode == Activity.RESULT_OK) {
      List<Uri> uris = Matisse.obtainResult(data);
      updateIcon(uris);
    }
  }

  /**
   * Uploads only the first picked image: its URI is turned into a file path, encoded by
   * getBitmapString and sent with the user id. A null or empty list does nothing, and a missing
   * user or a null encoding both end in the login toast.
   */
  private void updateIcon(List<Uri> uris) {
    if (uris != null && uris.size() > 0) {
      Uri uri = uris.get(0);

      String realFilePath = MyImageUtils.getRealFilePath(UIUtils.getContext(), uri);
      final String bitmapString = MyImageUtils.getBitmapString(realFilePath);
      UserEntity currentUser = UserService.getCurrentUser();
      if (currentUser != null && bitmapString != null) {
        String userId = currentUser.getUserId();
        userRequestService.profilePicUpload(userId, bitmapString)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(new Observer<BasePojo>() {
          @Override
          public void onSubscribe(Disposable d) {
            mCompositeDisposable.add(d);
          }

          @Override
          public void onNext(BasePojo basePojo) {
            // Shows the picked image from its local URI when the reply message is ok, in any
            // letter case; onComplete loads it again whatever the message was.
            if (basePojo.getMsg().equalsIgnoreCase("ok")) {
              ImageUtils.load(mIvMineIcon, uri);
            }
          }

          @Override
          public void onError(Throwable e) {
            showToast("网络异常，请检查网络设置");
            e.printStackTrace();
          }

          @Override
          public void onComplete() {
            ImageUtils.load(mIvMineIcon, uri);
          }
      });
      } else {
        showToast("用户尚未登录，请登录");
      }
    }
  }

  //融云消息接收回调
  @Override
  public boolean onReceived(Message message, int i) {
    // Shows the marker through a main-looper Handler so the view is changed on the UI thread; the
    // null check covers views already cleared by onDestroyView.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (mIvMessageRemind != null) {
          mIvMessageRemind.setVisibility(View.VISIBLE);
        }
      }
    });
    // Also tells EventBus subscribers about the new message; the method then returns false.
    MessageEvent messageEvent = new MessageEvent();
    messageEvent.setMassage("hasNewMsg");
    EventBus.getDefault().post(messageEvent);
    return false;
  }
}
