/*
 * Tests of the WeChat entry activities, fed replies the way WeChat delivers them. reply()
 * serializes a response into a bundle and adds the SDK's message token. It sends the bundle
 * through MMessageActV2 to the entry class, then builds that activity from the intent Robolectric
 * captured, so onCreate handles a genuine reply. The pay test checks, for each result code, the
 * toast, that the screen finishes, whether the main screen opens, and the broadcast. The share
 * test checks that only a successful share reply toasts.
 */
package com.zenmetix.tea.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenmetix.tea.ui.NewMainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat's replies, sent to the entry activities as WeChat sends them (through the SDK's own channel). */
@RunWith(RobolectricTestRunner.class)
public class WeChatRepliesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the entry activity after setup, so its reply handling in the create path has already
     * run.
     */
    private Activity reply(Class<? extends Activity> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send returns true once the start was issued; Robolectric records it instead of
        // launching.
        assertTrue(MMessageActV2.send(app, args));
        return Robolectric.buildActivity(entry, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Cancel, failure and success toast, close and broadcast the result; a type 4 / 5 success opens the main screen. */
    @Test
    public void payReplies() {
        // Each row: errCode, extData (the pay type set when paying), expected toast, whether the
        // main screen opens. Only a success with type 4 or 5 opens it.
        Object[][] cases = {{-2, "1", "支付取消", false}, {-1, "4", "支付失败", false}, {0, "1", "支付成功", false},
                {0, "4", "支付成功", true}, {0, "5", "支付成功", true}};
        for (Object[] c : cases) {
            PayResp resp = new PayResp();
            resp.errCode = (int) c[0];
            resp.extData = (String) c[1];
            Activity activity = reply(WXPayEntryActivity.class, resp);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
            // next is null when the reply started nothing.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(c[3], next != null && next.getComponent().getClassName().equals(NewMainActivity.class.getName()));
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // The latest broadcast carries the action package name plus ".WeChatPay" and the
            // errCode as "result". Its default of 1 matches no tested code, so a missing extra
            // fails.
            assertEquals(app.getPackageName() + ".WeChatPay", sent.get(sent.size() - 1).getAction());
            assertEquals(c[0], sent.get(sent.size() - 1).getIntExtra("result", 1));
        }
    }

    /** A share reply with errCode 0 toasts 操作成功; every reply, toasted or not, closes the screen. */
    @Test
    public void shareAndLoginReplies() {
        // A new response has errCode 0, so this share counts as a success and toasts.
        assertTrue(reply(WXEntryActivity.class, new SendMessageToWX.Resp()).isFinishing());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(reply(WXEntryActivity.class, cancelled).isFinishing());
        assertTrue(reply(WXEntryActivity.class, new SendAuth.Resp()).isFinishing());
        // Robolectric resets toasts for each test, so the count covers exactly these three
        // replies: the cancelled share and the login reply add none.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
