/*
 * Shows the activity_categories layout; onCreate only calls the superclass and sets the content
 * view.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fendator.huiminyougou.R;

public class CategoriesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
    }
}
