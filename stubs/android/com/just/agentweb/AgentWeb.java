// Stand-in for the AgentWeb library: it can't be had. A plain android.webkit.WebView is built with the given clients,
// added to the given parent and driven through the members the app calls.
package com.just.agentweb;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb implements JsAccessEntrace {

    /** Only STRICT_CHECK is asked for; the WebView's own checks are the only ones here. */
    public enum SecurityType { STRICT_CHECK }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface JsInterfaceHolder {
        void addJavaObject(String name, Object object);
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return mWebView;
            }
        };
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public void addJavaObject(String name, Object object) {
                mWebView.addJavascriptInterface(object, name);
            }
        };
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return this;
    }

    @Override
    public void callJs(String js) {
        mWebView.evaluateJavascript(js.startsWith("javascript:") ? js.substring("javascript:".length()) : js, null);
    }

    @Override
    public void quickCallJs(String method) {
        callJs(method + "()");
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
                mWebView.resumeTimers();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
                mWebView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                if (mWebView.getParent() != null) {
                    ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                }
                mWebView.destroy();
            }
        };
    }

    public static class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private WebChromeClient mChromeClient;
        private WebViewClient mViewClient;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            mParent = parent;
            mLayoutParams = lp;
            return this;
        }

        /** The progress line is not drawn here (the app asks for a transparent one). */
        public AgentBuilder useDefaultIndicator(int color) {
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            mChromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            mViewClient = client;
            return this;
        }

        /** A plain WebView opens no other app for an unknown scheme, so such links are already kept in. */
        public AgentBuilder interceptUnkownUrl() {
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView webView = new WebView(mActivity);
            webView.getSettings().setJavaScriptEnabled(true);
            // The pages keep the token in localStorage.
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebChromeClient(mChromeClient);
            webView.setWebViewClient(mViewClient);
            // The bare WebView goes straight into the parent. AgentWeb itself wraps the WebView in
            // its own frame layout, together with the progress indicator.
            mParent.addView(webView, mLayoutParams);
            return new AgentWeb(webView);
        }
    }
}
