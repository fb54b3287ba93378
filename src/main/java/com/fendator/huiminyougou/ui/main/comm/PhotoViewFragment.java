/*
 * Shows one zoomable image from a Uri that the host activity sets through setImgUri before the
 * fragment is added. The Uri is saved in instance state, so a fragment the system recreates can
 * still load it. A tap posts a "quite" MessageEvent tagged with PhotoViewActivity.CLASS_NAME,
 * which closes that activity.
 */
package com.fendator.huiminyougou.ui.main.comm;

import android.net.Uri;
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

public class PhotoViewFragment extends Fragment {

    @BindView(R.id.pv_fragment_photo_view)
    PhotoView mPvFragmentPhotoView;
    private Uri imgUri;
    Unbinder unbinder;

    /**
     * An empty public constructor lets the framework recreate the fragment; the image then comes
     * from saved state.
     */
    public PhotoViewFragment() {

    }

    public void setImgUri(Uri imgUri) {
        this.imgUri = imgUri;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when no Uri has been set, so a value given through setImgUri takes
        // priority over the saved one.
        if (savedInstanceState != null && imgUri == null) {
            imgUri = savedInstanceState.getParcelable("imgUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imgUri", imgUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_photo_view,container,false);
        // The Unbinder is kept so onDestroyView can release the view references bound here.
        unbinder = ButterKnife.bind(this, rootView);
        mPvFragmentPhotoView.setZoomable(true);

        // Loads from imgUri, which must already be set, either by the host or from saved state.
        ImageUtils.loadNotCenter(mPvFragmentPhotoView,imgUri);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.pv_fragment_photo_view)
    public void onViewClicked() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setClassName(PhotoViewActivity.CLASS_NAME);
        messageEvent.setMassage("quite");
        EventBus.getDefault().post(messageEvent);
    }
}
