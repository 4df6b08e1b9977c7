/*
 * Wraps one element in a read-only list; null throws NullPointerException.
 */
package unnamed;

import java.util.List;

public abstract class ListOfOneFactory {
    public static List listOfOne(Object element) {
        return ImmutableListFactory.unmodifiableListOf(new Object[]{element});
    }
}
