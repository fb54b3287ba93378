/*
 * Shows one zoomable image from a URL string that the host activity sets through setImgUri before
 * the fragment is added. The URL is kept in instance state so a recreated fragment can load it
 * again. A tap posts a "ggString" MessageEvent tagged with
 * PhotoViewStringActivity.CLASS_NAME_PHOTO_STRING, which closes that activity.
 */
package com.fendator.huiminyougou.ui.main.comm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;

public class PhotoViewStringFragment extends Fragment {

    @BindView(R.id.pv_fragment_photo_view)
    PhotoView mPvFragmentPhotoView;
    private String imgUrl;
    Unbinder unbinder;

    /**
     * An empty public constructor lets the framework recreate the fragment; the URL then comes
     * from saved state.
     */
    public PhotoViewStringFragment() {
    }

    public void setImgUri(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike PhotoViewFragment, a saved URL always replaces any URL set before onCreate.
        if (savedInstanceState != null) {
            imgUrl = savedInstanceState.getString("imgUrl");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imgUrl", imgUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photo_view, container, false);
        // The Unbinder is kept so onDestroyView can release the view references bound here.
        unbinder = ButterKnife.bind(this, rootView);
        mPvFragmentPhotoView.setZoomable(true);
        // Loads using the host activity as context, so this runs only while the fragment is
        // attached.
        ImageUtils.load(getActivity(),mPvFragmentPhotoView, imgUrl);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Posts the close request rather than calling the activity directly; only
     * PhotoViewStringActivity acts on this tag.
     */
    @OnClick(R.id.pv_fragment_photo_view)
    public void onViewClicked() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setClassName(PhotoViewStringActivity.CLASS_NAME_PHOTO_STRING);
        messageEvent.setMassage("ggString");
        EventBus.getDefault().post(messageEvent);
    }
}
