/*
 * Sorts stage 186 first; all other values compare equal.
 */
package app.connstate;

import java.util.Comparator;

/**
 * Orders stage 186 before all other stages.
 */
public final class StageComparator implements Comparator<Integer> {

    public final StageTable stats;

    public StageComparator(StageTable stats) {
        this.stats = stats;
    }

    @Override
    public int compare(Integer o1, Integer o2) {
        // Example: compare(186, 5) computes Integer.compare(100, 101), giving -1; null arguments
        // throw on unboxing.
        return Integer.compare(o2 == 186 ? 101 : 100,
                o1 == 186 ? 101 : 100);
    }
}
