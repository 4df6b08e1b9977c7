/*
 * Its single static method does nothing and returns immediately when called.
 */
package unnamed;

public abstract class NoOpCallback {
    public static void noOp() {
    }
}
