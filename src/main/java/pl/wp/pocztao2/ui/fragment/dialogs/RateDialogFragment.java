/*
 * Shows a rating dialog. Its builder presets the title, both buttons and a layout that holds a
 * RatingBar. The host activity must act as the RatingBar change listener, and it gets button
 * clicks through the inherited DialogClickListener path, because the fragment-result path is
 * refused. Every onResume reports the bar's current rating to the activity.
 */
package pl.wp.pocztao2.ui.fragment.dialogs;

import android.content.Context;
import android.widget.RatingBar;

import pl.wp.pocztao2.R;

/**
 * Fragment dialogu oceniającego aplikację.
 */

public class RateDialogFragment extends BaseAlertDialogFragment {

    @Override
    public void onResume() {
        super.onResume();
        // The RatingBar comes from the custom layout that the Builder sets. The dialog already
        // exists by onResume.
        RatingBar ratingBar = getDialog().findViewById(R.id.rating_bar);
        // The listener is attached once. On later resumes the listener already on the bar is kept.
        if (ratingBar.getOnRatingBarChangeListener() == null) {
            ratingBar.setOnRatingBarChangeListener(createRatingListener());
        }
        // Reports the current value with fromUser false on each resume, so the activity learns the
        // initial or restored rating without the user touching the bar.
        createRatingListener().onRatingChanged(ratingBar, ratingBar.getRating(), false);
    }

    /**
     * The value of requireActivity() must implement the rating listener. Otherwise a ClassCastException is
     * thrown with a clearer message.
     */
    public final RatingBar.OnRatingBarChangeListener createRatingListener() {
        try {
            return (RatingBar.OnRatingBarChangeListener) requireActivity();
        } catch (ClassCastException cce) {
            throw new ClassCastException("Calling activity must implement RatingBar.OnRatingBarChangeListener interface");
        }
    }

    public static class Builder extends BaseAlertDialogFragment.Builder {

        /**
         * Callers can still call the inherited setters after this constructor, because each setter
         * only overwrites its key in the arguments Bundle.
         */
        public Builder(int requestCode, Context context) {
            super(requestCode);
            this
                    .setTitle(context.getString(R.string.rate_app_dialog_title))
                    .setPositiveButton(context.getString(R.string.rate_app_dialog_positive))
                    .setNegativeButton(context.getString(R.string.rate_app_dialog_negative))
                    .setCustomLayout(R.layout.dialog_rating_bar);
        }

        /**
         * Used by the inherited build(), so build() returns a RateDialogFragment carrying the
         * preset arguments.
         */
        @Override
        public BaseAlertDialogFragment createFragment() {
            return new RateDialogFragment();
        }

        /**
         * Ratings reach the host only through requireActivity(), so the fragment-result path is refused.
         */
        @Override
        public BaseAlertDialogFragment.Builder setFragmentRequestKey(String requestKey) {
            throw new UnsupportedOperationException("listener in fragment is not supported");
        }

    }

}
