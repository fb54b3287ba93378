/*
 * Handles the push SDK's broadcasts. onReceive first logs the action together with a readable dump
 * of the extras built by printBundle, then branches on the action string. Registration,
 * custom-message, rich-push callback and connection-change actions are only logged. A received
 * notification either writes a flag through SpTools or posts a MessageEvent to EventBus, depending
 * on its alert text. An opened notification starts SplashActivity and passes on the same extras.
 */
package com.fendator.huiminyougou.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.ui.splash.SplashActivity;
import com.fendator.huiminyougou.utils.SpTools;
import com.fendator.huiminyougou.utils.UIUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Tag shared by every log call in this receiver, including the ones inside printBundle.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from any branch, including a missing extra, is caught below and logged.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs before the dispatch, so the extras are dumped for every action,
            // including unhandled ones.
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged here and is not stored.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // If the alert extra is absent, str is null and contains throws, so the
                // notification ID below is not logged for that broadcast.
                String str = bundle.getString("cn.jpush.android.ALERT");
                // An alert containing the marker text stores "close" under that SpTools key. Any
                // other alert posts a MessageEvent to EventBus subscribers instead.
                if (str.contains("123456")) {
                    SpTools.setString(UIUtils.getContext(), "1107899780", "close");
                } else {
                    EventBus.getDefault().post(new MessageEvent("beaultful"));
                }

                // getInt returns 0 when the ID extra is missing.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);


            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

                //打开自定义的Activity
                Intent i = new Intent(context, SplashActivity.class);
                // Every push extra is forwarded unchanged, so SplashActivity sees the same keys
                // this receiver got.
                i.putExtras(bundle);
                // NEW_TASK is required because a receiver's context is not an Activity. CLEAR_TOP
                // drops any activities above an existing SplashActivity instead of stacking
                // another one.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                // Any other action is only logged.
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed for " + intent.getAction(), e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key gets its own line, and the value is read by key type: the notification ID with
        // getInt, the connection flag with getBoolean, EXTRA expanded as JSON, and anything else
        // through the generic get and its string form.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A null or empty EXTRA adds no line and only logs an info message.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // For example, EXTRA {"a":"1","b":"2"} adds the two lines
                    // "key:cn.jpush.android.EXTRA, value: [a - 1]" and "... [b - 2]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON fails in the constructor before anything is appended, so this
                    // key adds no lines and the loop moves on.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        // An empty bundle yields an empty string, because every line is added with its own leading
        // newline.
        return sb.toString();
    }


}
