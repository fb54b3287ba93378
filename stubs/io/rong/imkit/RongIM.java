// Plain stand-in for RongCloud IM (a chat service that can't be had here). connect answers, on the
// main thread, onSuccess with the user id taken from the token (its text before the first ':', or
// all of it) for a non-empty token, and onTokenIncorrect otherwise. The conversation screens are the
// app's own activity, started by the action CONVERSATION_LIST in the app's package. Test hook:
// receiveMessageListener holds the listener the app registers, so that a test can deliver a Message.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    public static final String CONVERSATION_LIST = "com.fendator.huiminyougou.CONVERSATION_LIST";
    public static RongIMClient.OnReceiveMessageListener receiveMessageListener;

    private static final RongIM sInstance = new RongIM();
    private static UserInfoProvider sUserInfoProvider;
    private UserInfo mCurrentUserInfo;
    private final Map<String, UserInfo> mUserInfoCache = new HashMap<>();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                } else {
                    int colon = token.indexOf(':');
                    callback.onSuccess(colon < 0 ? token : token.substring(0, colon));
                }
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        mCurrentUserInfo = userInfo;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        mUserInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        context.startActivity(new Intent(CONVERSATION_LIST).setPackage(context.getPackageName()));
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        context.startActivity(new Intent(CONVERSATION_LIST).setPackage(context.getPackageName()));
    }
}
