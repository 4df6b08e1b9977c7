/*
 * Hosts a FragmentSettingsSegregator in a frame layout under a toolbar. onPreNavigationSetup binds
 * views, sends page statistics, and sets up the toolbar title and back navigation.
 * onPostNavigationSetup then replaces whatever is in the frame with a new fragment. onResume and
 * onPause start and stop a timed event under one name.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.statistics.StatsHelper;
import pl.wp.pocztao2.ui.activity.base.ActivityBase;
import pl.wp.pocztao2.ui.fragment.settings.FragmentSettingsSegregator;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public class ActivitySettingsSegregator extends ActivityBase {
	public StatsService statsService;
	public TimeRelatedStatsService timeRelatedStatsService;
	@BindView(R.id.settingsSegregatorList)
	public FrameLayout mFragmentContainer;

	@BindView(R.id.toolbar)
	public Toolbar toolbar;

	@BindView(R.id.lToolbarTitle)
	public TextView lToolbarTitle;

	@Override
	public int getLayoutId() {
		return R.layout.activity_settings_segregator;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UtilsTransitions.applyBackTransition(this);
	}

	@Override
	public void onPause() {
		StatsHelper.stopTimedEvent("v_Opcje_segregatory");
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		StatsHelper.startTimedEvent2("v_Opcje_segregatory");
	}

	@Override
	public void onPreNavigationSetup() {
		ButterKnife.bind(this);

		StatsHelper.sendGemiusStats2("a_a_Opcje_segregatory");
		StatsHelper.sendGwpStats2("Opcje_segregatory");

		if (toolbar != null) {
			setSupportActionBar(toolbar);
			// setSupportActionBar has just made the toolbar the action bar; its own title is
			// hidden because lToolbarTitle shows the text.
			getSupportActionBar().setDisplayShowTitleEnabled(false);

			UtilsUI.setBackNavigationIcon(toolbar);
			toolbar.setTitle(R.string.settings_segregators_title);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onBackPressed();
				}
			});
		}

		if (lToolbarTitle != null) {
			lToolbarTitle.setVisibility(View.VISIBLE);
			lToolbarTitle.setText(R.string.settings_segregators_title);
		}
	}

	@Override
	public void onPostNavigationSetup() {
		// replace removes any fragment already in the container, so a repeat call leaves one
		// fragment rather than stacking them. The transaction is not added to the back stack, so
		// back closes the activity.
		FragmentSettingsSegregator fragment = new FragmentSettingsSegregator();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(mFragmentContainer.getId(), fragment);
		ft.commit();
	}
}
