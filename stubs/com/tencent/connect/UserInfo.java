// Plain stand-in for the QQ profile request: answers, on the main thread, with Tencent.testProfile
// (set by test code only) for a signed-in session, and with an error otherwise.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final JSONObject profile = mToken.getOpenId() != null ? Tencent.testProfile : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (profile != null) {
                    listener.onComplete(profile);
                } else {
                    listener.onError(new UiError(-1, "no profile", null));
                }
            }
        });
    }
}
