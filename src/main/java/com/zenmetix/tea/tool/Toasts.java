/*
 * Shows short toasts through the stored application context, so App.onCreate must have run.
 */
package com.zenmetix.tea.tool;

import android.widget.Toast;

import com.zenmetix.tea.App;

/**
 * 吐司工具
 */
public class Toasts {

    public static void showShort(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
