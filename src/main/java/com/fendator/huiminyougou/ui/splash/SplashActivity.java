/*
 * Forwards any launch extras to MainActivity and closes itself at once.
 */
package com.fendator.huiminyougou.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fendator.huiminyougou.ui.main.MainActivity;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
