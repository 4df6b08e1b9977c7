package app.bidrequest;

import android.webkit.WebView;

/**
 * Switches WebView remote debugging on and off.
 */
public final class WebViewDebugging {

    /**
     * The setting is process-wide and applies to every WebView in the app.
     */
    public void disableWebContentsDebugging() {
        WebView.setWebContentsDebuggingEnabled(false);
    }

    public void enableWebContentsDebugging() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
