/*
 * Shows the contact card for one sender, with two tabs: a conversation list and an attachment
 * list, each given the sender address taken from the launching intent. Setup first binds the views
 * and reads the intent extras into the sender fields. It then builds both fragments with the same
 * address argument and shows the conversation tab. Adding the sender as a contact is checked
 * against stored contacts before it goes to the contact DAO. Outcomes arrive as EventManager
 * events, which this activity listens to from setup until onDestroy. Statistics are sent on setup,
 * and a timed view event runs between onResume and onPause.
 */
package pl.wp.pocztao2.ui.activity.contactcard;

import android.graphics.Color;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.EventManager;
import pl.wp.pocztao2.commons.eventmanager.IEventListener;
import pl.wp.pocztao2.data.daoframework.dao.DaoFactory;
import pl.wp.pocztao2.data.daoframework.dao.contact.IContactDao;
import pl.wp.pocztao2.data.model.pojo.contacts.Contact;
import pl.wp.pocztao2.statistics.StatsHelper;
import pl.wp.pocztao2.ui.activity.base.ActivityBase;
import pl.wp.pocztao2.ui.activity.message.ActivityMessage;
import pl.wp.pocztao2.ui.fragment.vcard.FragmentAttachmentsList;
import pl.wp.pocztao2.ui.fragment.vcard.FragmentConversationList;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public class ActivityContactCard extends ActivityBase implements IEventListener {
    public StatsService statsService;
    public TimeRelatedStatsService timeRelatedStatsService;

    public String senderMail;
    public String senderShortName;
    public String senderName;
    public IContactDao contactDao;
    public FragmentConversationList conversationFragment;
    public FragmentAttachmentsList attachmentsFragment;

    @BindView(R.id.toolBar)
    public Toolbar toolbar;

    @BindView(R.id.lTabAttachments)
    public LinearLayout lTabAttachments;

    @BindView(R.id.lTabAttachmentsDivider)
    public View lTabAttachmentsDivider;

    @BindView(R.id.lTabAttachmentsText)
    public TextView lTabAttachmentsText;

    @BindView(R.id.lTabConversation)
    public LinearLayout lTabConversation;

    @BindView(R.id.lTabConversationDivider)
    public View lTabConversationDivider;

    @BindView(R.id.lTabConversationText)
    public TextView lTabConversationText;

    @BindView(R.id.fragmentContainer)
    public FrameLayout mFragmentContainer;

    @BindView(R.id.tvToolbarTitle)
    public TextView toolbarTitle;

    @BindView(R.id.tvToolbarSubtitle)
    public TextView toolbarSubTitle;

    /**
     * Event types this listener subscribes to; getEventTypes hands this set to the EventManager.
     */
    public Set<Enum> eventTypes = new HashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_vcard;
    }

    @Override
    public void onPreNavigationSetup() {
        // Binding must come first because the toolbar, title and tab fields used below are filled
        // by it.
        ButterKnife.bind(this);
        StatsHelper.sendGemiusStats2("a_a_Pojedynczy_kontakt");
        StatsHelper.sendGwpStats2("Pojedynczy_kontakt");

        if (getIntent() != null) {
            senderMail = getIntent().getStringExtra("KEY_SENDER_MAIL");
            senderShortName = getIntent().getStringExtra("KEY_SENDER_SHORT_NAME");
            senderName = getIntent().getStringExtra("KEY_SENDER_NAME");
        }

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
            }
            UtilsUI.setBackNavigationIcon(toolbar);
            toolbarTitle.setText(senderName.length() > 0 ? senderName : senderShortName);

            if (toolbarTitle.getText() == null || toolbarTitle.getText().equals("") || senderName.equals(senderMail)) {
                toolbarTitle.setText(senderMail.replaceAll("@.*", ""));
            }
            toolbarSubTitle.setText(senderMail);
        }

        // Four types are subscribed, and onEvent reacts to CONTACT_ADDED, CONTACT_ALREADY_EXISTS
        // and ON_ERROR.
        eventTypes.add(IContactDao.Events.DATA_RESPONSE);
        eventTypes.add(IContactDao.Events.CONTACT_ADDED);
        eventTypes.add(IContactDao.Events.CONTACT_ALREADY_EXISTS);
        eventTypes.add(IContactDao.Events.ON_ERROR);
        // Registration here is paired with removeListener in onDestroy.
        EventManager.getInstance().addListener(this);
        contactDao = DaoFactory.createContactDao();
    }

    @Override
    public void onPostNavigationSetup() {
        // Both fragments share one Bundle that carries only the sender address, and both must
        // exist before setupTabListeners triggers the first tab click.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SENDER_MAIL", senderMail);
        conversationFragment = new FragmentConversationList();
        conversationFragment.setArguments(bundle);
        attachmentsFragment = new FragmentAttachmentsList();
        attachmentsFragment.setArguments(bundle);
        setupTabListeners();
    }

    public final void setupTabListeners() {
        lTabConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the conversation tab active and the attachments tab inactive. One
                // transaction then removes the attachments fragment and places the conversation
                // fragment in the container with fade animations.
                lTabConversationDivider.setVisibility(View.VISIBLE);
                lTabConversationText.setTextColor(Color.WHITE);

                lTabAttachmentsDivider.setVisibility(View.INVISIBLE);
                lTabAttachmentsText.setTextColor(ContextCompat.getColor(ActivityContactCard.this, R.color.attachments_tab_text_inactive));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(attachmentsFragment);
                transaction.setCustomAnimations(R.animator.animator_fade_in, R.animator.animator_fade_out);
                transaction.replace(mFragmentContainer.getId(), conversationFragment);
                transaction.commit();
            }
        });

        lTabAttachments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the conversation tab handler, with the roles of the two tabs and
                // fragments swapped.
                lTabAttachmentsDivider.setVisibility(View.VISIBLE);
                lTabAttachmentsText.setTextColor(Color.WHITE);

                lTabConversationDivider.setVisibility(View.INVISIBLE);
                lTabConversationText.setTextColor(ContextCompat.getColor(ActivityContactCard.this, R.color.attachments_tab_text_inactive));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(conversationFragment);
                transaction.setCustomAnimations(R.animator.animator_fade_in, R.animator.animator_fade_out);
                transaction.replace(mFragmentContainer.getId(), attachmentsFragment);
                transaction.commit();
            }
        });

        // The simulated click makes the conversation tab the initial one, so the container starts
        // with the conversation list.
        lTabConversation.callOnClick();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_vcard_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_vcard_send:
                // Opens a new message draft addressed to the sender.
                startActivity(ActivityMessage.newDraftFromHyperlinkIntent(this, senderMail));
                return true;
            case R.id.menu_vcard_add_contact:
                Contact contact = new Contact();
                contact.setEmail(senderMail);
                contact.setName(senderName);

                // A contact counts as existing only when a stored match has both the same address
                // and the same name; the same address under a different name is still added.
                final List<Contact> savedContact = contactDao.findContacts(senderMail, true);
                boolean contactAlreadyExists = false;
                for (Contact savedContactParticle : savedContact) {
                    if (savedContactParticle.getEmail().equals(senderMail) && savedContactParticle.getName().equals(senderName)) {
                        contactAlreadyExists = true;

                        break;
                    }
                }

                // A duplicate is rejected locally with a toast, and the add request is sent only
                // when the device is online; otherwise a no-connection toast is shown.
                if (contactAlreadyExists) {
                    UtilsUI.showToast(R.string.contact_already_exists_error);
                } else if (ApplicationPoczta.isOnline()) {
                    contactDao.addContact(contact);
                } else {
                    UtilsUI.showToast(R.string.no_connection);
                }

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The closing transition is applied right after the default back handling.
        UtilsTransitions.applyCloseTransition(this);
    }

    @Override
    public Set<Enum> getEventTypes() {
        return eventTypes;
    }

    @Override
    public void onEvent(Enum eventType, DataBundle data) {
        if (eventType == IContactDao.Events.CONTACT_ADDED) {
            UtilsUI.showToast(R.string.contact_card_contact_added);
        } else if (eventType == IContactDao.Events.CONTACT_ALREADY_EXISTS) {
            UtilsUI.showToast(R.string.contact_already_exists_error);
        } else if (eventType == IContactDao.Events.ON_ERROR) {
            // ON_ERROR expects the bundle's data to be an Exception; when no bundle is given, the
            // event is ignored.
            if (data != null) {
                UtilsUI.handleErrorInActivity((Exception) data.getData(), this, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().removeListener(this);
    }

    @Override
    public void onPause() {
        // Stops the timed view event that onResume started under the same key, so the measured
        // time covers only the periods when the screen is in front.
        StatsHelper.stopTimedEvent("v_Pojedynczy_kontakt");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsHelper.startTimedEvent2("v_Pojedynczy_kontakt");
    }
}
