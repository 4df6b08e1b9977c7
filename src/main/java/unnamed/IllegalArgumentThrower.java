/*
 * Always throws IllegalArgumentException, with no message, whatever argument it is given.
 */
package unnamed;

public abstract class IllegalArgumentThrower {
    public static void fail(Object obj) {
        throw new IllegalArgumentException();
    }
}
