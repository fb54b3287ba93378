/*
 * Observable holder for the main screen's selected tab index, read by data binding.
 */
package com.fendator.huiminyougou.ui.main;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class MainModel extends BaseObservable {
    private int mainTabPosition;

    /**
     * Notifies observers after every write, even when the value hasn't changed.
     */
    public void setMainTabPosition(int mainTabPosition) {
        this.mainTabPosition = mainTabPosition;
        notifyPropertyChanged(1);
    }

    @Bindable
    public int getMainTabPosition() {
        return mainTabPosition;
    }
}
