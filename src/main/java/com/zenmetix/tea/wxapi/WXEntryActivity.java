/*
 * Receives the WeChat SDK's callbacks for sharing and login. onCreate builds the API object,
 * registers the app id and passes the launching intent to the SDK. onNewIntent passes any later
 * intent through the same API object. The SDK then calls onReq or onResp on this activity. onResp
 * shows a toast only for a successful share, and every response closes the activity.
 */
package com.zenmetix.tea.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenmetix.tea.Config;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxAPI = WXAPIFactory.createWXAPI(this, Config.WECHAT_APPID, true);
        wxAPI.registerApp(Config.WECHAT_APPID);
        // The SDK reads this intent and calls back onReq or onResp on this same object.
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Depends on wxAPI having been set in onCreate; a later intent reaching the running
        // instance goes through the same handler.
        wxAPI.handleIntent(intent, this);
        Log.i("ansen", "WXEntryActivity onNewIntent");
    }


    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("ansen", "WXEntryActivity onReq:" + baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {

        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            Log.i("ansen", "微信分享操作.....");
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showShort("操作成功");
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            Log.i("ansen", "微信登录操作.....");
        }
        // This runs for every response type, including failed shares and login results, so the
        // activity closes after any callback.
        finish();
    }

}
