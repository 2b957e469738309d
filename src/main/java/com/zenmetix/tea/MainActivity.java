/*
 * Runs the main screen, which has a three-tab bottom navigation bar, fragment switching and a
 * camera permission request. onCreate fills navigationArray with the tab titles, builds the bar in
 * initView, clears restored fragments when the activity is re-created, calls replaceFragment, and
 * then asks for the camera permission. The tab listener maps each position back to a title through
 * navigationArray, so that list and the addItem order must stay aligned. The permission answer
 * arrives in onRequestPermissionsResult and is passed on to doNext. switchFragment keeps
 * currentFragment in step with whichever fragment it last showed.
 */
package com.zenmetix.tea;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.zenmetix.tea.base.BaseActivity;
import com.zenmetix.tea.base.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private int mainStatus = 0;//主页的位置
    /**
     * After onCreate this holds exactly three titles, at indexes 0 to 2, matching the tab
     * positions.
     */
    private List<String> navigationArray = new ArrayList<>();//底部导航栏的标题
    /**
     * currentFragment starts null, so the first switchFragment call with a non-null target always
     * runs its transaction.
     */
    private Fragment homeFragment, securityFragment, meFragment, currentFragment;//定义主页、防伪查询、我的页面的Fragment

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigationArray.clear();
        navigationArray.add("首页");
        navigationArray.add("防伪查询");
        navigationArray.add("我的");
        initView();
        // A non-null bundle means the activity is being re-created, and the fragment manager may
        // already hold fragments restored from before; only then is FragmentUtils.removeAll given
        // that manager.
        if (savedInstanceState != null){
            FragmentUtils.removeAll(getSupportFragmentManager());
        }
        replaceFragment();
        checkPermission();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // super runs first so the support library can deliver the results of requests made by
        // fragments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void checkPermission(){
        // Nothing is asked when CAMERA is already granted. The rationale check is true after an
        // earlier denial, and in that case a toast shows before the request.
        if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                Toast.makeText(this, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            // Request code 1 is the value doNext tests for.
            ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.CAMERA}, 1);
        }
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Only the camera permission is asked with this code, so index 0 carries its result; a
        // cancelled request gives an empty array.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
            }
        }

    }

    private void replaceFragment (){
    }

    private void initView (){
        BottomNavigationBar mainNavigation = findViewById(R.id.bottom_navigation_bar);
        mainNavigation.setBarBackgroundColor(R.color.white);
        // The static style keeps the bar color unchanged on selection, and fixed mode gives the
        // three tabs equal width with their labels shown.
        mainNavigation.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        mainNavigation.setMode(BottomNavigationBar.MODE_FIXED);
        //创建多个item
        mainNavigation.addItem(new BottomNavigationItem(R.drawable.ic_home_c, "首页").setInactiveIconResource(R.drawable.ic_home).setActiveColorResource(R.color.check))
                .addItem(new BottomNavigationItem(R.drawable.ic_security_c, "防伪查询").setInactiveIconResource(R.drawable.ic_security).setActiveColorResource(R.color.check))
                .addItem(new BottomNavigationItem(R.drawable.ic_me_1, "我的").setInactiveIconResource(R.drawable.ic_me).setActiveColorResource(R.color.check))
                .setFirstSelectedPosition(0).initialise();
        mainNavigation.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                switch (navigationArray.get(position)){
                    case "首页":
                        break;
                    case "防伪查询":
                        break;
                    case "我的":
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

    /**
     * 此方法可以当前显示的Fragment而不是重新创建一个。
     * 两个参数from，to分别代表从from要切换到to  Fragment
     * ！ ft.add(R.id.fragment,to).commit();方法重复执行出现异常
     *  因此需隐藏Fragment方法实现
     * */
    public void switchFragment(Fragment from,Fragment to){
        // Asking for the fragment that is already current commits nothing.
        if(currentFragment!=to){
            currentFragment = to;
            // from is hidden without being checked against currentFragment, so callers must pass
            // the fragment that is visible now.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if(!to.isAdded()){    // 先判断是否被add过
                ft.hide(from).add(R.id.fragment, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            }else{
                ft.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

}
