/*
 * Single-method contract whose invoke call supplies an ImpObject on demand.
 */
package ad.provider;

import ad.bidrequest.ImpObject;

public interface DependencySupplier {
    ImpObject invoke();
}
