/*
 * Shared fragment base that shows toasts, creates Retrofit services from the shared
 * RetrofitManager instance, forwards permission results to EasyPermissions, and disposes the
 * subscriptions added to mCompositeDisposable when the fragment is destroyed.
 */
package com.fendator.huiminyougou.base;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.utils.UIUtils;

import io.reactivex.disposables.CompositeDisposable;
import pub.devrel.easypermissions.EasyPermissions;

public class BaseFragment extends Fragment {

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void showToast(String msg) {
        if (msg != null) {
            // Uses UIUtils.getContext rather than the fragment's activity; a null message shows
            // nothing.
            Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showNetworkError() {
        showToast("网络错误,请重试");
    }

    public <T> T createRequestService(Class<T> cls) {
        return RetrofitManager.getInstance().create(cls);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroy() {
        // A disposed CompositeDisposable also disposes anything added to it later, so
        // subscriptions must be added before this point to run at all.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
