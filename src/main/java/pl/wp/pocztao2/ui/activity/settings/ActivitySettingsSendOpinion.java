/*
 * Shows the contact form of the settings: it inflates the layout, sets up the toolbar with a back
 * action and title, then puts a FragmentSettingsSendOpinion into the container. The pre-navigation
 * hook must run before the post-navigation one, because the fragment transaction needs the
 * container found in the first. Activity results are handed on to the fragment, and onResume and
 * onPause start and commit one timed statistics event that covers the time the screen is shown.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.databinding.ActivitySettingsSendOpinionBinding;
import pl.wp.pocztao2.databinding.ToolBarBinding;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.fragment.settings.FragmentSettingsSendOpinion;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;

/**
 * Aktywność Opcje - formularz kontaktowy
 */
public class ActivitySettingsSendOpinion extends Hilt_ActivitySettingsSendOpinion {

    /**
     * Set by injection before onCreate ends; onPreNavigationSetup logs through it, so it must be
     * set by then.
     */
    public StatsService statsService;
    public TimeRelatedStatsService timeRelatedStatsService;

    public FrameLayout container;
    public Toolbar mToolbar;
    public TextView toolbarTitle;

    /**
     * Assigned only in onPostNavigationSetup; onActivityResult forwards to it and expects it to be
     * set by then.
     */
    public FragmentSettingsSendOpinion settingsFragment;

    private void onNavigateBackClick(final View view) {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings_send_opinion;
    }

    @Override
    public void onPreNavigationSetup() {
        ActivitySettingsSendOpinionBinding binding = ActivitySettingsSendOpinionBinding.inflate(getLayoutInflater());
        // The binding's root becomes the content view, and the container, toolbar and title below
        // are all read from that same binding.
        setContentView(binding.getRoot());

        container = binding.activitySettingsSendOpinionContainer;
        ToolBarBinding toolbarLayout = binding.toolbarBinding;
        Toolbar toolbar = toolbarLayout.toolbar;
        TextView tvTitle = toolbarLayout.title;

        statsService.logDotEvent("Opcje_formularz_kontaktowy");

        // Ustawienie toolbara
        if (toolbar != null) {
            Utils.setTopNavigationStatusBar(this);
            setSupportActionBar(toolbar);
            // The action bar's own title is hidden, so the visible text comes from the separate
            // title TextView set further down.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            UtilsUI.setupToolbar(toolbar);

            toolbar.setTitle(R.string.settings_send_opinion_title);
            toolbar.setNavigationOnClickListener(this::onNavigateBackClick);
        }

        // Ustawienie tytułu na toolbar
        if (tvTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.settings_send_opinion_title);
        }
    }


    @Override
    public void onPostNavigationSetup() {
        // Utworzenie i wstawienie fragmentu formularza
        settingsFragment = new FragmentSettingsSendOpinion();
        // replace removes any fragment the container already holds before adding the new one;
        // commit schedules the transaction instead of running it at once.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(container.getId(), settingsFragment)
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        settingsFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UtilsTransitions.applyFinishTranslationTransition(this);
    }

    @Override
    public void onPause() {
        // Committed before super.onPause under the same key that onResume starts the timer with;
        // both strings must match for the pair to be measured.
        timeRelatedStatsService.commitEventWithoutResult("v_Opcje_formularz_kontaktowy");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        timeRelatedStatsService.startTimer("v_Opcje_formularz_kontaktowy");
    }
}
