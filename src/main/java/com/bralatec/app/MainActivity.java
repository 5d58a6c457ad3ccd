/*
 * Routes the Android back button through the page in the Capacitor bridge's WebView. The page
 * first receives a cancelable 'androidBackButton' event. If a listener cancels it, or a visible
 * modal-like element matches, a second script tries a visible close button, then an overlay click,
 * then hides the modal. Otherwise the WebView goes back in history, or the activity finishes.
 */
package com.bralatec.app;

import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    @Override
    public void onBackPressed() {
        // The decision happens in an asynchronous callback, so onBackPressed returns at once and
        // never calls the superclass behaviour.
        WebView webView = getBridge().getWebView();

        // D'abord : laisser le frontend décider (modal CSS, dropdown, responsive…)
        webView.evaluateJavascript(
            "(function() {" +
            "   var event = new CustomEvent('androidBackButton', { cancelable: true });" +
            "   var handled = !document.dispatchEvent(event);" +
            "   return handled || document.querySelector('.modal.active, .modal-overlay.active, [data-modal].active, .fixed.inset-0:not(.hidden)') !== null;" +
            " })()",
            result -> {
                // evaluateJavascript reports the script value as JSON text, so only a boolean true
                // arrives as "true"; anything else falls through to history navigation.
                if ("true".equals(result)) {
                    // Fermer la modal si elle est encore visible
                    webView.evaluateJavascript(
                        "(function() {" +
                        "   var closeBtn = [].find.call(document.querySelectorAll('.modal.active .close, .modal-overlay.active .close, [onclick*=\"closeModal\"], [onclick*=\"fermer\"]'), function(b) { return b.getClientRects().length; });" +
                        "   if (closeBtn) { closeBtn.click(); return; }" +
                        "   var overlay = document.querySelector('.fixed.inset-0:not(.hidden), .modal-overlay.active');" +
                        "   if (overlay) { overlay.click(); return; }" +
                        "   var modal = document.querySelector('.modal.active, [data-modal].active');" +
                        "   if (modal) { modal.classList.remove('active'); modal.classList.add('hidden'); }" +
                        " })()",
                        null
                    );
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        );
    }
}
