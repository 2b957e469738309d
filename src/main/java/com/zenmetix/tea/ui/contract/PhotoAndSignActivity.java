/*
 * Shows a TouchView drawing pad with back, clear and submit buttons; back closes the screen, and
 * clear asks the TouchView to erase what has been drawn.
 */
package com.zenmetix.tea.ui.contract;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetix.tea.R;
import com.zenmetix.tea.widget.TouchView;

public class PhotoAndSignActivity extends AppCompatActivity {

    @BindView(R.id.touch_view)
    TouchView mtouch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_and_sign);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.back, R.id.clear, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                // mtouch is assigned during ButterKnife.bind before any listener is set, so it is
                // never null when a click arrives here.
                mtouch.clear();
                break;
            case R.id.submit:
                break;
            default:
        }
    }

    private void initView() {

    }
}
