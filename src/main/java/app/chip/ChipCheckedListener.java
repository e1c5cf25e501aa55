/*
 * Forwards a Chip's checked-state changes to two listeners that LibraryMembers reads from the
 * Chip's fields by name. If the internal listener is present, it is cast to GroupItemListener. Its
 * CheckGroup then records the chip as checked or unchecked and is told of the change only when
 * that call returns true. After that, the user-set listener, if any, receives the original event,
 * so it sees the group already updated.
 */
package app.chip;

import android.widget.CompoundButton;

import checkgroup.CheckGroup;
import checkgroup.GroupItemListener;

import com.google.android.material.chip.Chip;

import util.LibraryMembers;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Chip currentChip = this.chip;
        Object internalListener = LibraryMembers.get(currentChip, Chip.class, "onCheckedChangeListenerInternal");
        if (internalListener != null) {
            GroupItemListener groupListener = (GroupItemListener) internalListener;
            if (isChecked) {
                CheckGroup group = groupListener.group;
                if (group.checkItem(currentChip)) {
                    groupListener.group.onCheckedStateChanged();
                }
            } else {
                CheckGroup group = groupListener.group;
                // Unchecking passes the group's selectionRequired flag, so the group itself
                // decides whether this chip may become unchecked.
                if (group.uncheckItem(currentChip, group.selectionRequired)) {
                    groupListener.group.onCheckedStateChanged();
                }
            }
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (CompoundButton.OnCheckedChangeListener)
                LibraryMembers.get(this.chip, Chip.class, "onCheckedChangeListener");
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
