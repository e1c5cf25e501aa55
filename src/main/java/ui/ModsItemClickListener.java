/*
 * Handles a tap on a ModsAdapter row and does nothing when the adapter has no listener. Otherwise
 * it takes the id of the item at the stored position and casts the listener to
 * FMActivity_ModsList.ModClickHandler. It then passes a MoreDetailClickCallback for that id to
 * AdManager.showAdWithInterval on the handler's activity.
 */
package ui;

import android.view.View;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_ModsList;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.MoreDetailClickCallback;

import ads.AdManager;

public final class ModsItemClickListener implements View.OnClickListener {
    public final ModsAdapter owner;
    public final int position;

    public ModsItemClickListener(ModsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null) {
            String itemId = owner.items.get(position).id;
            FMActivity_ModsList.ModClickHandler handler = (FMActivity_ModsList.ModClickHandler) owner.listener;
            AdManager.getInstance(handler.activity).showAdWithInterval(handler.activity, new MoreDetailClickCallback(handler, itemId), AdManager.splashMode);
        }
    }
}
