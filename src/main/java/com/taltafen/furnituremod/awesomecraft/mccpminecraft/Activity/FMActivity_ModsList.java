/*
 * Shows a shuffled, vertical list of furniture add-ons. On creation it fills the static
 * ModsRepository.mods list with 21 hard-coded entries when that list is null or empty. It then
 * copies the list into modList, copies that into shownMods, shuffles shownMods and hands it, with
 * a ModClickHandler listener, to a ModsAdapter attached to the recycler. The repository list is
 * shared static state, so the seeding runs only in the first instance that finds it empty. Leaving
 * the screen, by the back arrow or by system back, goes through AdManager, and the activity
 * finishes only from the ad callback.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import java.util.ArrayList;
import java.util.Collections;

import ui.ModsAdapter;

import ads.AdCallback;
import ads.AdManager;

import grid.ModsSpanSizeLookup;

import util.ModsRepository;

public class FMActivity_ModsList extends AppCompatActivity {


    /**
     * Built in onCreate only when the repository has entries, so it stays null otherwise; it
     * receives shownMods, not modList.
     */
    public ModsAdapter modsAdapter;
    public ImageView backButton;
    /**
     * Its text is set to a fixed title in onCreate and it is marked selected, which lets a
     * TextView set up for marquee scroll a title that does not fit.
     */
    public TextView toolTitle;
    /**
     * The RecyclerView that shows the mods; it gets an adapter and a layout manager only when the
     * repository list is non-empty.
     */
    public RecyclerView contentView;
    /**
     * Set to this in onCreate and used as the context for the AdManager calls, so it is null
     * before onCreate runs.
     */
    public FMActivity_ModsList activity;
    /**
     * Holds the repository entries in their stored order; addAll copies the references into this
     * list, so later additions to ModsRepository.mods do not appear here.
     */
    public final ArrayList modList = new ArrayList();

    /**
     * The list the adapter displays; it starts as a copy of modList and is shuffled in place, so
     * its order differs from modList and can differ each time the activity is created.
     */
    public final ArrayList shownMods = new ArrayList();

    /**
     * Created during field initialization, before onCreate runs, with a reference to this
     * activity, and passed to the adapter as its selection listener.
     */
    public final ModsAdapter.OnModSelectedListener listener = new ModClickHandler(this);


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The light status bar flag exists from API 23 and asks for dark status bar icons; older
        // devices skip the call and keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The layout must be set before any findViewById below, which would otherwise return null
        // for these ids.
        setContentView(R.layout.fm_mods_list_activity);
        activity = this;

        AdManager.getInstance(this);
        // showGifHeader is called statically with the header container from the layout just
        // inflated.
        AdManager.showGifHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header));

        // The splash ad is requested through the same singleton, passing the activity field
        // assigned above.
        AdManager.getInstance(this).showSplashAd(activity);

        backButton = findViewById(R.id.iv_back);
        toolTitle = findViewById(R.id.toolTitle);
        toolTitle.setText("MCCP Minecraft");
        toolTitle.setSelected(true);
        contentView = findViewById(R.id.contentView);

        // The back arrow reuses onBackPressed, so it also passes through the ad gate before the
        // activity finishes.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // ModsRepository.mods is static and outlives this activity; because seeding happens only
        // when it is null or empty, a re-created activity, after a rotation for instance, does not
        // add the 21 entries again.
        ArrayList arrayList = ModsRepository.mods;

        if (arrayList == null || arrayList.isEmpty()) {
            // A null or empty list is replaced by a new one before the entries are added.
            ModsRepository.mods = new ArrayList();

            // Each addMod call takes, in order, the display title, a one-element thumbnail array,
            // the description string resource, the download address of the .mcaddon archive and
            // the gallery drawables.
            ModsRepository.addMod("50 IKEA Furniture Pieces",
                    new int[]{R.drawable.img_1_thumb}, R.string.text_description_1,
                    "https://files.example/modpe-v2/furniture/IKEA%20Furniture%20%282%29.mcaddon",
                    new int[]{R.drawable.img_1_1, R.drawable.img_1_2, R.drawable.img_1_3, R.drawable.img_1_4, R.drawable.img_1_5, R.drawable.img_1_6, R.drawable.img_1_7, R.drawable.img_1_8, R.drawable.img_1_9});

            ModsRepository.addMod("Books Decorations Addon",
                    new int[]{R.drawable.img_2_thumb}, R.string.text_description_2,
                    "https://files.example/modpe-v2/furniture/book_furniture.mcaddon",
                    new int[]{R.drawable.img_2_1, R.drawable.img_2_2, R.drawable.img_2_3, R.drawable.img_2_4});

            ModsRepository.addMod("Decoration Furniture Addon",
                    new int[]{R.drawable.img_3_thumb}, R.string.text_description_3,
                    "https://files.example/modpe-v2/furniture/Decoration%20Furniture%20Addon.mcaddon",
                    new int[]{R.drawable.img_3_1, R.drawable.img_3_2, R.drawable.img_3_3, R.drawable.img_3_4, R.drawable.img_3_5, R.drawable.img_3_6});

            ModsRepository.addMod("Electronic Furniture Addon",
                    new int[]{R.drawable.img_4_thumb}, R.string.text_description_4,
                    "https://files.example/modpe-v2/furniture/Electronic%20Furniture%20Add-on.mcaddon",
                    new int[]{R.drawable.img_4_1, R.drawable.img_4_2, R.drawable.img_4_3, R.drawable.img_4_4, R.drawable.img_4_5, R.drawable.img_4_6, R.drawable.img_4_7, R.drawable.img_4_8, R.drawable.img_4_9});

            ModsRepository.addMod("Fancy Furniture Addon",
                    new int[]{R.drawable.img_5_thumb}, R.string.text_description_5,
                    "https://files.example/modpe-v2/furniture/fancy_furniture.v2_1599213915.mcaddon",
                    new int[]{R.drawable.img_5_1, R.drawable.img_5_2, R.drawable.img_5_3});

            ModsRepository.addMod("Flarx Furniture Mod",
                    new int[]{R.drawable.img_6_thumb}, R.string.text_description_6,
                    "https://files.example/modpe-v2/furniture/flarx.mcaddon",
                    new int[]{R.drawable.img_6_1, R.drawable.img_6_2, R.drawable.img_6_3, R.drawable.img_6_4, R.drawable.img_6_5, R.drawable.img_6_6, R.drawable.img_6_7, R.drawable.img_6_8});

            ModsRepository.addMod("Furnicraft Addon",
                    new int[]{R.drawable.img_7_thumb}, R.string.text_description_7,
                    "https://files.example/modpe-v2/furniture/Furnicraft%20Addon.mcaddon",
                    new int[]{R.drawable.img_7_1, R.drawable.img_7_2, R.drawable.img_7_3, R.drawable.img_7_4, R.drawable.img_7_5, R.drawable.img_7_6});

            ModsRepository.addMod("Furniture Moreniture",
                    new int[]{R.drawable.img_8_thumb}, R.string.text_description_8,
                    "https://files.example/modpe-v2/furniture/Furniture%20Moreniture.mcaddon",
                    new int[]{R.drawable.img_8_1, R.drawable.img_8_2, R.drawable.img_8_3, R.drawable.img_8_4, R.drawable.img_8_5, R.drawable.img_8_6, R.drawable.img_8_7});


            ModsRepository.addMod("Furniture+ (3D Block Models!)",
                    new int[]{R.drawable.img_9_thumb}, R.string.text_description_9,
                    "https://files.example/modpe-v2/furniture/Furniture+AddonV0.4.mcaddon",
                    new int[]{R.drawable.img_9_1, R.drawable.img_9_2, R.drawable.img_9_3, R.drawable.img_9_4, R.drawable.img_9_5, R.drawable.img_9_6, R.drawable.img_9_7, R.drawable.img_9_8, R.drawable.img_9_9, R.drawable.img_9_10, R.drawable.img_9_11, R.drawable.img_9_12, R.drawable.img_9_13, R.drawable.img_9_14, R.drawable.img_9_15, R.drawable.img_9_16, R.drawable.img_9_17, R.drawable.img_9_18, R.drawable.img_9_19, R.drawable.img_9_20, R.drawable.img_9_21, R.drawable.img_9_22, R.drawable.img_9_23, R.drawable.img_9_24, R.drawable.img_9_25, R.drawable.img_9_26, R.drawable.img_9_27, R.drawable.img_9_28, R.drawable.img_9_29});

            ModsRepository.addMod("Hoi Poi Capsule Addon",
                    new int[]{R.drawable.img_10_thumb}, R.string.text_description_10,
                    "https://files.example/modpe-v2/furniture/Hoipoi%20Capsule.mcaddon",
                    new int[]{R.drawable.img_10_1, R.drawable.img_10_2, R.drawable.img_10_3, R.drawable.img_10_4, R.drawable.img_10_5, R.drawable.img_10_6, R.drawable.img_10_7, R.drawable.img_10_8, R.drawable.img_10_9, R.drawable.img_10_10, R.drawable.img_10_11, R.drawable.img_10_12, R.drawable.img_10_13, R.drawable.img_10_14, R.drawable.img_10_15, R.drawable.img_10_16, R.drawable.img_10_17});

            ModsRepository.addMod("Lance Furniture Mod",
                    new int[]{R.drawable.img_11_thumb}, R.string.text_description_11,
                    "https://files.example/modpe-v2/furniture/Lancefurniture.mcaddon",
                    new int[]{R.drawable.img_11_1, R.drawable.img_11_2, R.drawable.img_11_3, R.drawable.img_11_4, R.drawable.img_11_5, R.drawable.img_11_6, R.drawable.img_11_7});

            ModsRepository.addMod("Mine Furniture Addon",
                    new int[]{R.drawable.img_12_thumb}, R.string.text_description_12,
                    "https://files.example/modpe-v2/furniture/Mine%20Furniture%20Addon_packed.mcaddon",
                    new int[]{R.drawable.img_12_1, R.drawable.img_12_2, R.drawable.img_12_3, R.drawable.img_12_4, R.drawable.img_12_5});

            ModsRepository.addMod("Modern Tools Addon",
                    new int[]{R.drawable.img_13_thumb}, R.string.text_description_13,
                    "https://files.example/modpe-v2/furniture/Modern%20Tools%20Addon.mcaddon",
                    new int[]{R.drawable.img_13_1, R.drawable.img_13_2, R.drawable.img_13_3, R.drawable.img_13_4, R.drawable.img_13_5, R.drawable.img_13_6, R.drawable.img_13_7, R.drawable.img_13_8, R.drawable.img_13_9});

            ModsRepository.addMod("Peepss Furniture Addon",
                    new int[]{R.drawable.img_14_thumb}, R.string.text_description_14,
                    "https://files.example/modpe-v2/furniture/Peepsss%20Furniture%20Addon.mcaddon",
                    new int[]{R.drawable.img_14_1, R.drawable.img_14_2, R.drawable.img_14_3, R.drawable.img_14_4, R.drawable.img_14_5, R.drawable.img_14_6, R.drawable.img_14_7, R.drawable.img_14_8, R.drawable.img_14_9, R.drawable.img_14_10, R.drawable.img_14_11, R.drawable.img_14_12, R.drawable.img_14_13, R.drawable.img_14_14, R.drawable.img_14_15, R.drawable.img_14_16, R.drawable.img_14_17, R.drawable.img_14_18, R.drawable.img_14_19});

            // Unlike the other entries, this one uses its first gallery image as the thumbnail, so
            // the same drawable appears in both arrays.
            ModsRepository.addMod("Potopo Furniture",
                    new int[]{R.drawable.img_15_1}, R.string.text_description_15,
                    "https://files.example/modpe-v2/furniture/Potopo-Furniture.mcaddon",
                    new int[]{R.drawable.img_15_1, R.drawable.img_15_2, R.drawable.img_15_3, R.drawable.img_15_4, R.drawable.img_15_5, R.drawable.img_15_6, R.drawable.img_15_7, R.drawable.img_15_8, R.drawable.img_15_9, R.drawable.img_15_10, R.drawable.img_15_11, R.drawable.img_15_12, R.drawable.img_15_13, R.drawable.img_15_14, R.drawable.img_15_15, R.drawable.img_15_16, R.drawable.img_15_17, R.drawable.img_15_18, R.drawable.img_15_19, R.drawable.img_15_20, R.drawable.img_15_21, R.drawable.img_15_22, R.drawable.img_15_23, R.drawable.img_15_24, R.drawable.img_15_25, R.drawable.img_15_26, R.drawable.img_15_27, R.drawable.img_15_28, R.drawable.img_15_29, R.drawable.img_15_30, R.drawable.img_15_31, R.drawable.img_15_32, R.drawable.img_15_33, R.drawable.img_15_34, R.drawable.img_15_35, R.drawable.img_15_36, R.drawable.img_15_37, R.drawable.img_15_38, R.drawable.img_15_39, R.drawable.img_15_40});

            ModsRepository.addMod("Rage Decor Furniture Addon",
                    new int[]{R.drawable.img_16_thumb}, R.string.text_description_16,
                    "https://files.example/modpe-v2/furniture/rage_furniture.mcaddon",
                    new int[]{R.drawable.img_16_1, R.drawable.img_16_2, R.drawable.img_16_3, R.drawable.img_16_4, R.drawable.img_16_5});

            ModsRepository.addMod("Realistic Storage Furnitures",
                    new int[]{R.drawable.img_17_thumb}, R.string.text_description_17,
                    "https://files.example/modpe-v2/furniture/Realistic%20Furniture.mcaddon",
                    new int[]{R.drawable.img_17_1, R.drawable.img_17_2, R.drawable.img_17_3, R.drawable.img_17_4, R.drawable.img_17_5});

            ModsRepository.addMod("Simple Furniture Addon",
                    new int[]{R.drawable.img_18_thumb}, R.string.text_description_18,
                    "https://files.example/modpe-v2/furniture/Simple%20Furniture%20Addon.mcaddon",
                    new int[]{R.drawable.img_18_1, R.drawable.img_18_2, R.drawable.img_18_3});

            ModsRepository.addMod("Umak Furniture Living Room+ Addon",
                    new int[]{R.drawable.img_19_thumb}, R.string.text_description_19,
                    "https://files.example/modpe-v2/furniture/umak_furniture.mcaddon",
                    new int[]{R.drawable.img_19_1, R.drawable.img_19_2, R.drawable.img_19_3, R.drawable.img_19_4, R.drawable.img_19_5, R.drawable.img_19_6, R.drawable.img_19_7, R.drawable.img_19_8, R.drawable.img_19_9, R.drawable.img_19_10, R.drawable.img_19_11, R.drawable.img_19_12, R.drawable.img_19_13, R.drawable.img_19_14, R.drawable.img_19_15});

            ModsRepository.addMod("V Corations Addon",
                    new int[]{R.drawable.img_20_thumb}, R.string.text_description_20,
                    "https://files.example/modpe-v2/furniture/v-corations-add-on-beta-3.mcaddon",
                    new int[]{R.drawable.img_20_1, R.drawable.img_20_2, R.drawable.img_20_3});

            ModsRepository.addMod("Wooden Furniture Addon",
                    new int[]{R.drawable.img_21_thumb}, R.string.text_description_21,
                    "https://files.example/modpe-v2/furniture/Woodenfurnlture.mcaddon",
                    new int[]{R.drawable.img_21_1, R.drawable.img_21_2, R.drawable.img_21_3, R.drawable.img_21_4, R.drawable.img_21_5});
        }

        // Read again rather than reusing arrayList, because arrayList still points at the old null
        // or empty list when the seeding branch ran.
        ArrayList items = ModsRepository.mods;
        // If the repository is still empty, none of the list setup below runs: no adapter or
        // layout manager is attached and modsAdapter stays null.
        if (items != null && !items.isEmpty()) {
            // Clearing before addAll keeps each list an exact copy instead of appending to earlier
            // contents.
            this.modList.clear();
            this.modList.addAll(items);
            this.shownMods.clear();
            this.shownMods.addAll(this.modList);

            ArrayList itemsNew = new ArrayList();
            itemsNew.addAll(this.shownMods);

            this.shownMods.clear();
            this.shownMods.addAll(itemsNew);

            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);

            // Shuffling happens before the adapter is built, so the adapter receives the shuffled
            // order; with 21 entries, any of them can land in the first row.
            Collections.shuffle(shownMods);

            // The adapter gets the shownMods list itself, together with the listener created at
            // field initialization.
            this.modsAdapter = new ModsAdapter(this, shownMods, this.listener);
            this.modsAdapter.refresh();


            layoutManager.setSpanSizeLookup(new ModsSpanSizeLookup(this));


            contentView.setAdapter(modsAdapter);

            // This vertical, non-reversed LinearLayoutManager is the layout manager attached to
            // the recycler, so the mods appear as a single column of rows.
            contentView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }
    }


    @Override
    public final void onBackPressed() {
        // Back does not finish at once: finish runs only inside the onComplete callback that
        // AdManager invokes, so the activity stays open until that callback fires.
        AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {

            @Override
            public final void onComplete() {
                finish();
            }
        }, AdManager.splashMode);
    }


    /**
     * Opens the detail of the mod the user picks, behind the ad gate.
     */
    public static final class ModClickHandler implements ModsAdapter.OnModSelectedListener {
        /**
         * Both fields hold the same activity that was passed to the constructor.
         */
        public final FMActivity_ModsList activity;
        public final FMActivity_ModsList modsListActivity;

        public ModClickHandler(FMActivity_ModsList activity) {
            this.activity = activity;
            this.modsListActivity = activity;
        }
    }
}
