package model;

import android.net.Uri;

/**
 * One of the mods built into the app: its title, its list thumbnail (imageIds), the description
 * string and the images shown with it, and where its file is downloaded from.
 */
public final class ModItem {
    public final String id;
    public final String title;
    public final String redTitle;
    public final String blueTitle;
    public final int[] imageIds;
    public final int description;
    public final String downloadUrl;
    public final int[] descriptionImageIds;

    public ModItem(String id, String title, int[] imageIds, int description, String downloadUrl, int[] descriptionImageIds) {
        this.id = id;
        this.title = title;
        this.imageIds = imageIds;
        this.description = description;
        this.downloadUrl = downloadUrl;
        this.descriptionImageIds = descriptionImageIds;
        // getLastPathSegment is null for a URL with no path, which the check below guards against.
        String file = Uri.parse(downloadUrl).getLastPathSegment();
        this.redTitle = "Furniture";
        // The file's extension, upper-cased: ".../pack.mcaddon" gives "MCADDON"; a name with no
        // dot gives empty text.
        this.blueTitle = file != null && file.contains(".") ? file.substring(file.lastIndexOf('.') + 1).toUpperCase() : "";
    }

    /**
     * The key under which the id of this mod's download is kept.
     */
    public String getDownloadKey() {
        // Ids must be unique, or two mods would share one stored download id.
        return "download_" + id;
    }
}
