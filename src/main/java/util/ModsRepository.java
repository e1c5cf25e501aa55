package util;

import java.util.ArrayList;

import model.ModItem;

/**
 * The mods built into the app, filled once by the mods list and shared with the detail screen.
 */
public final class ModsRepository {
    public static ArrayList<ModItem> mods = new ArrayList<>();

    public static void addMod(String title, int[] imageIds, int description, String downloadUrl, int[] descriptionImageIds) {
        // Ids count from 1 by list position, so the third mod added gets "3".
        mods.add(new ModItem(String.valueOf(mods.size() + 1), title, imageIds, description, downloadUrl, descriptionImageIds));
    }
}
