/*
 * Tests the nearby-stores screen. GPS fixes are sent through the LocationManager shadow, stores
 * come from the server set up by ServerRule, and the map is read through the BaiduMap of the
 * screen's MapView. The first fix loads three stores into the list and puts their markers on the
 * map. open() combines the permission grant, the setup and that first fix, and waits until row 0
 * is bound. Markers are read by reflection from the private mMarkers map, keyed by latitude; the
 * selected one carries the bdB icon and the others bdA.
 */
package com.zenmetix.tea.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.zenmetix.tea.R;
import com.zenmetix.tea.ServerRule;
import com.zenmetix.tea.data.TeaCang;

import java.time.Duration;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Nearby stores: fixes from the GPS stand-in, stores from the server stand-in, map from the map stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AmbitusActivityTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Set by each test before list(), markers() or the assert helpers are used.
     */
    private AmbitusActivity activity;
    private BaiduMap map;

    @Test
    public void opensAsksForLocationAndLocatesOnceAllowed() throws Exception {
        activity = Robolectric.setupActivity(AmbitusActivity.class);
        assertEquals("我的周边", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        // The permission is requested on creation; granting it afterwards and then sending a fix
        // is enough for the stores to load.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        fix(30.2350, 120.1210);
        ServerRule.await(() -> list().getAdapter().getItemCount() == 3);
    }

    @Test
    public void firstFixLoadsStoresLaterFixesMoveTheDot() throws Exception {
        open(30.2350, 120.1210);
        // Distances: floored metres up to 1000, floored kilometres above (the list cuts the address and adds "...").
        assertRow(0, "龙井村茶仓", "222.0米 | 浙江省杭州市西湖区龙井村龙井路1号", "0571-87000001");
        // A store about 3 km away shows floored kilometres with one decimal, and its long address
        // is cut.
        assertRow(1, "梅家坞茶仓", "3.0千米 | 浙江省杭州市西湖区梅家坞梅灵北路8号...", "0571-87000002");
        assertTrue(list().isShown());
        assertEquals(3, markers().size());
        // The first fix centres the map on itself at zoom 18.
        assertEquals(30.2350, map.getMapStatus().target.latitude, 0);
        assertEquals(18f, map.getMapStatus().zoom, 0);
        MapStatus status = map.getMapStatus();
        // Later fixes move only the location dot. The map status stays the same object, and row 0
        // keeps the distance from the first fix.
        fix(30.2060, 120.1080);
        assertEquals(30.2060, map.getLocationData().latitude, 0);
        assertSame(status, map.getMapStatus());
        assertRow(0, "龙井村茶仓", "222.0米 | 浙江省杭州市西湖区龙井村龙井路1号", "0571-87000001");
    }

    @Test
    public void rowOrMarkerTapSelectsItsMarkerAndShowsTheCard() throws Exception {
        // The fix is at the first store's latitude, so its card distance reads 0.0 metres.
        open(30.2330, 120.1210);
        // The row and the search result find their marker under the latitude key the markers were put under.
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertSelected("龙井村茶仓");
        assertCard("龙井村茶仓", "0.0米 | 浙江省杭州市西湖区龙井村龙井路1号", "0571-87000001", "西湖龙井核心产区自有茶仓，可品茶可寄存。...");
        // Selecting a store zooms to 17 and centres on it, which here is the fix latitude too.
        assertEquals(17f, map.getMapStatus().zoom, 0);
        assertEquals(30.2330, map.getMapStatus().target.latitude, 0);
        map.performMarkerClick(marker("梅家坞茶仓"));
        assertSelected("梅家坞茶仓");
        assertCard("梅家坞茶仓", "3.0千米 | 浙江省杭州市西湖区梅家坞梅灵北路8号", "0571-87000002", "梅家坞茶文化村内，茶园直供。...");
    }

    @Test
    public void searchPicksAStoreAndNavigatesToIt() throws Exception {
        open(30.2330, 120.1210);
        // With no store selected, guide starts nothing.
        click(R.id.guide);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((TextView) activity.findViewById(R.id.edit_search)).setText("梅家坞");
        click(R.id.search);
        // The search answer arrives asynchronously and opens a dialog with the results.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView results = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Idling lays out the dialog's list, so row 0 has a view holder to click.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, results.getAdapter().getItemCount());
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertSelected("梅家坞茶仓");
        assertEquals(30.2060, map.getMapStatus().target.latitude, 0);
        click(R.id.guide);
        Intent navi = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navi.getAction());
        // The navigation URI carries the selected store's coordinates as
        // location=latitude,longitude.
        assertEquals("baidumap://map/navi?location=30.206,120.108", navi.getDataString());
    }

    @Test
    public void searchBeforeTheFirstFixPicksAStoreWithoutMarker() throws Exception {
        // No fix is sent, so no markers exist yet; picking a search result still fills the card
        // and moves the map.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.setupActivity(AmbitusActivity.class);
        map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        ((TextView) activity.findViewById(R.id.edit_search)).setText("梅家坞");
        click(R.id.search);
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null);
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("梅家坞茶仓", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(30.2060, map.getMapStatus().target.latitude, 0);
    }

    private void open(double lat, double lon) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.setupActivity(AmbitusActivity.class);
        map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        fix(lat, lon);
        // An item count of 3 alone is not enough: row 0 must be laid out before
        // findViewHolderForAdapterPosition can return it.
        ServerRule.await(() -> list().getAdapter().getItemCount() == 3 && list().findViewHolderForAdapterPosition(0) != null);
    }

    private void fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // Advancing the clock one second before stamping gives each fix a later elapsed time than
        // the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Runs the listener work that the delivered fix posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        ServerRule.tap(activity.findViewById(id));
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView_info);
    }

    private void assertRow(int position, String title, String address, String phone) {
        View row = list().findViewHolderForAdapterPosition(position).itemView;
        assertEquals(title, ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(address, ((TextView) row.findViewById(R.id.address)).getText().toString());
        assertEquals(phone, ((TextView) row.findViewById(R.id.phone)).getText().toString());
    }

    private void assertCard(String... texts) {
        assertTrue(activity.findViewById(R.id.guide).isShown());
        assertFalse(list().isShown());
        View card = activity.findViewById(R.id.view_pager);
        // The ids follow the order of the texts argument: title, address, phone, content.
        int[] ids = {R.id.tv_title, R.id.tv_address, R.id.phone, R.id.content};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) card.findViewById(ids[i])).getText().toString());
        }
    }

    /** Only the marker of the store has the selected icon; the marker keys lead to it. */
    private void assertSelected(String title) throws Exception {
        for (Marker marker : markers().values()) {
            // Exactly one marker, the one found for the title, may carry bdB.
            assertSame(marker == marker(title) ? activity.bdB : activity.bdA, marker.getIcon());
        }
    }

    /**
     * Matches on the TeaCang parcelable stored under "tea" in each marker's extra info; returns
     * null when no marker has the title.
     */
    private Marker marker(String title) throws Exception {
        for (Marker marker : markers().values()) {
            if (((TeaCang) marker.getExtraInfo().getParcelable("tea")).getTitle().equals(title)) {
                return marker;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<Double, Marker> markers() throws Exception {
        // The field is private, so it is read by reflection and cast to its latitude-keyed map.
        java.lang.reflect.Field field = AmbitusActivity.class.getDeclaredField("mMarkers");
        field.setAccessible(true);
        return (Map<Double, Marker>) field.get(activity);
    }
}
