/*
 * Builds a read-only two-element list in argument order; either null throws NullPointerException.
 */
package unnamed;

import java.util.List;

public abstract class ListOfTwoFactory {
    public static List listOfTwo(Object first, Object second) {
        return ImmutableListFactory.unmodifiableListOf(new Object[]{first, second});
    }
}
