/*
 * Singleton settings key whose state is built from the currency code "PLN"; getValue returns a new
 * CurrencyCode made from the stored code.
 */
package app.settings;

import app.model.CurrencyCode;

public final class CurrencyKey implements StateKey<CurrencyCode> {

    public static final CurrencyKey INSTANCE = new CurrencyKey();

    public final StateValue state;

    public CurrencyKey() {
        // Called before the state exists, so if it throws, the key is never built.
        CurrencyCode.requirePln();
        this.state = StateFactory.of(CurrencyCode.of("PLN"));
    }

    @Override
    public final CurrencyCode getValue() {
        // Builds a fresh CurrencyCode on each call instead of returning the stored instance.
        return new CurrencyCode(((CurrencyCode) this.state.value).code);
    }

    /**
     * Only the type is checked, so all instances are equal, matching the constant hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurrencyKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -678688241;
    }

    @Override
    public final String toString() {
        return "CurrencyKey";
    }
}
