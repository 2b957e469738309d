/*
 * Base for the app's activities, supplying storage path constants, paging fields for subclasses
 * and one shared progress dialog. showDialog and hideDialog work as a pair over a lazily created
 * dialog and a Handler made with the activity. Hiding is posted with a delay, and any later show
 * removes pending hides. A show that quickly follows a hide therefore leaves the dialog up instead
 * of letting it close and reopen.
 */
package com.zenmetix.tea.base;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

//设置当前的父类为 AppCompatActivity
@SuppressLint("Registered")
public abstract class BaseActivity extends AppCompatActivity {

    //图片缓存位置
    public final static String IMAGES_DIR = "/zenmetix/smartschool/images";

    //文件缓存目录
    public final static String FILES_DIR = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/zenmetix/smartschool/files";

    //视频目录
    public static final String MOVIES_DIR = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/zenmetix/smartschool/movies";

    private ProgressDialog dialog; // 等待框
    private final Handler handler = new Handler();

    protected int page = 0; // 搜索分页
    protected int pageSize = 10;

    /*-------显示等待框方法---------*/
    protected void showDialog(String msg){
        // The dialog is created on the first show and reused, so every later call updates the same
        // dialog.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        handler.removeCallbacksAndMessages(null); // 取消尚未执行的隐藏
        dialog.setMessage(msg); // 设置提示文字
        dialog.show();
    }

    /*-------隐藏等待框方法---------*/
    protected void hideDialog(){
        // Dismissal waits 365 ms; a showDialog call in that time removes the pending dismissal.
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                // dialog is still null when hideDialog runs before any showDialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, 365);
    }

}
