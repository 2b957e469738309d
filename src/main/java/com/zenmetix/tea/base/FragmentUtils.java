/*
 * Clears every fragment a FragmentManager holds in one transaction.
 */
package com.zenmetix.tea.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment 工具类
 */
public class FragmentUtils {

    /**
     * 移除所有 Fragment（Activity 被重建后，避免系统恢复的 Fragment 与新建的重叠）
     */
    public static void removeAll(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            transaction.remove(fragment);
        }
        // commitNow runs the removals at once, so fragments added right after never overlap them;
        // it throws if the state is already saved.
        transaction.commitNow();
    }
}
