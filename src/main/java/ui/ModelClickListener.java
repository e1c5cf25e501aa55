package ui;

import android.view.View;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_MainButton;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMModelProduct;

import ads.AdManager;

import callbacks.OpenProductCallback;

/**
 * Same behavior as ProductClickListener: opens the product at this position after an interval ad
 * chance.
 */
public final class ModelClickListener implements View.OnClickListener {
    public final ProductAdapter2 owner;
    public final int position;

    public ModelClickListener(ProductAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ProductAdapter2 viewer = owner;
        ProductAdapter2.ClickCallback clickListener = viewer.listener;
        // The entry must be a product; a null or other type at this position fails.
        FMModelProduct product = (FMModelProduct) viewer.items.get(position);
        // Assumes the listener is the main button activity; the ad manager and callback both need
        // it.
        FMActivity_MainButton activity = (FMActivity_MainButton) clickListener;

        AdManager.getInstance(activity).showAdWithInterval(activity,
                new OpenProductCallback(activity, product), AdManager.splashMode);
    }
}
