/*
 * Static method with an empty body; calling it has no effect.
 */
package unnamed;

public abstract class NoOpAction {
    public static void noOp() {
    }
}
