/*
 * Handles a tap on one ProductAdapter2 row. It reads the item at the position fixed at
 * construction and casts it to FMModelProduct. It casts the owner's listener to
 * FMActivity_MainButton. It then hands an OpenProductCallback for that product to
 * AdManager.showAdWithInterval.
 */
package ui;

import android.view.View;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_MainButton;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMModelProduct;

import ads.AdManager;

import callbacks.OpenProductCallback;

public final class ModelClickListener implements View.OnClickListener {
    public final ProductAdapter2 owner;
    /**
     * Set once at construction and never updated if the list shifts later.
     */
    public final int position;

    public ModelClickListener(ProductAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FMModelProduct product = (FMModelProduct) owner.items.get(position);
        FMActivity_MainButton activity = (FMActivity_MainButton) owner.listener;

        AdManager.getInstance(activity).showAdWithInterval(activity,
                new OpenProductCallback(activity, product), AdManager.splashMode);
    }
}
