/*
 * Lets the user pick one of three membership terms, shows the price for it and starts the payment
 * screen. A spinner and three tappable layouts both write the same two pieces of state, the price
 * text and the purWays code, so whichever was touched last decides what is paid for. On confirm,
 * the amount is cut from the price text and sent with purWays to PayWaitActivity, but only for a
 * logged-in user with an id. The activity registers with EventBus in onCreate, unregisters in
 * onDestroy, and finishes itself when a closePay message arrives.
 */
package com.fendator.huiminyougou.ui.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.service.UserService;
import com.fendator.huiminyougou.ui.paywait.PayWaitActivity;
import com.fendator.huiminyougou.ui.view.RatioLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyMemberActivity extends BaseUIActivity {

    @BindView(R.id.spinner_buy_member_select)
    Spinner mSpinnerBuyMemberSelect;
    @BindView(R.id.tv_buy_member_price)
    TextView mTvBuyMemberPrice;
    @BindView(R.id.btn_buy_member_ok)
    Button mBtnBuyMemberOk;
    @BindView(R.id.rl_three_member)
    RatioLayout mRlThreeMember;
    @BindView(R.id.rl_six_member)
    RatioLayout mRlSixMember;
    @BindView(R.id.rl_year_member)
    RatioLayout mRlYearMember;
    /**
     * Term code sent to the payment screen; starts as ANNUAL to match the first spinner item and
     * the initial 499元/年 price text.
     */
    private String purWays = "ANNUAL";
    /**
     * Spinner labels, whose order must match the position cases in onItemSelected: 0 is one year,
     * 1 half a year, 2 three months.
     */
    private static final String[] mItems = {"开通一年", "开通半年", "开通三月"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_member);
        ButterKnife.bind(this);
        setTitle("购买超级会员");
        // Registered here and unregistered in onDestroy, so closePay events reach the activity for
        // its whole lifetime.
        EventBus.getDefault().register(this);
        mTvBuyMemberPrice.setText("499元/年");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mItems);
        mSpinnerBuyMemberSelect.setAdapter(arrayAdapter);
        mSpinnerBuyMemberSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sets the price text and purWays together for the chosen position; the layout
                // backgrounds are not touched here. Android also calls this after the first layout
                // for position 0, which re-applies the annual values.
                switch (position) {
                    case 0:
                        mTvBuyMemberPrice.setText("499元/年");
                        purWays = "ANNUAL";
                        break;
                    case 1:
                        mTvBuyMemberPrice.setText("259元/半年");
                        purWays = "HALFYEAR";
                        break;
                    case 2:
                        mTvBuyMemberPrice.setText("149元/三月");
                        purWays = "QUARTER";
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Handles the confirm button and the three term layouts; each layout click sets price and
     * purWays and marks only itself with the checked background.
     */
    @OnClick({R.id.btn_buy_member_ok, R.id.rl_three_member, R.id.rl_six_member, R.id.rl_year_member})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy_member_ok:
                // The amount is whatever precedes the first 元 in the shown price, e.g. 259元/半年
                // gives 259, so every price text must keep that format.
                String payMoney = mTvBuyMemberPrice.getText().toString().split("元")[0];
                UserEntity currentUser = UserService.getCurrentUser();
                // Payment starts only when a current user exists and has a non-empty id; howPay is
                // always sent as 0 from this screen.
                if (currentUser != null && !TextUtils.isEmpty(currentUser.getUserId())) {
                    startActivity(new Intent(this, PayWaitActivity.class)
                            .putExtra("payMoney", payMoney)
                            .putExtra("purWays", purWays)
                            .putExtra("howPay", 0));
                } else {
                    Toast.makeText(this, "用户尚未登录,请登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_three_member:
                mTvBuyMemberPrice.setText("149元/三月");
                purWays = "QUARTER";
                mRlYearMember.setBackgroundResource(R.drawable.rl_pay_member_normal);
                mRlSixMember.setBackgroundResource(R.drawable.rl_pay_member_normal);
                mRlThreeMember.setBackgroundResource(R.drawable.rl_pay_member_check);
                break;
            case R.id.rl_six_member:
                mTvBuyMemberPrice.setText("259元/半年");
                purWays = "HALFYEAR";
                mRlYearMember.setBackgroundResource(R.drawable.rl_pay_member_normal);
                mRlSixMember.setBackgroundResource(R.drawable.rl_pay_member_check);
                mRlThreeMember.setBackgroundResource(R.drawable.rl_pay_member_normal);
                break;
            case R.id.rl_year_member:
                mTvBuyMemberPrice.setText("499元/年");
                purWays = "ANNUAL";
                mRlYearMember.setBackgroundResource(R.drawable.rl_pay_member_check);
                mRlSixMember.setBackgroundResource(R.drawable.rl_pay_member_normal);
                mRlThreeMember.setBackgroundResource(R.drawable.rl_pay_member_normal);
                break;

        }
    }


    /**
     * Every MessageEvent posted on the bus arrives here on the main thread; only closePay, in any
     * letter case, finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageFinsh(MessageEvent messageEvent) {
        if (messageEvent.getMassage().equalsIgnoreCase("closePay")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to, and keeping a reference to, this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
