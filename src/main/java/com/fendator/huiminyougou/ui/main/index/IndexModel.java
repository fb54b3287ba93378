/*
 * Declares a data-binding observable model with no fields or methods of its own.
 */
package com.fendator.huiminyougou.ui.main.index;

import android.databinding.BaseObservable;

public class IndexModel extends BaseObservable {

}
