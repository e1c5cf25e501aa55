package checkgroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

/**
 * A chip's internal listener that keeps its group up to date.
 */
public class GroupItemListener implements MaterialCheckable.OnCheckedChangeListener<Chip> {

    public final CheckGroup group;

    public GroupItemListener(CheckGroup group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(Chip chip, boolean isChecked) {
        // The group's listener runs only when the checked set really changed. A repeated check or
        // a refused uncheck does not run it.
        if (isChecked ? group.checkItem(chip) : group.uncheckItem(chip, group.selectionRequired)) {
            group.onCheckedStateChanged();
        }
    }
}
