package ui;

import android.view.View;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_MainButton;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMModelProduct;

import ads.AdManager;

import callbacks.OpenProductCallback;

public final class ProductClickListener implements View.OnClickListener {
    /**
     * The item and listener are read from this adapter only when the row is tapped.
     */
    public final ProductAdapter2 owner;
    public final int position;

    public ProductClickListener(ProductAdapter2 owner, int position) {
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
