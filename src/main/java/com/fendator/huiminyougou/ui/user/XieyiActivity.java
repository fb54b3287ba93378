/*
 * Shows the activity_xieyi layout under a user registration agreement title, with no input
 * handling or other logic.
 */
package com.fendator.huiminyougou.ui.user;

import android.os.Bundle;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;

public class XieyiActivity extends BaseUIActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        setTitle("会民用户注册协议");
    }
}
