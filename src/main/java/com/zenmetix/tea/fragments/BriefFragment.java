/*
 * Fragment that inflates the fragment_brief layout through the base class hook getLayoutId and
 * binds its views with ButterKnife. Callers create it through newInstance so that the status value
 * arrives in its arguments.
 */
package com.zenmetix.tea.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseFragment;

public class BriefFragment extends BaseFragment {

    private Unbinder unbinder;

    /**
     * Puts mainStatus into the arguments bundle under the key "mainStatus", which Android restores
     * when it recreates the fragment.
     */
    public static BriefFragment newInstance(final int mainStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("mainStatus",mainStatus);
        BriefFragment fragment = new BriefFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateView(final View view, final Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brief;
    }
}
