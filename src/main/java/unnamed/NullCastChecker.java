/*
 * Throws ClassCastException for any non-null argument; null returns normally.
 */
package unnamed;

public abstract class NullCastChecker {
    public static void checkNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
