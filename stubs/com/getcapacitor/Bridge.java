// Stand-in for Capacitor's Bridge, which no registry here serves: holds the app's WebView.
package com.getcapacitor;

import android.webkit.WebView;

public class Bridge {

    private final WebView webView;

    /**
     * Only stores the WebView, unlike Capacitor's Bridge.
     */
    Bridge(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
