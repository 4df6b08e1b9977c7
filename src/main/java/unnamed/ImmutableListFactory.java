/*
 * Copies an array into a new list and returns a read-only view of it; an empty array gives an
 * empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ImmutableListFactory {
    public static List unmodifiableListOf(Object[] elements) {
        ArrayList arrayList = new ArrayList(elements.length);
        for (Object element : elements) {
            // A null element throws NullPointerException, so no list is returned.
            Objects.requireNonNull(element);
            arrayList.add(element);
        }
        return Collections.unmodifiableList(arrayList);
    }
}
