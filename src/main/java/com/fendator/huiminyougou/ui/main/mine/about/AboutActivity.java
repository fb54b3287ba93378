/*
 * Shows the static about screen: once the base activity has set up, it inflates the about layout
 * and sets the screen title.
 */
package com.fendator.huiminyougou.ui.main.mine.about;

import android.os.Bundle;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;

public class AboutActivity extends BaseUIActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle("关于我们");
    }
}
