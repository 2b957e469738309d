package com.zenmetix.tea.ui.me;

import android.os.Bundle;

import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseActivity;

/**
 * The user agreement opened from the register screen. The text is the agreement string resource.
 */
public class VIPActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
