/*
 * Shows the user's position on a map with the tea records (TeaCang) near it, and opens one
 * record's details from the nearby list, a map marker or a title search. The location client's
 * first fix calls initMarker, which fills mDatasinfo and adds one marker per record to mMarkers,
 * keyed by latitude divided by 10000. checkMarker and the click handlers look markers up by that
 * same key and switch their icon between bdA and bdB. The orientation sensor and the location
 * listener both write the shared position, accuracy and heading fields and push them to the map's
 * location layer. A search sends the current position with a title filter and lists the results in
 * a bottom dialog.
 */
package com.zenmetix.tea.ui.me;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseCallBack;
import com.zenmetix.tea.data.TeaCang;
import com.zenmetix.tea.network.RetrofitHelper;
import com.zenmetix.tea.network.apiservice.SecurityApi;
import com.zenmetix.tea.network.callback.HttpResult;
import com.zenmetix.tea.tool.BaiduMapUtil;
import com.zenmetix.tea.ui.adapter.SearchAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements SensorEventListener so the heading from the orientation sensor can turn the location
 * arrow between location fixes.
 */
public class AmbitusActivity extends AppCompatActivity implements SensorEventListener {

    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.phone)
    TextView tvPhone;
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.view_pager)
    CardView cardView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.edit_search)
    EditText editText;

    BaiduMap mBaiduMap;

    @BindView(R.id.recyclerView_info)
    RecyclerView recyclerViewInfo;

    @BindView(R.id.tea_msg)
    FrameLayout Teamsg;

    @BindView(R.id.searchlayout)
    LinearLayout searchlayout;
    private View emptyView;

    RadioGroup.OnCheckedChangeListener radioButtonListener;
    Button requestLocButton;
    /**
     * Cleared on the first location callback, so markers are loaded and the camera is centred only
     * once, even though the client reports a fix every 1000 ms.
     */
    boolean isFirstLoc = true; // 是否首次定位
    /**
     * Rebuilt by both onSensorChanged and onReceiveLocation, each time from the latest shared
     * position, accuracy and heading.
     */
    private MyLocationData locData;
    private SensorManager mSensorManager;
    private float direction;
    private float mCurrentAccuracy;

    public MyLocationListenner myListener = new MyLocationListenner();

    /**
     * Previous orientation reading, used to skip map updates for heading changes of 1 degree or
     * less.
     */
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * These stay 0.0 until the first fix arrives, so a search made before that sends coordinates
     * 0.0, 0.0.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    LocationClient mLocClient;

    /**
     * The marker currently drawn with bdB, and the one the guide button navigates to.
     */
    private Marker mCheckMarker;
    private static final String MARKER_KEY = "tea";

    /**
     * Keys are record latitude / 10000, so 30.5 becomes 0.00305. Two records with the same
     * latitude share one key, and the later put replaces the earlier entry here, though both
     * markers stay on the map.
     */
    private HashMap<Double, Marker> mMarkers=new HashMap<>();
    private SearchAdapter adapter;
    /**
     * adapterinfo shows mDatasinfo, the nearby list under the map. adapter shows mDatas, the
     * search results dialog.
     */
    private SearchAdapter adapterinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ambitus);
        ButterKnife.bind(this);
        // The permission request is asynchronous: onCreate goes on and starts the location client
        // whatever the user answers.
        checkPermission();
        // Must run after ButterKnife.bind, because the layout listener uses the bound cardView.
        listenKeyboardVisible();
        initStatusBar();
        // The adapter keeps this list reference, and showdialog refills mDatas in place so the
        // adapter sees each new result set.
        adapter = new SearchAdapter(mDatas);
        // Inflated with a null parent, so layout params are not filled in from a parent and are
        // set by hand on the next line.
        emptyView = this.getLayoutInflater().inflate(R.layout.view_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        adapterinfo = new SearchAdapter(mDatasinfo);
        recyclerViewInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewInfo.setAdapter(adapterinfo);
        adapterinfo.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the same latitude / 10000 key as initOverlay. If no marker matches,
                // checkMarker returns at once, while the card and the camera still move to the
                // item.
                checkMarker(mMarkers.get(mDatasinfo.get(position).getAddress().getLatitude() / 10000));
                setTeaInfo(mDatasinfo.get(position));
                // Animates to the item over 300 ms at zoom 17 through locationToCurrent.
                locationToCurrent(new LatLng(mDatasinfo.get(position).getAddress().getLatitude(), mDatasinfo.get(position).getAddress().getLongitude()), 300);
            }
        });
        adapterinfo.setEmptyView(emptyView);
        title.setText("我的周边");
// 获取传感器管理服务
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap = mMapView.getMap();
// 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A scan span of 1000 ms makes the client call onReceiveLocation again about every second,
        // not just once.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            public boolean onMarkerClick(Marker marker) {
                checkMarker(marker);
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
    }

    /**
     * Uses request code 1, the code onRequestPermissionsResult passes on to doNext.
     */
    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //权限还没有授予
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                //第二次请求权限时会走这里，提示⽤户需要某某权限才能使⽤某某功能
                 Toast.makeText(this, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();

            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        // Registered in onResume and unregistered in onStop, so heading updates stop once the
        // activity is no longer visible.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI
        );
    }

    @Override
    protected void onStop() {
// 取消注册传感器监听
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Nulling the view makes MyLocationListenner drop any fixes that arrive after destruction.
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For TYPE_ORIENTATION, values[0] is the azimuth in degrees, 0 to 360.
        double x = event.values[SensorManager.DATA_X];
        // With lastX 90.4, a reading of 91.0 (difference 0.6) changes nothing, while 92.0 sets the
        // direction to 92. lastX is overwritten on every event, so the check compares against the
        // previous reading and not the last applied one.
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder().accuracy(mCurrentAccuracy) // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(mCurrentLat).longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * Sends {coordinates:{latitude, longitude}, pageForm:{pageNum:1, pageSize:100}}, so at most
     * the first 100 records come back.
     */
    private void initMarker(double latitude, double longitude, boolean onlyOne) {
        JSONObject coordinates = new JSONObject();
        coordinates.put("latitude", latitude);
        coordinates.put("longitude", longitude);
        JSONObject pageForm = new JSONObject();
        pageForm.put("pageNum", 1);
        pageForm.put("pageSize", 100);
        JSONObject data = new JSONObject();
        data.put("coordinates", coordinates);
        data.put("pageForm", pageForm);

        RetrofitHelper.getRetrofit().create(SecurityApi.class).tealist(data).enqueue(new BaseCallBack<HttpResult<List<TeaCang>>>() {
            @Override
            public void onSuccess(@NotNull Call<HttpResult<List<TeaCang>>> call, @NotNull Response<HttpResult<List<TeaCang>>> response) {
                // Only result code 0 changes anything. Other codes keep the current list and
                // markers.
                if (response.body().getCode() == 0) {
                    // A separate copy goes to initOverlay, while mDatasinfo, the list the adapter
                    // shows, is refilled in place.
                    List<TeaCang> teaCangs = new ArrayList<>();
                    teaCangs.addAll(response.body().getData());
                    mDatasinfo.clear();
                    // Hides the detail container and shows the list, in the reverse of what
                    // setTeaInfo does.
                    Teamsg.setVisibility(View.GONE);
                    recyclerViewInfo.setVisibility(View.VISIBLE);
                    mDatasinfo.addAll(response.body().getData());
                    adapterinfo.notifyDataSetChanged();
                    initOverlay(teaCangs, onlyOne);

                }
            }
        });
    }

    /**
     * bdA is the icon for unselected markers and bdB the one for the selected marker. checkMarker
     * switches between them.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_marka);

    BitmapDescriptor bdB = BitmapDescriptorFactory
            .fromResource(R.drawable.marker_check);

    /**
     * 添加覆盖物
     */
    private void initOverlay(List<TeaCang> teaCangList, boolean onlyOne) {
        // add marker overlay
        for (int i = 0; i < teaCangList.size(); i++) {
            LatLng latLng = new LatLng(teaCangList.get(i).getAddress().getLatitude(), teaCangList.get(i).getAddress().getLongitude());
            OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(bdA).zIndex(0).period(20);
            // The map returns the Overlay it added, and the cast to Marker holds because the
            // options are MarkerOptions.
            Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
            Bundle bundle = new Bundle();
            // The record rides on the marker under MARKER_KEY, and checkMarker and the guide
            // button read it back from there.
            bundle.putParcelable(MARKER_KEY, teaCangList.get(i));
            marker.setExtraInfo(bundle);
            // When onlyOne is set, each pass overwrites mCheckMarker, so the last record's marker
            // ends up as the selection without its icon being changed.
            if (onlyOne) {
                mCheckMarker = marker;
            }
            mMarkers.put(teaCangList.get(i).getAddress().getLatitude() / 10000, marker);
        }

    }

    /**
     * Moves the selection to the given marker: the old one goes back to bdA, the new one gets bdB,
     * is raised to the top and has its record shown in the card.
     */
    private void checkMarker(Marker marker) {
        if (marker == null) {
            return;
        }

        // 获取右下角菜单信息
        TeaCang info = marker.getExtraInfo().getParcelable(MARKER_KEY);
        // Clicking the marker that is already selected does nothing, so the card is not filled in
        // again.
        if (marker != mCheckMarker) {
            if (mCheckMarker != null) {
                mCheckMarker.setIcon(bdA);
            }
            // 将点击到的Marker设置为选中样式
            marker.setIcon(bdB);
            marker.setToTop();
            // 记录当前选中的Marker
            mCheckMarker = marker;
            setTeaInfo(info);
        }
    }

    /**
     * A null record only hides the card. Otherwise it shows the detail container in place of the
     * list.
     */
    private void setTeaInfo(TeaCang cang) {
        if (cang != null) {
            cardView.setVisibility(View.VISIBLE);
            Teamsg.setVisibility(View.VISIBLE);
            recyclerViewInfo.setVisibility(View.GONE);
            tvTitle.setText(cang.getTitle());
            // A distance of 2500 gives floor(2.5) = 2.0 and the text "2.0千米 | …". Exactly 1000
            // falls to the metre branch as "1000.0米". Math.floor returns a double, so ".0" always
            // shows.
            if (cang.getDistance() > 1000)
                tvAddress.setText((Math.floor(cang.getDistance() / 1000)) + "千米 | " + cang.getAddress().getProvince() + cang.getAddress().getCity() + cang.getAddress().getArea() + cang.getAddress().getVillage() + cang.getAddress().getAddress());
            else
                tvAddress.setText((Math.floor(cang.getDistance())) + "米 | " + cang.getAddress().getProvince() + cang.getAddress().getCity() + cang.getAddress().getArea() + cang.getAddress().getVillage() + cang.getAddress().getAddress());
            tvPhone.setText(cang.getContact());
            // Shows the first 30 characters of the content's plain text. The "..." is added even
            // when the text is shorter than 30.
            tvContent.setText(getText(cang.getContent(), 30) + "...");

        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.guide,R.id.search,R.id.searchlayout})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.guide:
                // With no selected marker the guide button does nothing. Otherwise it starts
                // navigation to the selected record's coordinates.
                Marker selectMarker = mCheckMarker;
                LatLng latLng = null;
                if (selectMarker != null) {
                    TeaCang info = selectMarker.getExtraInfo().getParcelable(MARKER_KEY);
                    latLng = new LatLng(info.getAddress().getLatitude(), info.getAddress().getLongitude());
                }
                if (latLng != null) {
                    BaiduMapUtil.openBaiduMapNavi(this, latLng);
                }

                break;
            case R.id.search:
                // The trimmed text is sent even when it is empty.
                search(editText.getText().toString().trim());

                break;
            case R.id.searchlayout:
                // Focusing the field and forcing the soft keyboard lets a tap anywhere on the
                // search row start typing.
                editText.setFocusable(true);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText,InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                break;
        }
    }

    /**
     * Same request body as initMarker plus a "title" filter, centred on the last known position,
     * not the first fix.
     */
    private void search(String content) {
        JSONObject coordinates = new JSONObject();
        coordinates.put("latitude", mCurrentLat);
        coordinates.put("longitude", mCurrentLon);
        JSONObject pageForm = new JSONObject();
        pageForm.put("pageNum", 1);
        pageForm.put("pageSize", 100);
        JSONObject data = new JSONObject();
        data.put("coordinates", coordinates);
        data.put("pageForm", pageForm);
        data.put("title", content);
        RetrofitHelper.getRetrofit().create(SecurityApi.class).tealist(data).enqueue(new BaseCallBack<HttpResult<List<TeaCang>>>() {
            @Override
            public void onSuccess(@NotNull Call<HttpResult<List<TeaCang>>> call, @NotNull Response<HttpResult<List<TeaCang>>> response) {
                if (response.body().getCode() == 0) {
                    // Non-zero result codes open no dialog, so the user sees nothing happen.
                    showdialog(response.body().getData());
                }
            }
        });
    }

    List<TeaCang> mDatas = new ArrayList<>();
    List<TeaCang> mDatasinfo = new ArrayList<>();

    private void showdialog(List<TeaCang> data) {

        // A new dialog is built for each successful search, with the bottom gravity, full width
        // and animation set on its window.
        Dialog searchDialog = new Dialog(this, R.style.jmui_default_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_search, null);
        searchDialog.setContentView(view);
        Window window = searchDialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);  //添加动画
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchDialog.show();
        searchDialog.setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The one shared adapter is attached to each new dialog's RecyclerView.
        recyclerView.setAdapter(adapter);
        mDatas.clear();
        mDatas.addAll(data);
        adapter.notifyDataSetChanged();
        // The listener is replaced on every call and captures this call's dialog, so dismiss
        // closes the dialog that was just opened.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Search results come from a separate query, so a result that initMarker never
                // loaded has no marker under this key (checkMarker then leaves the markers alone).
                checkMarker(mMarkers.get(mDatas.get(position).getAddress().getLatitude() / 10000));
                searchDialog.dismiss();
                setTeaInfo(mDatas.get(position));
                locationToCurrent(new LatLng(mDatas.get(position).getAddress().getLatitude(), mDatas.get(position).getAddress().getLongitude()), 300);
            }
        });
    }


    /***
     * 定位结果回调，重写onReceiveLocation方法
     *
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccuracy = location.getRadius();
            // Uses this fix's position and radius with the last heading from the sensor, so the
            // arrow keeps its direction between sensor updates.
            locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                // Nearby records are fetched once, around the first fix. Later fixes only move the
                // location dot.
                initMarker(mCurrentLat, mCurrentLon, false);
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // The first fix centres the map at zoom 18. List and search picks use 17.
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    private boolean containsPoiInfo(List<TeaCang> mMapPoi, TeaCang info) {
        boolean contains = false;
        for (int i = 0; i < mMapPoi.size(); i++) {
            if (mMapPoi.get(i).getAddress().getLatitude() / 10000 == info.getAddress().getLatitude() / 10000)
                contains = true;


        }
        return contains;
    }

    /**
     * A null target is ignored. Otherwise the camera animates to zoom 17 over the given duration
     * in milliseconds.
     */
    private void locationToCurrent(LatLng latLng, int duration) {// 地图移动到指定位置
        if (latLng != null) {


            MapStatusUpdate mMapMStatusUpdatePerson = MapStatusUpdateFactory.newLatLngZoom(latLng, 17f);
            mBaiduMap.animateMapStatus(mMapMStatusUpdatePerson, duration);
        }
    }

    /**
     * Hides the detail card while the soft keyboard is open so it does not cover the search field.
     */
    private void listenKeyboardVisible() {
        final View activityRoot = findViewById(android.R.id.content);
        final View rootView = getWindow().getDecorView();

        if (rootView == null) {
            return;
        }
        activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int visibleThreshold = ConvertUtils.dp2px(100);
            private final Rect r = new Rect();

            @Override
            public void onGlobalLayout() {
                rootView.getWindowVisibleDisplayFrame(r);
                // With a root height of 2000 px and a visible frame of 1200 px the difference is
                // 800, above the 100 dp threshold, so the keyboard counts as shown.
                int heightDiff = rootView.getRootView().getHeight() - r.height();
                final boolean isKeyboardShowing = heightDiff > visibleThreshold;
                if (isKeyboardShowing) {

                    cardView.setVisibility(View.GONE);
                } else {
                    // Runs on every layout pass without the keyboard, so it can show the card
                    // again after setTeaInfo has hidden it.
                    cardView.setVisibility(View.VISIBLE);


                }
            }
        });
    }

    /**
     * Parses the HTML with Jsoup, keeps only its text, removes the spaces, then cuts it to length
     * characters. A length of 0 means no limit, so "<p>a b</p>" with length 0 gives "ab".
     */
    public static String getText(String html, int length) {
        org.jsoup.nodes.Document document = Jsoup.parse(html);
        String content = document.text().replace(" ", "");
        if (length != 0) {
            if (content.length() > length)
                content = content.substring(0, length);
        }
        return content;

    }


    private void initStatusBar() {
        int color = ContextCompat.getColor(this, R.color.white);
        // StatusBarUtil takes the third argument as the status bar alpha: 0 on API 23 and above,
        // 50 on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, color, 0);
        } else {
            StatusBarUtil.setColor(this, color, 50);
        }
    }


}
