/*
 * Groups the view, model and presenter contracts of a screen. A presenter gets its view through
 * attachView, which also creates the model on the first attach and keeps it across later attaches.
 * disAttachView clears only the view.
 */
package com.fendator.huiminyougou.base;

import io.reactivex.disposables.Disposable;

public interface BaseContract {

    interface BaseModel {
    }

    interface BaseView {
        void onRequestSubscribe(Disposable d);

        void onRequestError(Throwable e);

        void onRequestComplete();

        void showMsg(String msg);
    }

    abstract class BasePresenter<V extends BaseView, M extends BaseModel> {
        protected V view;
        protected M model;

        public void attachView(V view) {
            this.view = view;
            if (model == null) {
                model = createModel();
            }
        }

        public void disAttachView() {
            view = null;
        }

        protected abstract M createModel();
    }
}
