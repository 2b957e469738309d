// Stand-in for AgentWeb's JsAccessEntrace: the library can't be had; runs script in the page.
package com.just.agentweb;

public interface JsAccessEntrace {

    /** Runs js (with or without a leading "javascript:") in the page. */
    void callJs(String js);

    /** Calls the page's function of that name with no arguments. */
    void quickCallJs(String method);
}
