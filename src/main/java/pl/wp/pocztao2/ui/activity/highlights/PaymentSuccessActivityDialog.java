/*
 * Shows a payment-success dialog whose body text is passed in the launching intent. createIntent
 * stores the text under CONTENT_KEY, and onCreate reads it back and places it under a fixed header
 * background, icon and title. onCreate also sends a payment-success stats event. The confirm
 * button finishes the activity through close.
 */
package pl.wp.pocztao2.ui.activity.highlights;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.databinding.PaymentResultActivityDialogBinding;
import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.scriptorium.ScriptoriumExtensions;

public class PaymentSuccessActivityDialog extends Hilt_PaymentSuccessActivityDialog {

    public StatsSender statsSender;

    /**
     * Extra name shared by createIntent and onCreate; both must use this same constant or onCreate
     * takes the missing-extra branch.
     */
    private static final String CONTENT_KEY = "contentKey";
    /**
     * Holds the displayed message itself, since onCreate passes it straight to setText rather than
     * resolving it as a resource.
     */
    public String contentKey;

    public FrameLayout mHeaderView;
    public ImageView mHeaderImageView;
    public TextView mTitleText;
    public TextView mContentText;
    public TextView mConfirmButton;

    public static Intent createIntent(Context context, String contentKey) {
        Intent intent = new Intent(context, PaymentSuccessActivityDialog.class);
        intent.putExtra(CONTENT_KEY, contentKey);
        return intent;
    }

    /**
     * Takes a View only so that it matches View.OnClickListener and can be passed as the
     * this::close method reference in onCreate.
     */
    public final void close(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentResultActivityDialogBinding binding = PaymentResultActivityDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // When the extra is absent, onCreate logs an IllegalStateException tagged with this
        // activity and calls finish().
        if (getIntent().hasExtra(CONTENT_KEY)) {
            contentKey = getIntent().getStringExtra(CONTENT_KEY);
        } else {
            ScriptoriumExtensions.logThrowableWithTag(new IllegalStateException("Missing CONTENT_KEY in intent!"), this);
            finish();
        }
        binding.headerView.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_payment_success_top));
        binding.headerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_highlights_tip));
        binding.titleText.setText(getString(R.string.invoice_highlight_result_dialog_title_success));
        binding.contentText.setText(contentKey);
        binding.confirmButton.setOnClickListener(this::close);
        // Sent on every onCreate, so when Android recreates the activity, for example after a
        // configuration change, the event is sent again.
        statsSender.sendEvent("CustomStats.PaymentFlow.PAYMENT_SUCCESS");
    }
}
