/*
 * Full-screen, swipeable viewer for images passed as Uri values in the "imgUriList" extra, with
 * one PhotoViewFragment per image, opening at the "focusPosition" extra (default 0). Tapping an
 * image makes its fragment post a "quite" MessageEvent tagged with CLASS_NAME. This activity
 * receives it over EventBus and turns it into a back press. The activity registers in onCreate and
 * unregisters in onDestroy, and only if it is still registered.
 */
package com.fendator.huiminyougou.ui.main.comm;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.custom.MyFragmentPageAdapter;
import com.fendator.huiminyougou.dto.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoViewActivity extends AppCompatActivity {

    @BindView(R.id.vp_photo_view)
    ViewPager mVpPhotoView;
    /**
     * Tag that fragments set on their MessageEvents so only this activity reacts, not
     * PhotoViewStringActivity.
     */
    public static final String CLASS_NAME = "PhotoViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        List<Uri> imgUriList = getIntent().getParcelableArrayListExtra("imgUriList");
        // With no "focusPosition" extra the viewer opens on the first image.
        int focusPosition=getIntent().getIntExtra("focusPosition",0);
        List<Fragment> fragments = new ArrayList<>();
        for (Uri imgUri : imgUriList) {
            PhotoViewFragment fragment = new PhotoViewFragment();
            fragment.setImgUri(imgUri);
            fragments.add(fragment);
        }
        MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragments);
        mVpPhotoView.setAdapter(adapter);
        // An empty list leaves the current item unset, so the pager shows nothing.
        if (!imgUriList.isEmpty()){
            mVpPhotoView.setCurrentItem(focusPosition,false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Events tagged for another class are ignored; only "quite" closes the viewer, through the
        // normal back handling.
        if (messageEvent.getClassName().equals(PhotoViewActivity.CLASS_NAME)){
            switch (messageEvent.getMassage()) {
                case "quite":
                    onBackPressed();

                    break;
                default:
                    break;
            }
        }
    }
}
