/*
 * Pairs the web view contract: the View side lets the presenter close the activity, and the
 * Presenter side receives back navigation and link decisions from WebActivity, which implements
 * View.
 */
package com.zenmetix.tea.web;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.huban.coldchain.base.BaseView;
import com.just.agentweb.AgentWeb;
import com.zenmetix.tea.ui.base.BasePresenter;

import org.jetbrains.annotations.Nullable;

public interface WebActivityContarct {
    interface View extends BaseView {
        /**
         * Called to close the screen; WebActivity first runs the page's delSocket.
         */
        void onActivityFinish();
    }

    abstract class Presenter extends BasePresenter<WebActivityContarct.View> {
        public abstract void onFinish(AgentWeb webView, String url);

        public abstract void quickCallJs(AgentWeb agentWeb);

        public abstract void back(WebView WebView);

        public abstract WebChromeClient getWebChromeClient();

        public abstract boolean shouldOverrideUrl(WebView webView, String url);
        public abstract void test(int requestCode, int resultCode, @Nullable Intent data);


    }
}
