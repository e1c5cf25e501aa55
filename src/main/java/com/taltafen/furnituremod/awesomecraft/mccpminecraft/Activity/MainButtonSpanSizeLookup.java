/*
 * Grid span lookup for the main button list: it asks the activity's adapter for each position's
 * view type, and view types 0 and 1 take a span of one cell.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

public final class MainButtonSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final FMActivity_MainButton.MainButtonAdapter owner;

    @Override
    public final int getSpanSize(int i) {
        int viewType = this.owner.mainButtonActivity.adapter.getItemViewType(i);

        if (viewType == 1 || viewType == 0) {
            return 1;
        }
        return -1;
    }

    public MainButtonSpanSizeLookup(FMActivity_MainButton.MainButtonAdapter adapter) {
        this.owner = adapter;
    }
}
