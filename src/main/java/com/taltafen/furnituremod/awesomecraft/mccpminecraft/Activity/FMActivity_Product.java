/*
 * Lists the products of one category, fetched as a remote JSON array. onCreate reads the category
 * id and name from the launching intent, installs the swipe-to-refresh listener and, when the
 * network is available, calls fetchData. fetchData builds a Volley request whose address is a
 * decrypted base string followed by the category id. A successful response is parsed with Gson
 * into product_modelArrayList, a new ProductAdapter is attached, and MakeListmods feeds the parsed
 * products into the objects and product_ApiList fields for the adapter. Swiping clears the adapter
 * and repeats the fetch after two seconds; picking a product or going back both wait for an
 * AdManager callback before starting the detail screen or finishing.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.ProductAdapter;

import ads.AdCallback;
import ads.AdManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.Product_Model;

import config.AppConfig;

import crypto.StringCipher;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;

import com.google.gson.Gson;

import launcher.ConnectivityUtils;

public class FMActivity_Product extends AppCompatActivity implements ProductAdapter.OnProductSelectedListener  {

    /**
     * Replaced by a new Gson-parsed list on every successful response.
     */
    public ArrayList<Product_Model> product_modelArrayList = new ArrayList<>();
    /**
     * Receives the parsed products through addAll in MakeListmods and is cleared in onDestroy.
     */
    public ArrayList<Product_Model> product_ApiList = new ArrayList<>();
    public ArrayList<Object> objects = new ArrayList<>();
    /**
     * Null until onCreate finds it, so onRefresh must run after that assignment.
     */
    public SwipeRefreshLayout refreshLayout = null;
    private String FMCategory_id, FMCategory_name;
    public ImageView img_back;
    public TextView emptyText;
    private RecyclerView recycler_view_product;
    private TextView fmtitle;
    /**
     * Set to this in onCreate and passed to every AdManager call.
     */
    private Activity activity;
    /**
     * Null until the first successful response, which is why the refresh listener checks it before
     * clearing; each response replaces it with a new adapter.
     */
    private ProductAdapter fmAdapter_productRecycler;

    /**
     * Only installs the swipe listener; nothing is fetched here until the user swipes.
     */
    private void onRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                if (fmAdapter_productRecycler != null) {
                    fmAdapter_productRecycler.clear();
                }
                // The no-argument Handler posts to the looper of the thread running the listener,
                // which is the main thread, so the views below are touched there two seconds
                // later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {

                        // Connectivity is checked when the delayed task runs, not when the swipe
                        // started.
                        if (ConnectivityUtils.isNetworkAvailable(FMActivity_Product.this)) {

                            // The spinner is stopped before fetchData is called, so no indicator
                            // shows while the request is in flight.
                            refreshLayout.setRefreshing(false);

                            try {
                                // fetchData declares checked exceptions from decrypting the
                                // address; any of them is printed and the list stays cleared.
                                fetchData();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }


                        } else {
                            refreshLayout.setRefreshing(false);
                            emptyText.setVisibility(View.VISIBLE);
                            recycler_view_product.setVisibility(View.GONE);

                        }

                    }
                }, 2000L);
            }
        });
    }

    /**
     * Must run after fmAdapter_productRecycler is assigned, which the response handler in
     * fetchData does just before calling it.
     */
    public void MakeListmods() {
        int i = AppConfig.listMode;
        // addAll appends the parsed products to both lists, which are then set on the adapter as
        // its products and its items.
        objects.addAll(product_modelArrayList);
        product_ApiList.addAll(product_modelArrayList);
        fmAdapter_productRecycler.setProducts(product_ApiList);
        fmAdapter_productRecycler.setItems(objects);

        // When objects ends up with no entries, the empty text is set and shown in place of the
        // list.
        if (objects.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("Data Not Found");
            recycler_view_product.setVisibility(View.GONE);
        }

    }




    /**
     * Returns as soon as the request is queued; Volley delivers the response or error later on the
     * main thread.
     */
    public void fetchData() throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // If the intent carried no category_id, string concatenation appends the text null to the
        // address.
        JsonArrayRequest request = new JsonArrayRequest(StringCipher.decrypt("02C0B0FB30C45275A629D28EC6A14E27E3F04E007C77431E16C7B04E65F33EB8B8158806DBB72B1E141382F052D0E4F5650196ED9BAB734F3EF1EF41A0FC770AA01709223B1C6E6BACF50928220E0FD9") + FMCategory_id, new Response.Listener<JSONArray>() {
            @Override
            public final void onResponse(JSONArray response) {
                if (response == null) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_fetch_data), Toast.LENGTH_LONG).show();
                } else {
                    // Gson parses the array's text using the type from ProductModelListToken, and
                    // the result replaces the previous list instead of adding to it.
                    product_modelArrayList = (ArrayList) new Gson().fromJson(response.toString(), new ProductModelListToken().getType());

                    // The new adapter receives this activity in both arguments; the activity
                    // implements OnProductSelectedListener, so taps reach onProductSelected.
                    fmAdapter_productRecycler = new ProductAdapter(FMActivity_Product.this, FMActivity_Product.this);
                    recycler_view_product.setItemAnimator(new DefaultItemAnimator());
                    recycler_view_product.setAdapter(fmAdapter_productRecycler);

                    recycler_view_product.setLayoutManager(new LinearLayoutManager(FMActivity_Product.this, RecyclerView.VERTICAL, false));
                    // Shown again after an offline refresh hid it; MakeListmods hides it when empty.
                    emptyText.setVisibility(View.GONE);
                    recycler_view_product.setVisibility(View.VISIBLE);

                    MakeListmods();
                    refreshLayout.setRefreshing(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError volleyError) {
                // Every Volley error produces the same connection toast, and the lists and views
                // keep what they had.
                Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();

                refreshLayout.setRefreshing(false);
            }
        });

        // Queued on the request queue held by the FMOD_MyApplication singleton.
        FMOD_MyApplication.getInstance().addToRequestQueue(request);
    }

    public void makeApListItems() {
        product_ApiList = new ArrayList<Product_Model>();
        Objects.requireNonNull(FMOD_MyApplication.getInstance());
        throw null;
    }

    public void makeListApObjects() {
        objects = new ArrayList();
        Objects.requireNonNull(FMOD_MyApplication.getInstance());
        throw null;
    }

    @Override
    public void onBackPressed() {

        // As in the mods list, finish runs only from the ad callback.
        AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {
            @Override
            public final void onComplete() {
                finish();
            }
        }, AdManager.splashMode);
    }

    @Override
    public void onProductSelected(final Product_Model product) {

        // The product parameter is final so the callback can read it; the detail screen starts
        // only when AdManager calls onComplete.
        AdManager.getInstance(activity).showAdWithInterval(activity, new AdCallback() {
            @Override
            public final void onComplete() {
                // The eight extra keys must match the ones FMProductDetai_lActivity reads.
                Intent intent = new Intent(FMActivity_Product.this, FMProductDetai_lActivity.class);
                intent.putExtra("product_id", product.getProduct_id());
                intent.putExtra("item_archive_file", product.getItem_archive_file());
                intent.putExtra("item_gallery", product.getItem_gallery());
                intent.putExtra("title", product.getProduct_name());
                intent.putExtra("image", product.getProduct_image());
                intent.putExtra("product_description", product.getProduct_description());
                intent.putExtra("product_status", product.getProduct_status());
                intent.putExtra("size_archive_file", product.getSize_archive_file());
                startActivity(intent);

            }
        }, AdManager.splashMode);

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        setContentView(R.layout.fm_productactivity);
        activity = this;

        AdManager.getInstance(FMActivity_Product.this).showSplashAd(activity);
        AdManager.showGifHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header));


        Intent intent = getIntent();
        // Both extras can be null when the launching intent omits them, and a null id ends up in
        // the request address.
        FMCategory_id = intent.getStringExtra("category_id");
        FMCategory_name = intent.getStringExtra("category_name");

        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        recycler_view_product = findViewById(R.id.recycler_view_product);
        fmtitle = findViewById(R.id.toolTitle);
        fmtitle.setSelected(true);
        fmtitle.setText(FMCategory_name);
        emptyText = findViewById(R.id.tv_empty);
        img_back = findViewById(R.id.iv_back);

        img_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // The swipe listener is installed before the first fetch, so a swipe during the initial
        // load is already handled.
        onRefresh();

        if (ConnectivityUtils.isNetworkAvailable(FMActivity_Product.this)) {
            try {
                fetchData();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Offline at start, the empty view keeps the text from the layout, since only
            // MakeListmods sets its text.
            refreshLayout.setRefreshing(false);
            emptyText.setVisibility(View.VISIBLE);
            recycler_view_product.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        // Empties the two lists that MakeListmods filled before the superclass tears the activity
        // down.
        objects.clear();
        product_ApiList.clear();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button takes the same ad-gated back path, and returning true tells the
        // framework the item was handled.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }


}
