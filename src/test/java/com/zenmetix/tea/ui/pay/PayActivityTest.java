/*
 * Robolectric tests of the pay screens against the local server that ServerRule sets up. The
 * top-up test logs in and waits for the balance. It then walks PayActivity through an empty
 * submit, a preset button, typed input and a real submit, and reads the resulting order back from
 * the server. Next it checks that pausing and resuming clears the amount and fetches the balance
 * again. The second test only builds the withdrawal and success screens and reads their text. The
 * helpers are assertHighlighted, which checks which preset shows its blue twin, and click, which
 * taps through ServerRule.
 */
package com.zenmetix.tea.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenmetix.tea.R;
import com.zenmetix.tea.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * Each test gets its own server; serverRule.server.orders() holds the pay requests the screens
     * sent to it, in arrival order.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Top-up: balance, presets, typed amount through the money filter, 充值 pays the cents as type 1. */
    @Test
    public void topUpPaysTypedAmountInCents() throws Exception {
        serverRule.login();
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class).setup();
        PayActivity activity = controller.get();
        TextView balance = activity.findViewById(R.id.dangqian);
        // The logged-in account's balance is shown with a thousands separator and two decimals;
        // await lets the asynchronous balance request finish first.
        ServerRule.await(() -> balance.getText().toString().equals("当前余额：￥1,234.50"));

        // An empty amount only toasts: no order is placed, which is why the order read later at
        // index 0 is the 12.34 one.
        click(activity, R.id.submit);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.btn_50);
        EditText money = activity.findViewById(R.id.money);
        assertEquals("50", money.getText().toString());
        assertHighlighted(activity, 1);
        // Typing after the preset makes the amount 505, which matches no preset, so every blue
        // twin is hidden again.
        money.getText().append('5');
        assertHighlighted(activity, -1);
        money.setText("");
        // typed key by key: a letter, a second point and a third decimal are refused
        for (char c : "1a2.3.45".toCharArray()) {
            money.getText().append(c);
        }
        assertEquals("12.34", money.getText().toString());

        click(activity, R.id.submit);
        ServerRule.await(() -> !serverRule.server.orders().isEmpty());
        JSONObject order = serverRule.server.orders().get(0);
        // 12.34 yuan is sent as 1234 cents.
        assertEquals(1234, order.getIntValue("money"));
        assertEquals(1, order.getIntValue("type"));

        // back on the screen: amount cleared, balance fetched again
        balance.setText("");
        controller.pause().resume();
        assertEquals("", money.getText().toString());
        ServerRule.await(() -> balance.getText().toString().equals("当前余额：￥1,234.50"));
    }

    /** Withdrawal shows the money of the withdraw:// link, back closes; the success screen shows its layout. */
    @Test
    public void withdrawalAndSuccessScreens() {
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent().putExtra("money", "88.00")).setup().get();
        assertEquals("可提现金额：￥88.00", ((TextView) withdrawal.findViewById(R.id.money)).getText().toString());
        withdrawal.findViewById(R.id.back).performClick();
        assertTrue(withdrawal.isFinishing());

        ViewGroup success = Robolectric.buildActivity(PaySuccessActivity.class).setup().get().findViewById(android.R.id.content);
        assertEquals("支付成功", ((TextView) ((ViewGroup) success.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    /** Only preset number which (0 for 10 ... 5 for 500; -1 none) shows its blue twin in its place. */
    private static void assertHighlighted(PayActivity activity, int which) {
        // The two arrays are parallel: index i is the same preset in its plain and blue form.
        int[] plain = {R.id.btn_10, R.id.btn_50, R.id.btn_100, R.id.btn_200, R.id.btn_300, R.id.btn_500};
        int[] blue = {R.id.btn_10_blue, R.id.btn_50_blue, R.id.btn_100_blue, R.id.btn_200_blue, R.id.btn_300_blue, R.id.btn_500_blue};
        for (int i = 0; i < 6; i++) {
            // The highlighted plain button is INVISIBLE, so it keeps its space for the blue twin;
            // the blue twins of all other presets are GONE.
            assertEquals(i == which ? View.INVISIBLE : View.VISIBLE, activity.findViewById(plain[i]).getVisibility());
            assertEquals(i == which ? View.VISIBLE : View.GONE, activity.findViewById(blue[i]).getVisibility());
        }
    }

    private static void click(PayActivity activity, int id) {
        ServerRule.tap(activity.findViewById(id));
    }
}
