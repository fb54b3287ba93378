package com.fendator.huiminyougou.qqapi;

import android.content.Context;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ answer listener: a JSON answer goes to doComplete, an error shows a toast, a cancel does
 * nothing.
 */
public class BaseUIListener implements IUiListener {
    private Context mContext;

    public BaseUIListener(Context context) {
        mContext = context;
    }

    @Override
    public void onComplete(Object response) {
        doComplete((JSONObject) response);
    }

    protected void doComplete(JSONObject values) {
    }

    @Override
    public void onError(UiError error) {
        Toast.makeText(mContext, "错误，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
    }
}
