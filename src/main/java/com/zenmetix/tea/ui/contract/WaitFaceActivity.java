/*
 * Face-check step of the contract flow: submit opens DetectActivity with the id, and only a
 * matching result code moves on to WaitPayActivity with the same id.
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
import com.zenmetix.tea.ui.face.DetectActivity;

/**
 * Face check step. It opens DetectActivity and moves on to WaitPayActivity once the face matches.
 */
public class WaitFaceActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    /**
     * Id read once from the intent and passed to both the detection and payment screens.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_face);
        // Binds title before it is set below.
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
                Intent intent = new Intent(this, DetectActivity.class);
                intent.putExtra("id", id);
                // DetectActivity returns result code 2016 on a match.
                startActivityForResult(intent, 2016);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both the request code and the result code must be 2016; a cancel or any other result
        // leaves the user here to try again.
        if (requestCode == 2016 && resultCode == 2016) {
            Intent intent = new Intent(this, WaitPayActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            // Finishing drops this step from the back stack.
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
