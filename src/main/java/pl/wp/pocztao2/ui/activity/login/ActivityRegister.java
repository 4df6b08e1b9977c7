/*
 * Shows the account registration page in a JavaScript-enabled web view, with the toolbar set up
 * before navigation. After the registration page finishes loading, an injected hash-change handler
 * reads the new login from the page and calls setLogin and then onRegisterSuccess through the
 * JavaScript interface. onRegisterSuccess records the registration in preferences, returns the
 * login with result code 1 and closes the activity. A blacklisted URL closes it without a result,
 * and resume and pause start and stop a timed statistics event.
 */
package pl.wp.pocztao2.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.PrefsManager;
import pl.wp.pocztao2.statistics.StatsHelper;
import pl.wp.pocztao2.ui.activity.base.ActivityBase;
import pl.wp.pocztao2.ui.customcomponents.webview.PocztaWebViewClient;
import pl.wp.pocztao2.ui.customcomponents.webview.WebViewBlackList;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public class ActivityRegister
        extends ActivityBase {
    public StatsService statsService;
    public TimeRelatedStatsService timeRelatedStatsService;

    /**
     * This preference key is set to true once a registration completes in the app.
     */
    public static final String USER_REGISTERED_IN_APP_PREFS = "USER_REGISTERED_IN_APP_PREFS";

    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.custom_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    /**
     * Set from the page just before onRegisterSuccess reads it, and empty until then.
     */
    public String login = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onPreNavigationSetup() {
        ButterKnife.bind(this);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            UtilsUI.setBackNavigationIcon(toolbar);
            toolbar.setTitle(R.string.register_toolbar_title);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }

        if(toolbarTitle != null) {
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarTitle.setText(R.string.register_toolbar_title);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onPostNavigationSetup() {
        webView.getSettings().setJavaScriptEnabled(true);
        StatsHelper.allowWebViewCookies(webView);

        String registerUrl = getString(R.string.register_url);
        webView.setWebViewClient(new PocztaWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                View pBar = findViewById(R.id.progress_wheel);
                if (pBar != null) {
                    pBar.setVisibility(View.GONE);
                }
                webView.setVisibility(View.VISIBLE);

                // Reports the registered login back once the page signals success via a hash change
                if(url.equals(registerUrl)) {
                    webView.loadUrl("javascript:window.onhashchange=function(){ActivityRegister.setLogin(document.getElementById('userLogin').innerHTML);ActivityRegister.onRegisterSuccess();};");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A blacklisted URL finishes the activity without setting a result, while the base
                // client still decides the load itself.
                if (new WebViewBlackList().isBlacklisted(url)) {
                    finish();
                    UtilsTransitions.applyCloseTransition(ActivityRegister.this);
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient());

        webView.loadUrl(registerUrl);
        // The web view stays hidden until onPageFinished, which also hides the progress wheel.
        webView.setVisibility(View.INVISIBLE);
        webView.addJavascriptInterface(this, "ActivityRegister");

        // Sends a page-view statistic each time the web view is set up.
        StatsHelper.sendGemiusStats2("a_a_Rejestracja");
    }

    @JavascriptInterface
    public void setLogin(String lLogin) {
        login = lLogin;
    }

    @JavascriptInterface
    public void onRegisterSuccess() {
        // Runs on the web view's bridge thread, so finishing and the close transition are posted
        // to the UI thread. The timed event is sent as completed before the activity closes.
        PrefsManager.Default.putBoolean(ActivityRegister.USER_REGISTERED_IN_APP_PREFS, true);
        Intent resultData = new Intent();
        resultData.putExtra("FragmentLogin$LOGIN_TAG", login);
        setResult(1, resultData);
        StatsHelper.stopAndSendTimedEvent2("register", true);
        runOnUiThread(() -> {
            finish();
            UtilsTransitions.applyCloseTransition(this);
        });
    }

    @Override
    public void onBackPressed() {
        // Goes back through the web history when it can, so the back key or the toolbar arrow
        // closes the activity only from the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            UtilsTransitions.applyCloseTransition(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsHelper.startTimedEvent2("register");
    }

    public void onConnectionChanged(boolean available) {}

    @Override
    public void onPause() {
        // Sends the register event as not completed whenever the activity leaves the foreground,
        // matching the start in onResume.
        StatsHelper.stopAndSendTimedEvent2("register", false);
        super.onPause();
    }
}
