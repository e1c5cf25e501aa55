package grid;

import androidx.recyclerview.widget.GridLayoutManager;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_ModsList;

/**
 * Each row of the mods list, mod or ad, takes one span.
 */
public final class ModsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FMActivity_ModsList activity;

    public ModsSpanSizeLookup(FMActivity_ModsList activity) {
        this.activity = activity;
    }

    /**
     * View types 0 and 1, mods and ads, take one span each.
     */
    @Override
    public int getSpanSize(int position) {
        // Reads the activity's adapter, so modsAdapter must be set before the grid lays out.
        int viewType = activity.modsAdapter.getItemViewType(position);
        return viewType == 0 || viewType == 1 ? 1 : -1;
    }
}
