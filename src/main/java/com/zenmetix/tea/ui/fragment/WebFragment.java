/*
 * Hosts an AgentWeb page in the fragment layout and lets a WebActivityPresenter drive it: the
 * presenter supplies the chrome client, decides url overrides, runs after each page load, receives
 * activity results and can close the host activity through onActivityFinish.
 */
package com.zenmetix.tea.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.zenmetix.tea.R;
import com.zenmetix.tea.base.BaseFragment;
import com.zenmetix.tea.web.WebActivityContarct;
import com.zenmetix.tea.web.WebActivityPresenter;

/**
 * A web page of the main screen. Like WebActivity, the presenter injects the token when a page
 * finishes, handles the app's link schemes and the file chooser, whose result NewMainActivity
 * forwards to onActivityResult.
 */
public class WebFragment extends BaseFragment implements WebActivityContarct.View {

    private AgentWeb mAgentWeb;
    private WebActivityPresenter presenter;

    /**
     * The url goes into the arguments so it survives recreation; onCreateView reads it back, so
     * the fragment must be made through this method.
     */
    public static WebFragment newInstance(String type, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        presenter = new WebActivityPresenter();
        // The presenter gets its context before the view and before any web callback can reach it.
        presenter.mContext = getActivity();
        presenter.setView(this);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(view.findViewById(R.id.web_fl), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(android.R.color.transparent)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebChromeClient(presenter.getWebChromeClient())
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // The client reads mAgentWeb, which is assigned when this builder chain
                        // returns; page callbacks come later on the main thread.
                        presenter.onFinish(mAgentWeb, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning the presenter's answer lets it take over a url instead of the
                        // WebView loading it.
                        return presenter.shouldOverrideUrl(view, url);
                    }
                })
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getArguments().getString("url"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are not passed to the superclass; the presenter alone handles them.
        presenter.test(requestCode, resultCode, data);
    }

    @Override
    public void onActivityFinish() {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // The web view is torn down before the presenter is released and before the view hierarchy
        // goes.
        mAgentWeb.getWebLifeCycle().onDestroy();
        presenter.onDestroy();
        super.onDestroyView();
    }
}
