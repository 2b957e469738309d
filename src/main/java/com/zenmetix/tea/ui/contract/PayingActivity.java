/*
 * Shows the bank account details for the business id passed in the "id" extra, and reloads them
 * from the server every time the screen resumes. When the returned project reports raise state 6,
 * the screen opens IdentifyActivity and closes itself. Apart from that, the back button is the
 * only way out.
 */
package com.zenmetix.tea.ui.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseCallBack;
import com.zenmetix.tea.data.Project;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;
import com.zenmetix.tea.network.callback.HttpResult;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class PayingActivity extends AppCompatActivity {
    /**
     * Read once in onCreate; it is null if the caller set no "id" extra, and it is sent to the
     * server as it is.
     */
    private String id;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.lineNumber)
    TextView lineNumber;
    @BindView(R.id.bankNumber)
    TextView bankNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paying);
        ButterKnife.bind(this);
        title.setText("认筹合同签署");
        id = getIntent().getStringExtra("id");

    }

    @Override
    protected void onResume() {
        // Loading in onResume rather than onCreate refreshes the data after returning from another
        // screen; the request is queued before super.onResume.
        initData();
        super.onResume();
    }

    private void initData() {
        RetrofitHelper.getRetrofit().create(SecurityApi.class).projectByBusinessId(id).enqueue(new BaseCallBack<HttpResult<Project>>() {
            @Override
            public void onSuccess(@NotNull Call<HttpResult<Project>> call, @NotNull Response<HttpResult<Project>> response) {

                // Both a non-zero code and a missing entity leave the text fields as the layout
                // set them, with no message.
                if (response.body().getCode() == 0 && response.body().getEntity() != null) {
                    bankName.setText("开户行名称：" + response.body().getEntity().getBankName());
                    lineNumber.setText("联行号：" + response.body().getEntity().getLineNumber());
                    bankNumber.setText("银行账户：" + response.body().getEntity().getBankNumber());

                    int status = response.body().getEntity().getRaiseState();
                    // Only state 6 moves on; finish removes this screen from the back stack, so
                    // leaving IdentifyActivity does not land here again.
                    if (status == 6){
                        Intent intent = new Intent(PayingActivity.this,IdentifyActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<HttpResult<Project>> call, @NotNull Throwable t) {
                // Failure handling is left entirely to BaseCallBack.
                super.onFailure(call, t);
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            // back is the only bound click; the default case ignores any other id.
            case R.id.back:
                finish();
                break;
            default:
        }
    }
}
