/*
 * Hosts one message fragment and offers static builders for the intents that open it. Each builder
 * sets a MESSAGE_ACTION_TYPE taken from DraftEditContext and, depending on the case, a message id,
 * an email or a URI. onPreNavigationSetup inflates the layout and records the container, and
 * onPostNavigationSetup places a new fragment there with the intent extras as its arguments.
 * Activity results, permission results, back presses and menu selections are then passed on to
 * that fragment.
 */
package pl.wp.pocztao2.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.FrameLayout;

import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftEditContext;
import pl.wp.pocztao2.databinding.ActivityMessagesBinding;
import pl.wp.pocztao2.ui.fragment.message.FragmentMessage;
import pl.wp.pocztao2.utils.UtilsTransitions;

public class ActivityMessage extends Hilt_ActivityMessage {

    /**
     * Set in onPostNavigationSetup, and several handlers below read it.
     */
    public FragmentMessage messageFragment;
    public FrameLayout mFragmentContainer;

    /**
     * The replied-to message id travels under TAG_MESSAGE_ID and reaches the fragment among its
     * arguments.
     */
    public static Intent newReplyIntent(Context context, String messageID) {
        Intent intent = new Intent(context, ActivityMessage.class);
        intent.putExtra("TAG_MESSAGE_ID", messageID);
        intent.putExtra("MESSAGE_ACTION_TYPE", DraftEditContext.NEW_DRAFT_AS_A_REPLY);
        return intent;
    }

    /**
     * Identical to newReplyIntent except that the action asks for a reply to all recipients.
     */
    public static Intent newReplyAllIntent(Context context, String messageID) {
        Intent intent = new Intent(context, ActivityMessage.class);
        intent.putExtra("TAG_MESSAGE_ID", messageID);
        intent.putExtra("MESSAGE_ACTION_TYPE", DraftEditContext.NEW_DRAFT_AS_A_REPLY_TO_ALL);
        return intent;
    }

    public static Intent newForwardIntent(Context context, String messageID) {
        Intent intent = new Intent(context, ActivityMessage.class);
        intent.putExtra("TAG_MESSAGE_ID", messageID);
        intent.putExtra("MESSAGE_ACTION_TYPE", DraftEditContext.NEW_DRAFT_AS_MESSAGE_FORWARD);
        return intent;
    }

    /**
     * Carries only the action type, with no message id and no data URI.
     */
    public static Intent newEmptyDraftIntent(Context context) {
        Intent intent = new Intent(context, ActivityMessage.class);
        intent.putExtra("MESSAGE_ACTION_TYPE", DraftEditContext.NEW_EMPTY_DRAFT);
        return intent;
    }

    /**
     * Same action as newEmptyDraftIntent, but the string is also parsed into the intent's data.
     */
    public static Intent newEmptyDraftWithUriIntent(Context context, String uri) {
        Intent intent = new Intent(context, ActivityMessage.class);
        intent.putExtra("MESSAGE_ACTION_TYPE", DraftEditContext.NEW_EMPTY_DRAFT);
        intent.setData(Uri.parse(uri));
        return intent;
    }

    /**
     * The email is stored twice, once as the EMAIL_FROM_HYPERLINK_TAG extra and once parsed as the
     * intent's data.
     */
    public static Intent newDraftFromHyperlinkIntent(Context context, String email) {
        Intent intent = new Intent(context, ActivityMessage.class);
        intent.putExtra("EMAIL_FROM_HYPERLINK_TAG", email);
        intent.putExtra("MESSAGE_ACTION_TYPE", DraftEditContext.NEW_DRAFT_FROM_HYPERLINK);
        intent.setData(Uri.parse(email));
        return intent;
    }

    /**
     * Opens a draft that already exists, identified by its message id.
     */
    public static Intent newEditDraftIntent(Context context, String messageID) {
        Intent intent = new Intent(context, ActivityMessage.class);
        intent.putExtra("TAG_MESSAGE_ID", messageID);
        intent.putExtra("MESSAGE_ACTION_TYPE", DraftEditContext.EDIT_EXISTING_DRAFT);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return pl.wp.pocztao2.R.layout.activity_messages;
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, the point at which Android still accepts a pending exit
        // transition for the finishing activity.
        UtilsTransitions.applyFinishTranslationTransition(this);
    }

    /**
     * mFragmentContainer is assigned here. onPostNavigationSetup reads its id, so this hook must run
     * first.
     */
    @Override
    public void onPreNavigationSetup() {
        ActivityMessagesBinding activityMessagesBinding =
                ActivityMessagesBinding.inflate(getLayoutInflater());
        setContentView(activityMessagesBinding.getRoot());
        mFragmentContainer = activityMessagesBinding.activityMessageContainer;
    }

    @Override
    public void onPostNavigationSetup() {
        // Each call creates a fresh fragment, and replace swaps out whatever the container held
        // instead of stacking fragments.
        messageFragment = new FragmentMessage();
        // getExtras can be null for an intent without extras, and the fragment then gets null
        // arguments.
        messageFragment.setArguments(getIntent().getExtras());

        getSupportFragmentManager().beginTransaction()
                .replace(mFragmentContainer.getId(), messageFragment)
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment sees every result after the superclass has handled it.
        messageFragment.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not finish the activity here, and when
        // the fragment is missing or not added it does nothing.
        if (messageFragment != null && messageFragment.isAdded())
            messageFragment.handleBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (messageFragment != null && messageFragment.isAdded())
            messageFragment.onOptionsItemSelected(item);
        // Returns true whether or not the fragment handled the item, so every selection counts as
        // consumed.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the fragment after the superclass has processed them.
        messageFragment.handlePermissionsResult(requestCode, permissions, grantResults);
    }
}
