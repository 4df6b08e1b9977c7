/*
 * Returns the shared DefaultState instance as the ad size option each time the supplier is
 * invoked.
 */
package ads.nativead.model;

import ad.creation.AdSizeOption;
import ad.creation.DefaultState;
import ad.provider.ScreenSupplier;

public final class DefaultStateProvider implements ScreenSupplier {
    @Override
    public final AdSizeOption invoke() {
        return DefaultState.INSTANCE;
    }
}
