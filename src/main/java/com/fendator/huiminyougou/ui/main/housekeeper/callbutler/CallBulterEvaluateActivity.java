/*
 * Shows one butler's profile and the reviews left for them. The butler bean comes from the intent,
 * fills the header views, and its id drives the presenter's request. updateView and the error
 * callback switch between the review list and the "no result" text. The bottom button opens
 * CallBulterClickActivity for the same butler. The presenter is attached in onCreate and detached
 * in onDestroy.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.callbutler;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.dto.ButlerEvaluate;
import com.fendator.huiminyougou.dto.CallBulterIndex;
import com.fendator.huiminyougou.utils.ImageUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;

public class CallBulterEvaluateActivity extends BaseUIActivity implements CallBulterEvaluateView {


    /**
     * ButterKnife fills these fields in ButterKnife.bind; they are null before that call in
     * onCreate.
     */
    @BindView(R.id.iv_bulter_evaluate_pic)
    ImageView mIvBulterEvaluatePic;
    @BindView(R.id.iv_call_bulter_level)
    ImageView mIvCallBulterLevel;
    @BindView(R.id.iv_call_bulter_phone)
    TextView mIvCallBulterPhone;
    @BindView(R.id.iv_call_bulter_signature)
    TextView mIvCallBulterSignature;
    @BindView(R.id.iv_call_bulter_evaluate)
    TextView mIvCallBulterEvaluate;
    @BindView(R.id.rv_evaluate)
    RecyclerView mRvEvaluate;
    @BindView(R.id.bt_evaluate_call_bulter)
    Button mBtEvaluateCallBulter;
    @BindView(R.id.tv_noresult_evalute)
    TextView mTvNoresultEvalute;
    private CallBulterEvaluateAdapter adapter;
    private CallBulterEvaluatePresent present;
    private CallBulterIndex.ButlerListBean butlerListBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulter_evaluate);
        present = new CallBulterEvaluatePresent();
        present.attachView(this);
        // Must run before the RecyclerView setup below, which uses mRvEvaluate.
        ButterKnife.bind(this);
        setTitle("管家评价");
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        mRvEvaluate.setLayoutManager(linearLayoutManager);
        adapter = new CallBulterEvaluateAdapter();
        mRvEvaluate.setAdapter(adapter);
        // initData is called last, so the adapter already exists when the presenter's answer
        // arrives.
        initData();
    }
    private void initData() {
        // Requires the "butlerListBean" extra; without it the first getter below throws
        // NullPointerException.
        butlerListBean = (CallBulterIndex.ButlerListBean) getIntent().getSerializableExtra("butlerListBean");
        mIvCallBulterEvaluate.setText(butlerListBean.getComments()+"人已评");
        mIvCallBulterPhone.setText(""+butlerListBean.getPhone());
        mIvCallBulterSignature.setText(""+butlerListBean.getSign());
        ImageUtils.load(this,mIvBulterEvaluatePic,butlerListBean.getImgUrl());
        // Same badge rule as the list rows: 0 is copper, 1 is silver, any other level is gools.
        if (butlerListBean.getLevel()==0){
            mIvCallBulterLevel.setImageResource(R.drawable.copper);
        }else if (butlerListBean.getLevel()==1){
            mIvCallBulterLevel.setImageResource(R.drawable.silver);
        }else {
            mIvCallBulterLevel.setImageResource(R.drawable.gools);
        }

        // The answer comes back through updateView, or through onRequestError.
        present.request(butlerListBean.getButlerId());

    }

    @Override
    public void updateView(ButlerEvaluate bean){
        try {
            // The DTO accessors declare JSONException, which is why this block catches it; a
            // "NoResult" message, in any letter case, hides the list.
            if (bean.getMsg().equalsIgnoreCase("NoResult")){
                mTvNoresultEvalute.setVisibility(View.VISIBLE);
                mRvEvaluate.setVisibility(View.GONE);
            }else {
                mTvNoresultEvalute.setVisibility(View.GONE);
                mRvEvaluate.setVisibility(View.VISIBLE);
                // Only in this branch is the data's result list read and handed to the adapter.
                adapter.setData(bean.getData().getResult());
            }

        }catch (JSONException e){
            e.printStackTrace();
            // A parse failure falls back to the same empty state as "NoResult".
            mTvNoresultEvalute.setVisibility(View.VISIBLE);
            mRvEvaluate.setVisibility(View.GONE);
        }


    }
    @Override
    public void onRequestSubscribe(Disposable d) {
        mCompositeDisposable.add(d);
    }

    @Override
    public void onRequestError(Throwable e) {
        e.printStackTrace();
        // A network or request error shows the empty state, then a toast.
        mTvNoresultEvalute.setVisibility(View.VISIBLE);
        mRvEvaluate.setVisibility(View.GONE);
        showMsg("加载失败");
    }

    @Override
    public void onRequestComplete() {
      System.out.println("加载结束");
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();

    }

    @OnClick(R.id.bt_evaluate_call_bulter)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_evaluate_call_bulter:
                // Only the bean is passed, with no addressId, so the user must pick an address on
                // that screen before choosing a time.
                startActivity(new Intent(this, CallBulterClickActivity.class).putExtra("butlerListBean",butlerListBean));

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching keeps a late response from reaching this destroyed screen's views through the
        // presenter.
        present.disAttachView();
    }
}
