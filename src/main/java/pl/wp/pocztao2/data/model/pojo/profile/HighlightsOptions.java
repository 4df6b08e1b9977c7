package pl.wp.pocztao2.data.model.pojo.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Holds info about what types of highlights are enabled for specific user.
 */

public class HighlightsOptions {

    /**
     * Both flags default to false, so a key missing from the JSON leaves that highlight type
     * disabled.
     */
    @SerializedName("delivery")
    public boolean mDeliveriesEnabled = false;

    @SerializedName("invoice")
    public boolean mInvoicesEnabled = false;

    public boolean isDeliveriesEnabled() {
        return mDeliveriesEnabled;
    }

    public boolean isInvoicesEnabled() {
        return mInvoicesEnabled;
    }

    public boolean isOnboardingEnabled() {//onboarding is currently (only) for invoices
        return isInvoicesEnabled();
    }

    public void setDeliveriesEnabled(boolean deliveriesEnabled) {
        mDeliveriesEnabled = deliveriesEnabled;
    }

    public void setInvoicesEnabled(boolean invoicesEnabled) {
        mInvoicesEnabled = invoicesEnabled;
    }
}
