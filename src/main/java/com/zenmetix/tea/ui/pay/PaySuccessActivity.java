/*
 * Shows the activity_pay_success layout and nothing else; it has no input handling or logic of its
 * own.
 */
package com.zenmetix.tea.ui.pay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenmetix.tea.R;

public class PaySuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
    }
}
