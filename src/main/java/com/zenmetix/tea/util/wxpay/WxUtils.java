/*
 * Starts a WeChat payment in two steps. It first posts the order to the server, then, when the
 * answer carries code 0, fills a PayReq from the returned map and hands it to the WeChat SDK. Any
 * other code only shows the server's message as a toast. The request is enqueued, so pay returns
 * before the server answers, and the SDK call runs later inside the callback.
 */
package com.zenmetix.tea.util.wxpay;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenmetix.tea.App;
import com.zenmetix.tea.Config;
import com.zenmetix.tea.base.BaseCallBack;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;
import com.zenmetix.tea.network.callback.HttpResult;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 微信支付
 */
public class WxUtils {

    /**
     * 向服务器下单，再用返回的参数调起微信支付
     *
     * @param money 金额（分）
     * @param type  支付类型，作为 extData 在 WXPayEntryActivity 中取回
     * @param id    业务id
     * @param extra 附加参数
     */
    public static void pay(int money, int type, String id, String extra) {
        // The JSON body carries the amount, the payment type, the business id and the extra
        // parameters exactly as passed in.
        JSONObject body = new JSONObject();
        body.put("money", money);
        body.put("type", type);
        body.put("id", id);
        body.put("extra", extra);
        RetrofitHelper.getRetrofit().create(SecurityApi.class).wxPay(body).enqueue(new BaseCallBack<HttpResult<Map<String, String>>>() {
            @Override
            public void onSuccess(@NotNull Call<HttpResult<Map<String, String>>> call, @NotNull Response<HttpResult<Map<String, String>>> response) {
                if (response.body().getCode() == 0) {
                    // The map keys must match the server's field names exactly, because a key that
                    // is missing leaves that PayReq field null.
                    Map<String, String> data = response.body().getData();
                    PayReq req = new PayReq();
                    req.appId = data.get("appId");
                    req.partnerId = data.get("partnerId");
                    req.prepayId = data.get("prepayId");
                    req.packageValue = data.get("packageValue");
                    req.nonceStr = data.get("nonceStr");
                    req.timeStamp = data.get("timeStamp");
                    req.sign = data.get("sign");
                    // extData is a string field, so the numeric type is sent as text, for example
                    // 2 becomes "2".
                    req.extData = String.valueOf(type);
                    // A new API object is created for each payment and registered with the app id
                    // before the request is sent.
                    IWXAPI api = WXAPIFactory.createWXAPI(App.getContext(), Config.WECHAT_APPID, false);
                    api.registerApp(Config.WECHAT_APPID);
                    api.sendReq(req);
                } else {
                    ToastUtils.showShort(response.body().getMsg());
                }
            }
        });
    }
}
