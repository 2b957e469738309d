package com.zenmetix.tea.ui.base;

import android.content.Context;

import com.huban.coldchain.base.BaseView;

public class BasePresenter<V extends BaseView> {

    public V mView;
    public Context mContext;

    public void setView(V view) {
        this.mView = view;
        // Both setView and onCreate store the view before calling onStart, so the hook can already
        // use mView.
        onStart();
    }

    public void onCreate(V view) {
        this.mView = view;
        onStart();
    }


    public void onDestroy() {
        mView = null;
        mContext = null;
    }


    public void onStart() {
    }

}
