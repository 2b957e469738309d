/*
 * Shows the contract signing step for the id from the intent. Submit opens SignActivity with
 * request code 2015. Only when that screen returns result code 2015 does the flow move to
 * WaitFaceActivity, and this screen then finishes.
 */
package com.zenmetix.tea.ui.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseActivity;

public class WaitSignActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_sign);
        // Binding must follow setContentView, because the binding searches the decor view for its
        // required views.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        title.setText("认筹合同签署");
    }

    @OnClick({R.id.back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                Intent intent = new Intent(this, SignActivity.class);
                intent.putExtra("id", id);
                // SignActivity gets the same id so it can work on the same contract.
                startActivityForResult(intent, 2015);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both codes must be 2015. A cancelled or different result keeps the user on this screen
        // and the flow does not advance.
        if (requestCode == 2015 && resultCode == 2015) {
            Intent intent = new Intent(this, WaitFaceActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
