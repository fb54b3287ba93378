/*
 * Lets the user pick a service date and time for a butler call and submit it. Tapping the time
 * field opens a date picker and then a time picker, and together they write "服务时间为: YYYY-MM-DD
 * HH:mm:00" into the field. On save, the code checks that text and the three intent extras,
 * requires a logged-in user, and sends the part after ": " as the service time. An "OK" reply
 * posts a MessageEvent on EventBus and closes the screen.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.callbutler;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.base.BaseUIActivity;
import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.Result;
import com.fendator.huiminyougou.service.HouseKeeperService;
import com.fendator.huiminyougou.service.UserService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CulterSelectTimeActivity extends BaseUIActivity implements View.OnClickListener {

    private Button mBtSaveCulterCall;
    /**
     * This and the next two extras come from the starting intent; save does nothing while any of
     * them is empty.
     */
    private String servicecontext;
    private String addressId;
    private String bulterId;
    private TextView mTvSelectTime;
    private HouseKeeperService keeperService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_culter_select_time);
        setTitle("选择服务时间");

        // Both run before any click can arrive, so the listeners and the service are ready before
        // onClick uses them.
        initView();
        initData();
    }

    private void initData() {
        keeperService = RetrofitManager.getInstance().create(HouseKeeperService.class);
        Intent intent = getIntent();
        servicecontext = intent.getStringExtra("servicecontext");
        addressId = intent.getStringExtra("addressId");
        bulterId = intent.getStringExtra("bulterId");
    }

    /**
     * The picker opens on today's date. Its month is 0-based, so it gets +1 and a leading zero:
     * month 2, day 5 becomes "-03-05".
     */
    private void showDatePickerDialog(final TextView dateEdit) {
        //设置日期简单的弹出框

        Calendar calendar = Calendar.getInstance();

        //直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(CulterSelectTimeActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                //month如果比10小的话，数字前补0
                dateEdit.setText("服务时间为: " + year + "-"
                        + (month + 1 < 10 ? "0" + (month + 1) : (month + 1))
                        + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));
                // The time picker is chained after the date is set. If it is dismissed, the field
                // keeps only the date, and save still accepts the text because it only checks for
                // emptiness.
                showTimeDialog1(dateEdit);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    //代码实现时间的选择
    private void showTimeDialog1(final TextView dateEdit) {
        final Calendar calendar = Calendar.getInstance(Locale.CHINA);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // "HH:mm" pads the raw numbers. For example, hour 9 and minute 5 build "9:5", which parses
        // and formats back as "09:05".
        final SimpleDateFormat df = new SimpleDateFormat("HH:mm");

        new TimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                String dateStr = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
                Date date = null;
                try {
                    date = df.parse(dateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (null != date) {
                    calendar.setTime(date);
                }
                String timStr = dateEdit.getText().toString();
                // Appends " 09:05:00" (for the example above) after the date text that is already
                // present.
                dateEdit.setText(timStr + " " + df.format(date) + ":00");
            }
        }, hour, minute, true).show();
    }

    private void initView() {
        // Although its id is prefixed "et", this view is bound as a TextView.
        mTvSelectTime = (TextView) findViewById(R.id.et_select_time);
        mTvSelectTime.setOnClickListener(this);
        mBtSaveCulterCall = (Button) findViewById(R.id.bt_save_culter_call);
        mBtSaveCulterCall.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.et_select_time:
                showDatePickerDialog(mTvSelectTime);
                break;
            case R.id.bt_save_culter_call:
                //发送数据保存到服务器
                String s = mTvSelectTime.getText().toString();
                // When any value is missing, save returns silently with no message.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(servicecontext) || TextUtils.isEmpty(addressId) || TextUtils.isEmpty(bulterId)) {
                    return;
                }
                UserEntity currentUser = UserService.getCurrentUser();
                if (currentUser == null) {
                    showToast("用户尚未登录，请登录");
                    return;
                }
                String uid = currentUser.getUserId();
                // The field's text begins with the prefix "服务时间为: ", so split[1] is the
                // "YYYY-MM-DD HH:mm:00" part. The text must contain ": ", and only the pickers
                // write it.
                String[] split = s.split(": ");
                keeperService.callBulter(uid, addressId, bulterId, split[1], servicecontext)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Result>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The subscription goes into the base activity's composite
                                // disposable.
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(Result result) {
                                // The reply is compared with "OK" ignoring case; any other value
                                // counts as a failure.
                                if (result.getResult().equalsIgnoreCase("OK")) {
                                    Toast.makeText(CulterSelectTimeActivity.this, "召唤成功", Toast.LENGTH_SHORT).show();
                                    MessageEvent messageEvent = new MessageEvent();
                                    // Screens subscribed to the default bus receive this marker
                                    // text before this activity finishes.
                                    messageEvent.setMassage("callBulterClickActivity");
                                    EventBus.getDefault().post(messageEvent);
                                    finish();
                                } else {
                                    // On failure the screen stays open, so the user can press save
                                    // again.
                                    Toast.makeText(CulterSelectTimeActivity.this, "召唤失败,请重试", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network errors are printed and shown as a toast; the screen
                                // stays open.
                                e.printStackTrace();
                                showToast(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                // Completion only logs; success and failure are handled in onNext.
                                System.out.println("召唤管家加载完成");
                            }
                        });

                break;
        }
    }
}
