/*
 * A dialog that inflates a form of five text fields and, when its save button is tapped, hands the
 * listener the current text of every field as plain strings, without trimming or validating them.
 * Nothing here dismisses the dialog, so it stays open after a save unless the listener closes it.
 */
package com.fendator.huiminyougou.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fendator.huiminyougou.R;

public class CreateUserDialog extends Dialog {
    private final OnSaveClickListener mListener;

    public interface OnSaveClickListener {
        void saveClick(View view, String name, String sybmbol, String area, String area2, String phone);
    }

    /**
     * The listener is called without a null check, so a non-null one must be supplied.
     */
    public CreateUserDialog(Activity activity, OnSaveClickListener listener) {
        super(activity);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_user);
        final EditText name = findViewById(R.id.et_create_user_name);
        final EditText sybmbol = findViewById(R.id.et_create_user_phone);
        final EditText area = findViewById(R.id.et_create_user_area);
        final EditText area2 = findViewById(R.id.et_create_user_goods);
        final EditText phone = findViewById(R.id.et_create_user_remark);
        findViewById(R.id.btn_create_user_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second to fifth arguments come from the phone, area, goods and remark
                // fields, in that order.
                mListener.saveClick(v, name.getText().toString(), sybmbol.getText().toString(),
                        area.getText().toString(), area2.getText().toString(), phone.getText().toString());
            }
        });
    }
}
