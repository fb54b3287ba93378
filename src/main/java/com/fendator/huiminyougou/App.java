/*
 * Stores the application context statically in onCreate so getContext can hand it out anywhere;
 * getContext returns null before onCreate has run.
 */
package com.fendator.huiminyougou;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
