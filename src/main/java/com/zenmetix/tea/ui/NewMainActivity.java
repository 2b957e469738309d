/*
 * Main screen with a bottom navigation bar over a single fragment container. onCreate adds the
 * home page fragment and marks it current. Later tab selections create each page fragment on first
 * use and keep it in a field. switchFragment then hides the current page and shows or adds the
 * chosen one, so pages keep their state instead of being rebuilt. currentFragment is the shared
 * state: switchFragment updates it and onActivityResult forwards results to it. Camera permission
 * is requested at startup.
 */
package com.zenmetix.tea.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseActivity;
import com.zenmetix.tea.base.FragmentUtils;
import com.zenmetix.tea.fragments.BriefFragment;
import com.zenmetix.tea.ui.fragment.WebFragment;

import java.util.ArrayList;
import java.util.List;

public class NewMainActivity extends BaseActivity {

    /**
     * The page now visible; replaceFragment sets it in onCreate before any tab or result callback
     * reads it.
     */
    private Fragment currentFragment;
    private Fragment shouyeFragment;
    private Fragment chacangFragment;
    private Fragment shangchengFragment;
    private Fragment meFragment;
    private int mainStatus = 0;
    /**
     * Tab labels in the same order as the items added in initView; onTabSelected turns a tab
     * position into a label through this list.
     */
    private List<String> navigationArray = new ArrayList<>();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        unbinder = ButterKnife.bind(this);
        navigationArray.clear();
        navigationArray.add("首页");
        navigationArray.add("我的");
        initView();
        // On recreation the fragment manager brings back earlier fragments, so
        // FragmentUtils.removeAll runs before replaceFragment adds a new home fragment.
        if (savedInstanceState != null) {
            FragmentUtils.removeAll(getSupportFragmentManager());
        }
        replaceFragment();
        checkPermission();
    }

    private void checkPermission() {
        //判断是否已经赋予权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //如果应用之前请求过此权限但用户拒绝了请求，那么此方法将返回 true
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Toast.makeText(this, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            // Request code 1 is the value doNext checks for.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // grantResults can be empty when the permission dialog is interrupted, so the length is
        // checked before index 0 is read.
        if (requestCode == 1 && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }

    private void initView() {
        BottomNavigationBar bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar
                .setBarBackgroundColor(R.color.white);              //设置导航栏背景色
        bottomNavigationBar
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);  //设置导航栏背景模式
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);                 //设置导航栏模式

        // Items are added in the order of navigationArray, and position 0 is selected first to
        // match the home fragment added in onCreate.
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.shouye, "首页").setInactiveIconResource(R.drawable.shouye_g).setActiveColorResource(R.color.check));
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.wode, "我的").setInactiveIconResource(R.drawable.wode_g).setActiveColorResource(R.color.check));
        bottomNavigationBar.setFirstSelectedPosition(0).initialise();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Maps in two steps, from position to label to page slot. With the two labels from
                // onCreate, position 0 gives "首页" and slot 0, and position 1 gives "我的" and slot
                // 3.
                String pos = navigationArray.get(position);
                int p = -1;
                switch (pos) {
                    case "首页":
                        p = 0;
                        break;
                    case "茶仓":
                        p = 1;
                        break;
                    case "商城":
                        p = 2;
                        break;
                    case "我的":
                        p = 3;
                        break;
                    default:
                        break;
                }
                switch (p) {
                    case 0:
                        if (shouyeFragment == null) {
                            shouyeFragment = WebFragment.newInstance("2", "https://shop.example/teaMountain/home.html");
                        }
                        switchFragment(currentFragment, shouyeFragment);
                        break;
                    case 1:
                        if (chacangFragment == null) {
                            chacangFragment = new BriefFragment();
                        }
                        switchFragment(currentFragment, chacangFragment);
                        break;
                    case 2:
                        if (shangchengFragment == null) {
                            shangchengFragment = WebFragment.newInstance("2", "https://shop.example/social/found.html");
                            shangchengFragment = new BriefFragment();
                        }
                        switchFragment(currentFragment, shangchengFragment);
                        break;
                    case 3:
                        // Created on first selection only; later selections reuse the same
                        // instance, keeping its loaded page.
                        if (meFragment == null) {
                            meFragment = WebFragment.newInstance("2", "https://shop.example/teaMountain/my.html");
                        }
                        switchFragment(currentFragment, meFragment);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    private void replaceFragment() {
        // Assigning shouyeFragment here makes tab 0 reuse this instance; it is added, not
        // replaced, so switchFragment can later hide it.
        shouyeFragment = WebFragment.newInstance("2", "https://shop.example/teaMountain/home.html");
        currentFragment = shouyeFragment;
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, shouyeFragment).commit();
    }

    public void switchFragment(Fragment from, Fragment to) {
        // Selecting the page already shown does nothing. Otherwise the outgoing page is only
        // hidden, never removed, and the incoming one is added the first time and shown after
        // that.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.fragment, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the page currently visible, whichever fragment that is.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
