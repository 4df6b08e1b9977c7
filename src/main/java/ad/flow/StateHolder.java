/*
 * Single-method contract through which implementers expose their current AdCreation.
 */
package ad.flow;

import ad.creation.AdCreation;

public interface StateHolder {
    AdCreation getState();
}
