package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import ads.AdManager;
import model.ModItem;
import testing.Loopers;
import util.ModsRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Robolectric tests for the mod list and the detail screen. ModsRepository.mods is shared, so most
 * tests clear it and let the list screen refill it.
 */
@RunWith(RobolectricTestRunner.class)
public class ModsTest {

    @Before
    public void adRowsOn() throws Exception {
        // On a device the public Downloads folder lies in external storage; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        testing.Providers.installAll();
        AdManager.admobEnabled = 0;
        AdManager.nativeAdEnabled = 1;
        // The list's row count below rests on these three ad flags. Changing any of them changes
        // the 28 in listShowsTheBuiltInMods.
        AdManager.nativeStyleFlag = 1;
    }

    /**
     * Matches the exact title. A missing title fails with an AssertionError carrying that title,
     * so a renamed mod shows up by name.
     */
    private static ModItem mod(String title) {
        for (ModItem item : ModsRepository.mods) {
            if (item.title.equals(title)) {
                return item;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void listShowsTheBuiltInModsAndATapOpensOnesDetail() throws Exception {
        FMActivity_ModsList list = Robolectric.buildActivity(FMActivity_ModsList.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.contentView);

        assertEquals(21, ModsRepository.mods.size());
        // 28 rows = 21 mods + 7 further rows, which come from the native-ad flags set in adRowsOn.
        assertEquals(28, rows.getAdapter().getItemCount());
        // Row 0 has to be a mod row, because its title is looked up in the repository below.
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        String title = ((TextView) first.findViewById(R.id.titleView)).getText().toString();
        assertNotNull(((ImageView) first.findViewById(R.id.postImageView)).getDrawable());
        first.performClick();

        Intent detail = shadowOf(list).getNextStartedActivity();
        // "itemId" is the same extra the detail tests use to open a mod directly.
        assertEquals(mod(title).id, detail.getStringExtra("itemId"));
    }

    @Test
    public void detailShowsTheModsTitleImagesAndDescription() {
        // Clearing first means the list screen's setup fills the repository afresh. Without
        // building the list, mod() would throw.
        ModsRepository.mods.clear();
        Robolectric.buildActivity(FMActivity_ModsList.class).setup();
        ModItem ikea = mod("50 IKEA Furniture Pieces");

        FMACtivity_MoreDetail detail = Robolectric.buildActivity(FMACtivity_MoreDetail.class,
                new Intent().putExtra("itemId", ikea.id)).setup().get();

        assertEquals("50 IKEA Furniture Pieces", ((TextView) detail.findViewById(R.id.toolTitle)).getText().toString());
        assertEquals(ikea.imageIds.length, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(View.GONE, detail.findViewById(R.id.circleIndicator).getVisibility());
        // This mod is expected to show 9 description images.
        assertEquals(9, ((ViewGroup) detail.findViewById(R.id.descImagesContainer)).getChildCount());
        assertEquals(detail.getString(R.string.text_description_1), ((TextView) detail.findViewById(R.id.descriptionView)).getText().toString());

        // without storage the download asks for it
        detail.findViewById(R.id.downloadContainer).performClick();
        // With no storage permission granted, the tap must only request WRITE_EXTERNAL_STORAGE and
        // queue nothing.
        assertTrue(java.util.Arrays.asList(shadowOf(detail).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.WRITE_EXTERNAL_STORAGE"));
    }

    @Test
    public void downloadQueuesTheFileThenTheSavedDialogAndOpenFollow() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((android.app.Application) app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ModsRepository.mods.clear();
        Robolectric.buildActivity(FMActivity_ModsList.class).setup();
        ModItem books = mod("Books Decorations Addon");
        org.robolectric.android.controller.ActivityController<FMACtivity_MoreDetail> screen = Robolectric.buildActivity(
                FMACtivity_MoreDetail.class, new Intent().putExtra("itemId", books.id)).setup();
        FMACtivity_MoreDetail detail = screen.get();

        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // A device's download ids start at 1; the shadow's start at 0, which the screen reads as "none".
        manager.enqueue(new DownloadManager.Request(android.net.Uri.parse("https://files.example/earlier")));

        detail.findViewById(R.id.downloadContainer).performClick();
        ShadowDownloadManager downloads = shadowOf(manager);
        // 2 = the earlier placeholder request plus this mod's file.
        assertEquals(2, downloads.getRequestCount());
        // The screen stores the queued id under the mod's download key; 0 is the default when
        // nothing was stored.
        long id = app.getSharedPreferences("preferences_file", 0).getLong(books.getDownloadKey(), 0);
        DownloadManager.Request request = downloads.getRequest(id);
        assertEquals(books.downloadUrl, shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/book_furniture.mcaddon"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.downloadingContainer).getVisibility());

        // Mark the request finished before broadcasting, so the receiver sees a successful,
        // complete download.
        shadowOf(request).setTotalSize(100);
        shadowOf(request).setBytesSoFar(100);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The completion broadcast is delivered on the main looper, so it must be idled before the
        // dialog can exist.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue(saved.isShowing());
        saved.findViewById(R.id.btnOk).performClick();
        assertFalse(saved.isShowing());
        detail.findViewById(R.id.btnOpen).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The file is opened through the app's FileProvider, whose authority is the package name
        // plus ".provider". The chooser wraps the VIEW intent.
        assertEquals("content://" + app.getPackageName() + ".provider/external/Download/book_furniture.mcaddon", open.getDataString());

        screen.pause().stop().destroy();
        // After destroy, the completion receiver must no longer be registered.
        assertFalse(shadowOf((android.app.Application) app).getReceiversForIntent(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).contains(detail.downloadReceiver));
    }

    /**
     * After "never", a second completion shows no new dialog: the latest dialog stays the first
     * one.
     */
    @Test
    public void neverKeepsTheSavedDialogAway() {
        ModsRepository.mods.clear();
        Robolectric.buildActivity(FMActivity_ModsList.class).setup();
        FMACtivity_MoreDetail detail = Robolectric.buildActivity(FMACtivity_MoreDetail.class,
                new Intent().putExtra("itemId", mod("Fancy Furniture Addon").id)).setup().get();
        detail.onDownloadComplete();
        Dialog first = ShadowDialog.getLatestDialog();

        first.findViewById(R.id.btnNever).performClick();
        detail.onDownloadComplete();

        assertFalse(first.isShowing());
        assertSame(first, ShadowDialog.getLatestDialog());
    }
}
