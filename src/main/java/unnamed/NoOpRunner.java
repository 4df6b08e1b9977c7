/*
 * Offers an empty static method that performs no work when invoked.
 */
package unnamed;

public abstract class NoOpRunner {
    public static void noOp() {
    }
}
