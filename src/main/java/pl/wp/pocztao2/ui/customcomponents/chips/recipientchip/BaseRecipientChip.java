/*
 * Declares what a recipient chip exposes: an id, a settable value, a display name, a selected
 * state, an invalid flag and its RecipientEntry.
 */
package pl.wp.pocztao2.ui.customcomponents.chips.recipientchip;

import pl.wp.pocztao2.ui.customcomponents.chips.RecipientEntry;

/**
 * A basic Recipient Chip interface.
 */
public interface BaseRecipientChip {
    void setValue(String value);

    long getId();

    CharSequence getValue();

    CharSequence getDisplayName();

    void setSelected(boolean selected);

    boolean isInvalid();

    RecipientEntry getEntry();
}
