package checkgroup;

import com.google.android.material.chip.Chip;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The checked chips of one group, and who is told when they change.
 */
public class CheckGroup {

    /**
     * Insertion-ordered, so the chips iterate in the order they were first checked.
     */
    public final Set<Chip> checked = new LinkedHashSet<>();
    public boolean selectionRequired;
    public Runnable onCheckedStateChangeListener;

    /** Returns true if the chip was not checked before. */
    public boolean checkItem(Chip chip) {
        return checked.add(chip);
    }

    /**
     * Returns true if the chip was checked before. The last checked chip of a group that requires
     * a selection stays checked.
     */
    public boolean uncheckItem(Chip chip, boolean selectionRequired) {
        // The chip is checked again, which undoes the uncheck. Returning false means the group's
        // listener is not told of a change.
        if (selectionRequired && checked.size() == 1 && checked.contains(chip)) {
            chip.setChecked(true);
            return false;
        }
        return checked.remove(chip);
    }

    public void onCheckedStateChanged() {
        if (onCheckedStateChangeListener != null) {
            onCheckedStateChangeListener.run();
        }
    }
}
