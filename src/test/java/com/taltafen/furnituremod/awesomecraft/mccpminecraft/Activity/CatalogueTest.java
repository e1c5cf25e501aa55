package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smarteist.autoimageslider.SliderView;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMModelProduct;

import java.time.Duration;

import ads.AdManager;
import testing.CatalogueServer;
import testing.Loopers;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Native ad rows are on and AdMob is off, so lists gain ad rows that these tests count.
     */
    @Before
    public void adRowsOn() throws Exception {
        testing.Providers.installAll();
        AdManager.admobEnabled = 0;
        AdManager.nativeAdEnabled = 1;
        AdManager.nativeStyleFlag = 1;
    }

    /**
     * This builds a JSON array of count products with ids from 1, all in category "7". Each
     * gallery holds three images joined by " ,".
     */
    private static String products(int count) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 1; i <= count; i++) {
            list.put(new JSONObject().put("product_id", i).put("product_name", "Sofa " + i).put("product_description", "A soft sofa " + i)
                    .put("product_image", "sofa" + i + ".png").put("item_archive_file", "sofa" + i + ".mcaddon")
                    .put("item_gallery", "a" + i + ".png ,b" + i + ".png ,c" + i + ".png").put("size_archive_file", i + " MB")
                    .put("product_status", "New").put("category_id", "7"));
        }
        return list.toString();
    }


    /** Pulls to refresh as a user would: the screen's listener hears it. */
    private static void refresh(SwipeRefreshLayout swipe) throws Exception {
        // setRefreshing does not call the listener, so the listener is read from the private field
        // and called as a pull would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * The list is measured unspecified and laid out 20000 pixels tall so that every row has a
     * holder. A row outside the laid-out area would give null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void productListOpensADetailThatOpensTheInstallScreen() throws Exception {
        CatalogueServer server = new CatalogueServer();
        server.body = products(4);
        FMActivity_MainButton list = Robolectric.buildActivity(FMActivity_MainButton.class).setup().get();
        Loopers.idleUntil(() -> list.adapter != null);

        // The 4 products plus one ad row make 5 items, and the ad slot at position 1 holds null.
        assertEquals(5, list.adapter.getItemCount());
        assertNull(list.adapter.items.get(1));
        FMModelProduct first = (FMModelProduct) list.adapter.items.get(0);
        row(list.recyclerView, 0).itemView.performClick();
        Intent detailIntent = Loopers.nextStarted(list);
        FMProductDetail_Activity detail = Robolectric.buildActivity(FMProductDetail_Activity.class, detailIntent).setup().get();

        assertEquals(first.getProduct_name(), ((TextView) detail.findViewById(R.id.toolTitle)).getText().toString());
        assertEquals(first.getProduct_description(), ((TextView) detail.findViewById(R.id.contenttext)).getText().toString());
        // The three gallery images make three slides, and the slider view itself holds one child.
        assertEquals(3, detail.sliderAdapter.getCount());
        assertEquals(1, ((SliderView) detail.findViewById(R.id.imageSlider)).getChildCount());
        detail.findViewById(R.id.btn_install).performClick();
        Intent install = Loopers.nextStarted(detail);
        assertEquals(FMActivity_Install.class.getName(), install.getComponent().getClassName());
        assertEquals(first.getItem_archive_file(), install.getStringExtra("item_archive_file"));
        assertEquals(first.getSize_archive_file(), install.getStringExtra("size_archive_file"));
    }

    @Test
    public void categoryListsItsProductsOnceAndOpensTheirDetail() throws Exception {
        CatalogueServer server = new CatalogueServer();
        server.body = new JSONArray().put(new JSONObject().put("category_id", "7").put("category_name", "Sofas").put("category_image", "sofas.png")).toString();
        FMActivity_Category categories = Robolectric.buildActivity(FMActivity_Category.class).setup().get();
        RecyclerView categoryList = categories.findViewById(R.id.recycler_view);
        Loopers.idleUntil(() -> categoryList.getAdapter() != null);
        // The body is swapped before the click so that the product screen opened next receives
        // products, not categories.
        server.body = products(2);

        row(categoryList, 0).itemView.performClick();
        Intent productsIntent = Loopers.nextStarted(categories);
        assertEquals("7", productsIntent.getStringExtra("category_id"));
        // Clearing here means only the product screen's requests are counted.
        server.requested.clear();
        org.robolectric.android.controller.ActivityController<FMActivity_Product> screen =
                Robolectric.buildActivity(FMActivity_Product.class, productsIntent).setup();
        FMActivity_Product products = screen.get();
        RecyclerView list = products.findViewById(R.id.recycler_view_product);
        Loopers.idleUntil(() -> list.getAdapter() != null);
        // A stop and restart must not fetch again; the check below expects a single request.
        screen.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, server.requested.size());
        // The product request carries the category id passed from the category row.
        assertTrue(server.requested.get(0).endsWith("7"));
        // The 2 products plus one ad row make 3 items.
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        // Rows must not overlap and must all fit within the 1920-pixel height.
        for (int i = 1; i < 3; i++) {
            assertTrue(list.getChildAt(i).getTop() >= list.getChildAt(i - 1).getBottom());
        }
        assertTrue(list.getChildAt(2).getBottom() <= 1920);
        row(list, 0).itemView.performClick();
        assertEquals(FMProductDetai_lActivity.class.getName(), Loopers.nextStarted(products).getComponent().getClassName());
    }

    @Test
    public void swipeToRefreshFetchesTheListAgain() throws Exception {
        CatalogueServer server = new CatalogueServer();
        server.body = products(2);
        FMActivity_MainButton list = Robolectric.buildActivity(FMActivity_MainButton.class).setup().get();
        Loopers.idleUntil(() -> list.adapter != null);
        refresh(list.findViewById(R.id.swipeRefreshLayout));
        // Refreshing sends a second request, and the list settles back to 2 products plus the ad
        // row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Loopers.idleUntil(() -> server.requested.size() == 2);
        Loopers.idleUntil(() -> list.adapter.getItemCount() == 3);
    }

    @Test
    public void listsOpenedOfflineStopTheSpinnerAndShowTheirRowsOnceARefreshFindsTheNetwork() throws Exception {
        CatalogueServer server = new CatalogueServer();
        server.body = products(2);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, both screens open offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FMActivity_MainButton list = Robolectric.buildActivity(FMActivity_MainButton.class).setup().get();
        Intent category = new Intent().putExtra("category_id", "7").putExtra("category_name", "Sofas");
        FMActivity_Product products = Robolectric.buildActivity(FMActivity_Product.class, category).setup().get();
        SwipeRefreshLayout[] swipes = {list.findViewById(R.id.swipeRefreshLayout), products.findViewById(R.id.swipeRefreshLayout)};
        RecyclerView[] rows = {list.recyclerView, products.findViewById(R.id.recycler_view_product)};

        // The network returns before the refresh, so the refresh can fetch.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        for (int i = 0; i < swipes.length; i++) {
            // A screen opened offline has its spinner stopped and its rows hidden until a refresh
            // succeeds.
            assertFalse(swipes[i].isRefreshing());
            assertEquals(View.GONE, rows[i].getVisibility());
            refresh(swipes[i]);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Loopers.idleUntil(() -> server.requested.size() == 2);
        Loopers.idleUntil(() -> rows[0].getAdapter() != null && rows[1].getAdapter() != null);

        for (int i = 0; i < swipes.length; i++) {
            assertEquals(View.VISIBLE, rows[i].getVisibility());
        }
        assertEquals(View.GONE, list.emptyText.getVisibility());
        assertEquals(View.GONE, products.emptyText.getVisibility());
    }

    @Test
    public void refreshingTheCategoriesEmptiesTheListTheyScroll() throws Exception {
        // With native ads off, the 30 categories map to exactly 30 rows.
        AdManager.nativeAdEnabled = 0;
        CatalogueServer server = new CatalogueServer();
        JSONArray categories = new JSONArray();
        for (int i = 0; i < 30; i++) {
            categories.put(new JSONObject().put("category_id", "" + i).put("category_name", "Sofas " + i).put("category_image", "sofas.png"));
        }
        server.body = categories.toString();
        FMActivity_Category screen = Robolectric.buildActivity(FMActivity_Category.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Loopers.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 30);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        refresh(screen.findViewById(R.id.swipeRefreshLayout));
        // The scroll comes after the refresh, so the list has no rows left to lay out.
        list.scrollBy(0, 3000);

        assertEquals(0, list.getChildCount());
    }

    @Test
    public void theHiddenAddressesEndInEachScreensErrorPath() throws Exception {
        // A null request queue drives each screen into its error path.
        FMOD_MyApplication.getInstance().requestQueue = null;

        FMActivity_MainButton list = Robolectric.buildActivity(FMActivity_MainButton.class).setup().get();
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipeRefreshLayout);
        // The main list stops its spinner and never gets an adapter.
        Loopers.idleUntil(() -> !swipe.isRefreshing());
        assertNull(list.adapter);

        Intent intent = new Intent().putExtra("category_id", "7").putExtra("category_name", "Sofas");
        Robolectric.buildActivity(FMActivity_Product.class, intent).setup();
        // The product screen reports the failure in a toast.
        Loopers.idleUntil(() -> "Please check your internet connection".equals(ShadowToast.getTextOfLatestToast()));

        FMActivity_Category categories = Robolectric.buildActivity(FMActivity_Category.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(((RecyclerView) categories.findViewById(R.id.recycler_view)).getAdapter());
        // The category screen gets no adapter but stays open.
        assertFalse(categories.isFinishing());
    }

    @Test
    public void homesButtonsOpenTheirScreensOnceStorageIsGranted() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Both storage permissions must be declared in the manifest before they can be granted
        // here.
        assertTrue(java.util.Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).containsAll(java.util.Arrays.asList(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")));
        // The permissions are granted up front so that the buttons open their screens without
        // asking.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        FMActivity_Home home = Robolectric.buildActivity(FMActivity_Home.class).setup().get();
        // The buttons and screens are parallel arrays; each button must open the screen at the
        // same index.
        int[] buttons = {R.id.start, R.id.startone, R.id.startonetwo};
        Class<?>[] screens = {FMActivity_MainButton.class, FMActivity_ModsList.class, FMActivity_Category.class};

        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), Loopers.nextStarted(home).getComponent().getClassName());
        }
    }
}
