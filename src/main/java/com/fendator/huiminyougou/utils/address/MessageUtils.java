package com.fendator.huiminyougou.utils.address;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class MessageUtils {

    private static MessageUtils messageUtils;
    private  Activity activity;
    /**
     * Lazily creates one shared instance. The second null check inside the lock stops two threads
     * from each creating one.
     */
    public static MessageUtils getInstance(){
        if(messageUtils == null){
            synchronized (MessageUtils.class){
                if(messageUtils == null){
                    messageUtils = new MessageUtils();
                }
            }
        }
        return messageUtils;
    }
    private  MessageUtils(){

    }
    private AlertDialog dialog;
    /**
     * 显示对话框
     * @param activity
     * @param message
     */
    public void showAlertDialog(Activity activity, String title, String message, DialogInterface.OnClickListener listener) {
        // Kept so that closeProgressDialog can finish this activity after dismissing the dialog.
        this.activity =activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title)
                .setMessage(message)
                .setNeutralButton("开启权限",listener);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Only valid after showAlertDialog has run. Acts on the last dialog shown and its activity.
     */
    public void closeProgressDialog(){
        dialog.dismiss();
        activity.finish();
    }
}
