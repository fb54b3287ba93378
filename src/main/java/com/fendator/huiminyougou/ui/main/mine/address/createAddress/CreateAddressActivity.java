/*
 * Inflates the create-address layout when the activity is created; no other behaviour is defined
 * for this screen.
 */
package com.fendator.huiminyougou.ui.main.mine.address.createAddress;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fendator.huiminyougou.R;

public class CreateAddressActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_address);
    }
}
