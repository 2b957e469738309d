/*
 * Closing screen of the contract steps: it sets its title and routes three buttons, one to the
 * main screen and two that just close it.
 */
package com.zenmetix.tea.ui.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseActivity;
import com.zenmetix.tea.ui.NewMainActivity;

/**
 * Last contract step. gohome opens the main screen; back and goback close this one.
 */
public class IdentifyActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify);
        // Binds the title field, which stays null until this runs, so the setText below must
        // follow it.
        ButterKnife.bind(this);
        title.setText("认筹合同签署");
    }

    @OnClick({R.id.gohome, R.id.back, R.id.goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gohome:
                startActivity(new Intent(this, NewMainActivity.class));
                // Finishing after the start keeps this screen off the back stack, so back from the
                // main screen does not return here.
                finish();
                break;
            case R.id.back:
            case R.id.goback:
                finish();
                break;
        }
    }
}
