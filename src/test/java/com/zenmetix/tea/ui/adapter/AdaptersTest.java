/*
 * Checks the list adapters by binding their rows in a real RecyclerView and reading the bound
 * views back. show() hosts an adapter in a freshly built activity, forces one measure and layout
 * pass at 480x2000 pixels and drains the main looper so every row is bound. text() then reads a
 * TextView from a laid-out child. The tests compare titles, times and content texts, including the
 * 20-character cut that appends "...", cover loading from the ServerRule server, and the item
 * child click callback.
 */
package com.zenmetix.tea.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmetix.tea.R;
import com.zenmetix.tea.ServerRule;
import com.zenmetix.tea.data.Case;
import com.zenmetix.tea.data.Dynamic;
import com.zenmetix.tea.data.Msg;
import com.zenmetix.tea.data.Product;
import com.zenmetix.tea.data.TeaCang;
import com.zenmetix.tea.network.RetrofitHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list adapters bind their rows in a RecyclerView shown by an activity. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Twenty characters, the length at which the content cut is tested; one character more gives
     * the 21-character case.
     */
    private static final String T20 = "一二三四五六七八九十一二三四五六七八九十";

    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Each call builds a new bare activity and list. The explicit measure and layout are needed
     * because nothing draws the window here: without them the RecyclerView has no children and
     * getChildAt in text() returns null. Idling the main looper runs work posted while binding.
     */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(480, 2000);
        list.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * The row index counts laid-out children, not adapter positions; every test row fits in the
     * 2000-pixel list, so the two agree here.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static Product product(String name, String time, String cover, String info) {
        Product p = new Product();
        p.setProductName(name);
        p.setProductCreatetime(time);
        p.setProductCover(cover);
        p.setProductInformation(info);
        return p;
    }

    @Test
    public void productRowsBindAndReportImageTaps() throws Exception {
        // The second product has a cover URL on a closed local port and a 21-character information
        // text, so one row covers both the failing image load and the cut.
        ProductAdapter adapter = new ProductAdapter(Arrays.asList(
                product("红茶", "2019-05-01", null, "好茶"),
                product("绿茶", "2019-05-02", "http://127.0.0.1:1/none.png", T20 + "多")));
        List<Integer> taps = new ArrayList<>();
        // Records the position for a tap on the image view and -1 for any other child, so the
        // final list shows both which child and which row fired.
        adapter.setOnItemChildClickListener((a, v, position) -> taps.add(v.getId() == R.id.image ? position : -1));
        RecyclerView list = show(adapter);

        assertEquals("绿茶", text(list, 1, R.id.title));
        assertEquals("2019-05-02", text(list, 1, R.id.time));
        assertEquals(T20 + "...", text(list, 1, R.id.content));
        // The short information text of row 0 passes through unchanged.
        assertEquals("好茶", text(list, 0, R.id.content));
        // the cover fails to load: Glide shows error_page
        ImageView image = list.getChildAt(1).findViewById(R.id.image);
        // Image loading is asynchronous, so the test waits for any drawable before checking which
        // resource it was created from.
        ServerRule.await(() -> image.getDrawable() != null);
        assertEquals(R.drawable.error_page, shadowOf(image.getDrawable()).getCreatedFromResId());
        list.getChildAt(1).findViewById(R.id.image).performClick();
        // Only one tap was made, on the image of row 1, so the list holds just that position.
        assertEquals(Arrays.asList(1), taps);
    }

    @Test
    public void searchRowWithoutCoverDropsTheEarlierPicture() throws Exception {
        // Both stores get an Address before binding; only store gets a cover.
        TeaCang store = new TeaCang(), bare = new TeaCang();
        store.setAddress(new TeaCang.Address());
        bare.setAddress(new TeaCang.Address());
        // The cover is served from files/ on the test server, so this load succeeds.
        store.setCovers(RetrofitHelper.baseUrl + "files/cover.png");
        // A mutable copy lets set() swap the item in place after the first bind.
        List<TeaCang> stores = new ArrayList<>(Arrays.asList(store));
        RecyclerView list = show(new SearchAdapter(stores));
        ImageView image = list.getChildAt(0).findViewById(R.id.imageview);
        ServerRule.await(() -> image.getDrawable() != null);
        // the row is bound again, now for a store with no cover
        stores.set(0, bare);
        // notifyDataSetChanged plus a new layout pass rebinds row 0. The next assertion proves the
        // same ImageView was reused, so the null drawable shows the earlier picture was cleared
        // rather than a fresh view simply being empty.
        list.getAdapter().notifyDataSetChanged();
        list.measure(480, 2000);
        list.layout(0, 0, 480, 2000);
        assertEquals(image, list.getChildAt(0).findViewById(R.id.imageview));
        assertNull(image.getDrawable());
    }

    /**
     * Case and product content is cut once it reaches 20 characters, so exactly 20 gets "..." and
     * 19 stays whole. Dynamic content is cut only above 20, so 20 stays whole and 21 becomes the
     * first 20 plus "...".
     */
    @Test
    public void contentIsCutFrom20ButDynamicAbove20() {
        Case c20 = new Case();
        c20.setCasecContent(T20);
        Case c19 = new Case();
        c19.setCasecContent(T20.substring(1));
        Dynamic d20 = new Dynamic();
        d20.setDynamicContent(T20);
        Dynamic d21 = new Dynamic();
        d21.setDynamicContent(T20 + "多");
        RecyclerView cases = show(new CaseAdapter(Arrays.asList(c20, c19)));
        RecyclerView dynamics = show(new DynamicAdapter(Arrays.asList(d20, d21)));
        RecyclerView products = show(new ProductAdapter(Arrays.asList(product("", "", null, T20))));

        assertEquals(T20 + "...", text(cases, 0, R.id.content));
        assertEquals(T20.substring(1), text(cases, 1, R.id.content));
        assertEquals(T20, text(dynamics, 0, R.id.content));
        assertEquals(T20 + "...", text(dynamics, 1, R.id.content));
        assertEquals(T20 + "...", text(products, 0, R.id.content));
    }

    @Test
    public void messageRowsShowTypeAndContent() {
        // Message rows show systemTypes in the title view and systemContent in the text view.
        Msg msg = new Msg();
        msg.setSystemTypes("系统通知");
        msg.setSystemContent("您的订单已支付");
        RecyclerView list = show(new MessageAdapter(Arrays.asList(msg)));

        assertEquals("系统通知", text(list, 0, R.id.title));
        assertEquals("您的订单已支付", text(list, 0, R.id.text));
    }
}
