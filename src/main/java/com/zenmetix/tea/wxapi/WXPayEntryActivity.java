/*
 * Receives WeChat payment results from the SDK. onCreate builds the API object and passes in the
 * launching intent. onNewIntent stores each later intent and passes it in too. onResp acts only on
 * pay responses: it shows a toast chosen by the error code, and on success it may open
 * NewMainActivity depending on extData. It then closes itself without animation and broadcasts the
 * error code. Requests and responses of other types are ignored, and the activity stays open for
 * them.
 */
package com.zenmetix.tea.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenmetix.tea.ui.NewMainActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    /**
     * These match the SDK's user-cancel, general-failure and OK error codes. Any other code
     * matches no case and shows no toast, but it is still broadcast below.
     */
    private static final int WX_PAY_CANCEL = -2;
    private static final int WX_PAY_FAIL = -1;
    private static final int WX_PAY_SUCCESS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After this, getIntent returns the newer intent rather than the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case WX_PAY_CANCEL:
                    ToastUtils.showShort("支付取消");
                    break;

                case WX_PAY_SUCCESS:

                    // The cast holds because the type check above admits only pay responses. An
                    // extData of "4" or "5" opens NewMainActivity before the toast; any other
                    // value, or null, skips it.
                    String type = ((PayResp) resp).extData;
                    if ("4".equals(type)) {
                        Intent intent = new Intent(WXPayEntryActivity.this, NewMainActivity.class);
                        startActivity(intent);
                    } else if ("5".equals(type)) {
                        Intent intent = new Intent(WXPayEntryActivity.this, NewMainActivity.class);
                        startActivity(intent);
                    }
                    ToastUtils.showShort("支付成功");
                    break;

                case WX_PAY_FAIL:
                    ToastUtils.showShort("支付失败");
                    break;
            }
            // finish only schedules the close, so the broadcast below still runs. Every pay
            // response is broadcast whatever its errCode, for example -2 for a cancel.
            closeSelf();
            Intent paySucceedIntent = new Intent();
            // For the package com.zenmetix.tea the action is com.zenmetix.tea.WeChatPay. Receivers
            // read the int extra "result".
            paySucceedIntent.setAction(getPackageName() + ".WeChatPay");
            paySucceedIntent.putExtra("result", resp.errCode);
            sendBroadcast(paySucceedIntent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 退出界面
     */
    public void closeSelf() {
        finish();
        // Zero for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }
}
