/*
 * Shows a contact card for one sender: the toolbar carries the sender's name and address, and two
 * tabs swap a conversations list and an attachments list in one container. onPreNavigationSetup
 * binds the views, logs the visit and reads the sender extras. onPostNavigationSetup then builds
 * both list fragments with the same sender-mail argument and wires the tabs, opening on
 * conversations. The menu adds the sender to contacts or starts a draft to them, and onResume and
 * onPause bracket a timed statistics event.
 */
package pl.wp.pocztao2.ui.activity.contacts;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.databinding.ActivityVcardBinding;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.activity.message.ActivityMessage;
import pl.wp.pocztao2.ui.fragment.vcard.FragmentAttachmentsList;
import pl.wp.pocztao2.ui.fragment.vcard.FragmentConversationList;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;

import unnamed.ContactCardClickListener;

public class ActivityContactCard extends Hilt_ActivityContactCard {

    /**
     * Filled, like statsService and timeRelatedStatsService, by
     * ActivityContactCard_MembersInjector; addToContacts passes it the sender's mail and name.
     */
    public TryAddContact tryAddContact;

    /**
     * Taken from the launching intent's extras; null when an extra is absent.
     */
    public String senderMail;
    public String senderShortName;
    public String senderName;

    public StatsService statsService;

    public TimeRelatedStatsService timeRelatedStatsService;

    public View conversationsTabView;
    public LinearLayout conversationsTabButton;
    public TextView conversationsTabText;

    public View attachmentsTabView;
    public LinearLayout attachmentsTabButton;
    public TextView attachmentsTabText;

    public FrameLayout fragmentContainer;

    /**
     * Built in onPostNavigationSetup and reused by every later tab switch.
     */
    public FragmentConversationList conversationsFragment;
    public FragmentAttachmentsList attachmentsFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_vcard;
    }

    @Override
    public void onPreNavigationSetup() {
        ActivityVcardBinding binding = ActivityVcardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        fragmentContainer = binding.containerFragment;

        Toolbar toolbar = binding.customToolbar;
        TextView titleTextView = binding.toolbarTitle;
        TextView subtitleTextView = binding.toolbarSubtitle;

        conversationsTabButton = binding.activityVcardTabConversationsWrapper;
        conversationsTabText = binding.tabConversations;
        conversationsTabView = binding.activityVcardTabConversationsDivider;

        attachmentsTabButton = binding.activityVcardTabAttachmentsWrapper;
        attachmentsTabText = binding.tabAttachments;
        attachmentsTabView = binding.activityVcardTabAttachmentsDivider;

        statsService.logDotEvent("Pojedynczy_kontakt");

        if (getIntent() != null) {
            senderMail = getIntent().getStringExtra("KEY_SENDER_MAIL");
            senderShortName = getIntent().getStringExtra("KEY_SENDER_SHORT_NAME");
            senderName = getIntent().getStringExtra("KEY_SENDER_NAME");
        }

        // Toolbar setup
        if (toolbar != null) {
            Utils.setTopNavigationStatusBar(this);

            // Toolbar
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
            }
            UtilsUI.styleToolbar(toolbar);

            // The title takes the full name, or the short name when the full name is empty; e.g.
            // name "" and short name "Ann" gives "Ann".
            titleTextView.setText(senderName.isEmpty() ? senderShortName : senderName);
            if (titleTextView.getText() == null || titleTextView.getText().equals("") || senderName.equals(senderMail)) {
                titleTextView.setText(senderMail.replaceAll("@.*", ""));
            }

            subtitleTextView.setText(senderMail);
        }
    }

    @Override
    public void onPostNavigationSetup() {
        // One Bundle, shared by both fragments, carries the sender mail read in
        // onPreNavigationSetup.
        Bundle args = new Bundle();
        args.putString("KEY_SENDER_MAIL", senderMail);

        conversationsFragment = new FragmentConversationList();
        conversationsFragment.setArguments(args);

        attachmentsFragment = new FragmentAttachmentsList();
        attachmentsFragment.setArguments(args);

        // Needs both fragments to exist already, since it clicks the conversations tab at once.
        setupTabListeners();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UtilsTransitions.applyBackTransition(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_vcard_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_add_to_contacts) {
            return addToContacts();
        } else if (itemId == R.id.action_send_mail) {
            startActivity(ActivityMessage.newDraftFromHyperlinkIntent(this, senderMail));
            return true;
        } else if (itemId == android.R.id.home) {
            // Home goes through onBackPressed, so it also gets the back transition.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // Commits the timer started in onResume, so each visible span is reported under one key.
        timeRelatedStatsService.commitEventWithoutResult("v_Pojedynczy_kontakt");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        timeRelatedStatsService.startTimer("v_Pojedynczy_kontakt");
    }

    public final boolean addToContacts() {
        // Always returns true, so the menu item counts as handled.
        tryAddContact.invoke(this, senderMail, senderName);
        return true;
    }

    public final int tabIndicatorBackground(boolean isActive) {
        if (isActive) return R.drawable.tab_indicator_active;
        else return R.drawable.tab_indicator_inactive;
    }

    public final int tabTextStyle(boolean isActive) {
        if (isActive) return R.style.bodyBoldMedium;
        else return R.style.bodyRegularMedium;
    }

    /**
     * The unused view parameter lets this serve as a click listener through a method reference.
     */
    public final void showConversations(View view) {
        updateConversationsTabStyle(true);
        updateAttachmentsTabStyle(false);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(attachmentsFragment);
        fragmentTransaction.setCustomAnimations(R.animator.animator_fade_in, R.animator.animator_fade_out);
        // replace swaps whatever the container holds for this fragment, using the fade animators;
        // commit runs asynchronously.
        fragmentTransaction.replace(fragmentContainer.getId(),conversationsFragment).commit();
    }

    /**
     * Mirror of showConversations, reached through onAttachmentsTabClick from the attachments
     * button's listener.
     */
    public final void showAttachments(View view) {
        updateConversationsTabStyle(false);
        updateAttachmentsTabStyle(true);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(conversationsFragment);
        fragmentTransaction.setCustomAnimations(R.animator.animator_fade_in, R.animator.animator_fade_out);
        fragmentTransaction.replace(fragmentContainer.getId(), attachmentsFragment).commit();
    }

    /**
     * Restyles the tab's divider and label together; setTextAppearance with only a style id needs
     * API level 23 or later.
     */
    public final void updateAttachmentsTabStyle(boolean isActive) {
        attachmentsTabView.setBackground(ContextCompat.getDrawable(this, tabIndicatorBackground(isActive)));
        attachmentsTabText.setTextAppearance(tabTextStyle(isActive));
    }

    public final void updateConversationsTabStyle(boolean isActive) {
        conversationsTabView.setBackground(ContextCompat.getDrawable(this, tabIndicatorBackground(isActive)));
        conversationsTabText.setTextAppearance(tabTextStyle(isActive));
    }

    /**
     * The attachments tab's click, which ContactCardClickListener hands here.
     */
    public static void onAttachmentsTabClick(ActivityContactCard activity, View view) {
        activity.showAttachments(view);
    }

    /**
     * callOnClick runs the conversations listener at once, so that tab is shown and styled when
     * the screen opens.
     */
    public final void setupTabListeners() {
        conversationsTabButton.setOnClickListener(this::showConversations);
        attachmentsTabButton.setOnClickListener(new ContactCardClickListener(this));
        conversationsTabButton.callOnClick();
    }

}
