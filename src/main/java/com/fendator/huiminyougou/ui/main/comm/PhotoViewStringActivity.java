/*
 * Full-screen, swipeable viewer for images given as URL strings in the "urlList" extra, with one
 * PhotoViewStringFragment per URL, opening at the "focusPosition" extra (default 0). It reuses
 * PhotoViewActivity's layout. Tapping an image makes its fragment post a "ggString" MessageEvent
 * tagged with CLASS_NAME_PHOTO_STRING. This activity receives it over EventBus and turns it into a
 * back press. The activity registers in onCreate and unregisters in onDestroy, and only if it is
 * still registered.
 */
package com.fendator.huiminyougou.ui.main.comm;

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

public class PhotoViewStringActivity extends AppCompatActivity {
    @BindView(R.id.vp_photo_view)
    ViewPager mVpPhotoView;
    /**
     * Tag that separates this viewer's close events from PhotoViewActivity's, since both may be
     * registered at once.
     */
    public static final String CLASS_NAME_PHOTO_STRING = "PhotoViewStringActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        List<String> urlList = getIntent().getStringArrayListExtra("urlList");
        // With no "focusPosition" extra the viewer opens on the first image.
        int focusPosition = getIntent().getIntExtra("focusPosition", 0);
        List<Fragment> fragments = new ArrayList<>();
        for (String imgUrl : urlList) {
            PhotoViewStringFragment fragment = new PhotoViewStringFragment();
            fragment.setImgUri(imgUrl);
            fragments.add(fragment);
        }
        MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragments);
        mVpPhotoView.setAdapter(adapter);
        // An empty list leaves the current item unset, so the pager shows nothing.
        if (!urlList.isEmpty()) {
            mVpPhotoView.setCurrentItem(focusPosition, false);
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
        // Events tagged for another class are ignored; only "ggString" closes this viewer.
        if (messageEvent.getClassName().equals(PhotoViewStringActivity.CLASS_NAME_PHOTO_STRING)) {
            switch (messageEvent.getMassage()) {
                case "ggString":
                    onBackPressed();

                    break;
                default:
                    break;
            }
        }
    }
}
