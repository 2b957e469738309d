package com.zenmetix.tea.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zenmetix.tea.ServerRule;
import com.zenmetix.tea.web.WebActivityPresenter;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The pay links of the web pages, as WebActivityPresenter.shouldOverrideUrl gets them. */
@RunWith(RobolectricTestRunner.class)
public class PayLinksTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    private static WebActivityPresenter presenter() {
        WebActivityPresenter presenter = new WebActivityPresenter();
        presenter.mContext = Robolectric.buildActivity(Activity.class).setup().get();
        return presenter;
    }

    /** teagardenindexpay:// with a garden and money places the purchase, then pays its order (type 3). */
    @Test
    public void gardenLinkPurchasesThenPays() throws Exception {
        serverRule.login();
        assertTrue(presenter().shouldOverrideUrl(null, "teagardenindexpay://gardenId=7&money=12.5"));
        ServerRule.await(() -> serverRule.server.orders().size() == 2);
        List<JSONObject> orders = serverRule.server.orders();
        JSONObject purchase = orders.get(0), pay = orders.get(1);
        assertEquals("7", purchase.getString("gardenId"));
        assertEquals(0, purchase.getBigDecimal("unitPrice").compareTo(new java.math.BigDecimal("12.5")));
        assertEquals(1250, pay.getIntValue("money"));
        assertEquals(3, pay.getIntValue("type"));
        assertEquals(purchase.getString("businessId"), pay.getString("id"));
        assertEquals(purchase.getString("orderId"), pay.getString("extra"));
    }

    /** An order already in the link is paid directly (type 3); insidebuy:// and newbuy:// pay theirs as types 4 and 5. */
    @Test
    public void orderLinksPayDirectly() throws Exception {
        serverRule.login();
        WebActivityPresenter presenter = presenter();
        presenter.shouldOverrideUrl(null, "teagardenindexpay://gardenId=7&money=3&orderId=TO9&garden_sp_buy_id=55");
        presenter.shouldOverrideUrl(null, "insidebuy://money=8.8&data={\"orderId\":\"I4\"}");
        presenter.shouldOverrideUrl(null, "newbuy://money=0.01&data={\"orderId\":\"N5\"}");
        ServerRule.await(() -> serverRule.server.orders().size() == 3);
        String paid = "";
        for (JSONObject o : serverRule.server.orders()) {
            paid += o.getString("type") + ":" + o.getString("money") + ":" + o.getString("id") + ":" + o.getString("extra") + " ";
        }
        // no purchase placed; the requests may reach the server in any order
        for (String expected : new String[]{"3:300:TO9:55 ", "4:880:I4:1 ", "5:1:N5:1 "}) {
            assertTrue(paid, paid.contains(expected));
        }
    }

    /** An order the server refuses (here: nobody logged in) shows the server's message and pays nothing. */
    @Test
    public void refusedOrderToastsServerMessage() throws Exception {
        presenter().shouldOverrideUrl(null, "newbuy://money=5&data={\"orderId\":\"N5\"}");
        ServerRule.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(serverRule.server.orders().isEmpty());
    }
}
