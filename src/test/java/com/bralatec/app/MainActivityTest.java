/*
 * Runs MainActivity under Robolectric and checks that it opens the bundled page and how a back
 * press is settled between the page, the WebView history and finishing.
 */
package com.bralatec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Field initialisers run for each test instance, so every test starts from a new activity
     * whose WebView the shadow below wraps.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final ShadowWebView webView = shadowOf(activity.getBridge().getWebView());

    /**
     * Expects onBackPressed to evaluate script in the page; passing pageAnswer to that callback
     * plays the page's reply, which picks the outcome.
     */
    private void pressBack(String pageAnswer) {
        activity.onBackPressed();
        webView.getLastEvaluatedJavascriptCallback().onReceiveValue(pageAnswer);
    }

    @Test
    public void launchLoadsBundledPage() {
        assertEquals("file:///android_asset/public/index.html", webView.getLastLoadedUrl());
    }

    @Test
    public void backClosesOverlayWhenPageClaimsIt() {
        webView.setCanGoBack(true);
        pressBack("true");
        assertTrue(webView.getLastEvaluatedJavascript().contains("closeBtn.click()"));
        assertEquals(0, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backGoesBackInHistory() {
        webView.setCanGoBack(true);
        pressBack("false");
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backFinishesWithNoHistoryLeft() {
        // canGoBack stays false here, so with the page declining there is nowhere to go but
        // finishing.
        pressBack("false");
        assertTrue(activity.isFinishing());
    }
}
