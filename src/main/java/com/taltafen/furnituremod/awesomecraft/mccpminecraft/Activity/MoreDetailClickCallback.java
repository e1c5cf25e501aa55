/*
 * Ad callback for a click in the mods list. Once the ad step completes, it opens
 * FMACtivity_MoreDetail from the list activity and passes the clicked item's id as the string
 * extra itemId.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import android.content.Intent;
import android.os.Bundle;

import ads.AdCallback;

public final class MoreDetailClickCallback implements AdCallback {
    @Override
    public final void onComplete() {
        Intent _intent = new Intent(activity.modsListActivity, FMACtivity_MoreDetail.class);
        Bundle _bundle = new Bundle();

        _bundle.putString(
                "itemId",
                this.itemId
        );

        _intent.putExtras(_bundle);

        this.activity.modsListActivity.startActivity(_intent);
    }

    public final FMActivity_ModsList.ModClickHandler activity;
    public final String itemId;

    /**
     * The string argument is stored as-is and sent as the itemId extra; a null value goes through
     * as a null extra.
     */
    public MoreDetailClickCallback(FMActivity_ModsList.ModClickHandler loadItemTask, String str) {
        this.activity = loadItemTask;
        this.itemId = str;
    }
}
