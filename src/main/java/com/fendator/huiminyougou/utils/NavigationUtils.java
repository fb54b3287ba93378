/*
 * Starts an activity with a shared-element transition from sharedView. The target activity's
 * matching view must carry the same transitionName for the animation to connect. On older
 * platforms, ActivityCompat starts the activity without the transition.
 */
package com.fendator.huiminyougou.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

public class NavigationUtils {

    public static void startActivityWithTransition(Activity activity, View sharedView, String transitionName, Intent intent) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, transitionName);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }
}
