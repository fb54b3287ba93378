/*
 * Collects what a butler should do and where, then moves on to picking a time. The butler bean and
 * an optional address id arrive as extras. The user can replace the address through
 * SelectAddressActivity. The time button checks that there is text and an address id, then starts
 * CulterSelectTimeActivity with the content, address id and butler id. The screen registers with
 * EventBus while alive, so a later step can close it by posting a MessageEvent tagged
 * "callBulterClickActivity".
 */
package com.fendator.huiminyougou.ui.main.housekeeper.callbutler;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.CallBulterIndex;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.ui.main.home.SelectAddressActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallBulterClickActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mTvCallBulterAddress;
    private LinearLayout mLlAddressCutover;
    private EditText mEtServiceContext;
    private android.widget.Button mBtSelectCallbulterTime;
    private static final int ADDRESS_ADDRESSID = 101;//地址ID
    private String addressId;
    private CallBulterIndex.ButlerListBean butlerListBean;
    /**
     * Starts from the "butlerId" extra and is overwritten by the bean's id whenever a bean was
     * passed.
     */
    private String butlerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        butlerListBean = (CallBulterIndex.ButlerListBean) getIntent().getSerializableExtra("butlerListBean");
       // Null when the caller passed no address; the time button stays blocked until one is picked
       // here.
       addressId = getIntent().getStringExtra("addressId");
       butlerId = getIntent().getStringExtra("butlerId");
        setContentView(R.layout.activity_call_bulter_click);
        // Registered after setContentView but before initView; FinishActivity only needs the
        // activity itself.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mTvCallBulterAddress = (TextView) findViewById(R.id.tv_call_bulter_address);
        mLlAddressCutover = (LinearLayout) findViewById(R.id.ll_address_cutover);
        mLlAddressCutover.setOnClickListener(this);
        mEtServiceContext = (EditText) findViewById(R.id.et_service_context);
        mBtSelectCallbulterTime = (android.widget.Button) findViewById(R.id.bt_select_callbulter_time);
        mBtSelectCallbulterTime.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_select_callbulter_time:
                // Trimmed only for the check, so input that is all spaces counts as empty.
                String serviceContext=mEtServiceContext.getText().toString().trim();
                if (butlerListBean!=null){
                    butlerId = butlerListBean.getButlerId();
                }
                // The same toast is shown whether the content or the address is missing.
                if (TextUtils.isEmpty(serviceContext)||TextUtils.isEmpty(addressId)||serviceContext.length()<1){
                    Toast.makeText(this,"请输入正确的服务内容和地址",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The untrimmed text is forwarded, and the butler id travels under the key
                // "bulterId".
                startActivity(new Intent(this, CulterSelectTimeActivity.class).putExtra("servicecontext", mEtServiceContext.getText().toString()).putExtra("addressId",addressId).putExtra("bulterId",butlerId));

                break;
            case R.id.ll_address_cutover:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                // Uses the same request code 9 as CallBulterActivity; onActivityResult below
                // accepts only result code 10 for it.
                startActivityForResult(intent, 9);
                break;
            default:
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishActivity(MessageEvent event) {
        // Matching ignores case, so "CallBulterClickActivity" also closes the screen; every other
        // MessageEvent is ignored.
        if (event.getMassage().equalsIgnoreCase("callBulterClickActivity")) {
            finish();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择配送地址返回的值
        if (requestCode==9&&resultCode==10){
            String lat = data.getStringExtra("lat");
            String lng = data.getStringExtra("lng");
             // Replacing addressId here is what unblocks the time button; only the id and the
             // label change, and lat/lng are read but not kept.
             addressId = data.getStringExtra("addressId");
            String addressDetail = data.getStringExtra("addressDetail");
            // The prefix shows "null" instead of failing when the detail extra is missing.
            mTvCallBulterAddress.setText(""+addressDetail);


        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
