/*
 * Orders CountedEntry objects by count, largest first.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingCountComparator implements Comparator {
    public DescendingCountComparator() {
    }

    public DescendingCountComparator(ComparatorAccess access) {
        this();
    }

    @Override
    public final int compare(Object first, Object second) {
        // Second minus first sorts in descending order: counts 3 and 5 give 2, which places 5
        // before 3.
        return ((CountedEntry) second).count - ((CountedEntry) first).count;
    }
}
