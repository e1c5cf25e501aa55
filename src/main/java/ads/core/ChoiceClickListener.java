/*
 * Records the index of the clicked dialog item in a shared AtomicInteger, so any code holding the
 * same AtomicInteger can read the latest choice from any thread.
 */
package ads.core;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final AtomicInteger selectedIndex;

    public ChoiceClickListener(AtomicInteger atomicInteger) {
        this.selectedIndex = atomicInteger;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.selectedIndex.set(i);
    }
}
