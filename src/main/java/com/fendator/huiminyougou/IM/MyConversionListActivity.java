/*
 * Screen that fills the base activity's content area with its own layout and sets the title bar
 * text.
 */
package com.fendator.huiminyougou.IM;

import android.os.Bundle;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;

/**
 * Message centre: the conversation list that RongIM.startConversationList opens.
 */
public class MyConversionListActivity extends BaseUIActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, which builds the container that this call inflates into.
        setContentView(R.layout.activity_my_conversion_list);
        setTitle("消息中心");
    }
}
