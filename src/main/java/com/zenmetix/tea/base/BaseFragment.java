/*
 * Fragment base that inflates getLayoutId's layout, passes the view to the subclass's
 * onCreateView(View, Bundle), then returns it to the framework.
 */
package com.zenmetix.tea.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：加载 getLayoutId 的布局，再交给子类的 onCreateView(View, Bundle)
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        onCreateView(view, savedInstanceState);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void onCreateView(View view, Bundle savedInstanceState);
}
