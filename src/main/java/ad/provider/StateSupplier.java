/*
 * Single-method contract whose invoke call yields a BaseAdParams from this package.
 */
package ad.provider;

public interface StateSupplier {
    BaseAdParams invoke();
}
