/*
 * Hosts a web page inside an activity through AgentWeb. initView finds the web_fl container,
 * builds an AgentWeb instance there with the two clients the subclass supplies, and loads
 * getLoadUrl. It then takes the resulting WebView and hands control to initWebView. The onResume,
 * onPause and onDestroy overrides pass each activity lifecycle step on to AgentWeb, so the
 * embedded page pauses, resumes and is torn down along with the screen.
 */
package com.zenmetix.tea.ui.base;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.just.agentweb.AgentWeb;
import com.zenmetix.tea.R;

import jiguang.makefriends.ui.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

/**
 * Subclasses supply the URL, both clients and any further WebView setup; T is passed through to
 * BaseActivity unchanged.
 */
public abstract class BaseWebActivity<T extends BasePresenter<?>> extends BaseActivity<T> {


    protected FrameLayout mLayout;
    protected ProgressBar mProgress;
    protected AgentWeb mAgentWeb;
    protected WebView mWebView;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mLayout = findViewById(R.id.web_fl);
        mProgress = findViewById(R.id.web_progress_bar);
        // The page starts loading here, before initWebView runs. The client getters are also
        // called now, so they must not rely on state set in initWebView.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(android.R.color.transparent)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebChromeClient(getWebChromeClient())
                .setWebViewClient(getWebViewClient())
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getLoadUrl());

        // The WebView exists only after createAgentWeb, so it is read here, and initWebView comes
        // last so that it can use mWebView.
        mWebView = mAgentWeb.getWebCreator().getWebView();
        initWebView(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_web;
    }


    @Override
    protected void onResume() {
        // The web side resumes before the rest of the activity and is paused before it, but
        // onDestroy below tears it down only after super.onDestroy has run.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void  onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }


    protected abstract String getLoadUrl();
    protected abstract  WebViewClient getWebViewClient();
    protected abstract WebChromeClient getWebChromeClient();
    protected abstract void initWebView(@Nullable Bundle savedInstanceState);
}
