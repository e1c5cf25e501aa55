/*
 * Holds mutable per-stage storage keyed by int: a count and a set of tag strings.
 */
package app.connstate;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.Set;

public final class StageTable {

    public SparseIntArray counts = new SparseIntArray();
    public SparseArray<Set<String>> tags = new SparseArray<>();
}
