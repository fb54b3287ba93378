/*
 * A lazily created singleton that shows an alert dialog with one neutral button and remembers the
 * activity that showed it. showAlertDialog stores that activity and the dialog in instance fields,
 * then registers lifecycle callbacks that clear both fields when that activity is destroyed.
 * closeProgressDialog uses both fields, so it expects showAlertDialog to have run first and the
 * owning activity to still be alive.
 */
package com.fendator.huiminyougou.utils.address;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class MessageUtils {

    private static MessageUtils messageUtils;
    private  Activity activity;
    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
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
        // A later call replaces the stored activity and dialog without dismissing the earlier
        // dialog.
        this.activity =activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title)
                .setMessage(message)
                .setNeutralButton("开启权限",listener);
        dialog = builder.create();
        dialog.show();
        releaseOnDestroy(activity);
    }

    /**
     * Each call registers a new callback, and each callback removes itself once its own activity
     * is destroyed.
     */
    private void releaseOnDestroy(final Activity shown) {
        shown.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {
                if (a != shown) return;
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                // The fields are cleared only if they still belong to this activity, so a newer
                // dialog shown from another activity is kept.
                if (activity == shown) {
                    activity = null;
                    dialog = null;
                }
            }
        });
    }

    /**
     * Dismisses the stored dialog and finishes the activity that showed it.
     */
    public void closeProgressDialog(){
        dialog.dismiss();
        activity.finish();
    }
}
