/*
 * Click listener that forwards each click, with the clicked view, to
 * ActivityContactCard.onAttachmentsTabClick for the activity captured at construction.
 */
package unnamed;

import android.view.View;

import pl.wp.pocztao2.ui.activity.contacts.ActivityContactCard;

public final class ContactCardClickListener implements View.OnClickListener {
    public final ActivityContactCard activity;

    public ContactCardClickListener(ActivityContactCard activityContactCard) {
        this.activity = activityContactCard;
    }

    @Override
    public final void onClick(View view) {
        ActivityContactCard.onAttachmentsTabClick(this.activity, view);
    }
}
