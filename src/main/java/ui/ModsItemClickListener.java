package ui;

import android.view.View;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_ModsList;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.MoreDetailClickCallback;

import ads.AdManager;

/**
 * Click handler bound to one list position; it opens the item details only after an ad chance.
 */
public final class ModsItemClickListener implements View.OnClickListener {
    public final ModsAdapter owner;
    public final int position;

    public ModsItemClickListener(ModsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ModsAdapter modsAdapter = owner;
        int i = position;
        // With no listener set, the click does nothing.
        ModsAdapter.OnModSelectedListener onModSelectedListener = modsAdapter.listener;
        if (onModSelectedListener != null) {
            // The position indexes the padded list, which can hold null ad slots; only item rows
            // get this listener.
            String itemId = modsAdapter.items.get(i).id;
            // The cast assumes the listener is always a ModClickHandler; any other implementation
            // throws here.
            FMActivity_ModsList.ModClickHandler handler = (FMActivity_ModsList.ModClickHandler) onModSelectedListener;
            AdManager adManager = AdManager.getInstance(handler.activity);
            FMActivity_ModsList activity = handler.activity;
            adManager.showAdWithInterval(activity, new MoreDetailClickCallback(handler, itemId), AdManager.splashMode);
        }
    }
}
