/*
 * Application subclass that saves the application context in a static field in onCreate, so static
 * helpers can reach it; getContext returns null until then.
 */
package com.zenmetix.tea;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局上下文
 */
public class App extends Application {

    private static Context context;

    /**
     * 是否需要重新加载网页（登录、退出后置为 true）
     */
    public static boolean isLoadUrl = false;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
