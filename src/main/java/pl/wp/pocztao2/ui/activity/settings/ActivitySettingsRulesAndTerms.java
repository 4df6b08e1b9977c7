/*
 * Shows the terms of use in a web view. onPreNavigationSetup binds views and sets up the toolbar
 * with the terms title and back navigation. onPostNavigationSetup sends page statistics, attaches
 * the web view clients, allows cookies and loads the terms URL. A timed statistics event starts in
 * onResume and is stopped and sent in onPause under the same name. Unlike the privacy screen, the
 * web view keeps its default settings.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.statistics.StatsHelper;
import pl.wp.pocztao2.ui.activity.base.ActivityBase;
import pl.wp.pocztao2.ui.customcomponents.webview.BlackListWebViewClient;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public class ActivitySettingsRulesAndTerms extends ActivityBase {
	public StatsService statsService;
	public TimeRelatedStatsService timeRelatedStatsService;
	@BindView(2131230855)
	public WebView mWebView;

	@BindView(R.id.toolbar)
	public Toolbar toolbar;

	@BindView(R.id.lToolbarTitle)
	public TextView lToolbarTitle;

	@Override
	public int getLayoutId() {
		return R.layout.activity_settings_rules_and_terms;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UtilsTransitions.applyBackTransition(this);
	}

	@Override
	public void onPause() {
		StatsHelper.stopAndSendTimedEvent2("v_Opcje_regulamin", Boolean.TRUE);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		StatsHelper.startTimedEvent2("v_Opcje_regulamin");
	}

	@Override
	public void onPreNavigationSetup() {
		ButterKnife.bind(this);

		if (toolbar != null) {
			setSupportActionBar(toolbar);
			// getSupportActionBar can be null, so hiding the built-in title is guarded; the text
			// goes to lToolbarTitle instead.
			if (getSupportActionBar() != null) {
				getSupportActionBar().setDisplayShowTitleEnabled(false);
			}

			UtilsUI.setBackNavigationIcon(toolbar);
			toolbar.setTitle(R.string.settings_terms_of_use_title);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The navigation icon calls onBackPressed, so it gets the same back transition
					// as the system back key.
					onBackPressed();
				}
			});
		}

		if (lToolbarTitle != null) {
			lToolbarTitle.setVisibility(View.VISIBLE);
			lToolbarTitle.setText(R.string.settings_terms_of_use_title);
		}
	}

	@Override
	public void onPostNavigationSetup() {
		StatsHelper.sendGemiusStats2("a_a_Opcje_regulamin");
		StatsHelper.sendGwpStats2("Opcje_regulamin");

		mWebView.setWebViewClient(new BlackListWebViewClient(this));
		mWebView.setWebChromeClient(new WebChromeClient());

		// Cookies are allowed before loadUrl, so the first request already uses them.
		StatsHelper.allowWebViewCookies(mWebView);

		mWebView.loadUrl(getString(R.string.terms_of_use_url));
	}
}
