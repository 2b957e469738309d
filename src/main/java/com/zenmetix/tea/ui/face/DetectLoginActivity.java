/*
 * Shows its layout and binds its nav bar clicks through ButterKnife.
 */
package com.zenmetix.tea.ui.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseActivity;
import com.zenmetix.tea.ui.NewMainActivity;

/**
 * Face login screen with a nav bar: home opens the main screen, back closes this one.
 */
public class DetectLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect_login);
        // Wires the @OnClick handler below; without it neither nav button reacts.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.fl_nav_home, R.id.fl_nav_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_nav_home:
                // This screen is not finished, so back from the main screen returns here.
                startActivity(new Intent(this, NewMainActivity.class));
                break;
            case R.id.fl_nav_back:
                finish();
                break;
        }
    }
}
