/*
 * Single-method contract whose invoke call yields an AdSizeOption on demand.
 */
package ad.provider;

import ad.creation.AdSizeOption;

public interface ScreenSupplier {
    AdSizeOption invoke();
}
