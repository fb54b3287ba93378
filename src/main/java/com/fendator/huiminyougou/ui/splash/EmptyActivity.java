/*
 * Plain activity that only shows the activity_empty layout and holds no logic of its own.
 */
package com.fendator.huiminyougou.ui.splash;

import android.app.Activity;
import android.os.Bundle;

import com.fendator.huiminyougou.R;

public class EmptyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
    }
}
