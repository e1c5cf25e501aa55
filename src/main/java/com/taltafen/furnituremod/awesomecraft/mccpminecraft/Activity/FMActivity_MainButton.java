/*
 * Lists products fetched as a JSON array and shows them through ProductAdapter2, with
 * pull-to-refresh and an empty-state text. fetchData clears the three product lists on the shared
 * FMOD_MyApplication instance and queues a Volley request. On response it parses the array with
 * Gson into products, copies it into items and featuredProducts, shuffles items and binds a new
 * adapter. A refresh resets the adapter's items, waits two seconds, then fetches again when the
 * network is available.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import ui.ProductAdapter2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import launcher.ConnectivityUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;

import ads.AdCallback;
import ads.AdManager;

import crypto.StringCipher;

public class FMActivity_MainButton extends AppCompatActivity implements ProductAdapter2.ClickCallback {

    public FMActivity_MainButton activity;
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public ProductAdapter2 adapter;
    public TextView emptyText;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    @SuppressLint("ResourceType")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_mainbuttonactivity);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        activity = this;

        AdManager.getInstance(this).showSplashAd(activity);
        AdManager.showGifHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header));

        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        // The spinner starts on so it covers the first fetch. The offline branch and both response
        // callbacks turn it off.
        swipeRefresh.setRefreshing(true);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        emptyText = findViewById(R.id.tv_empty);

        // When offline at launch, no request is made and the empty text replaces the list until a
        // refresh succeeds.
        if (ConnectivityUtils.isNetworkAvailable(this)) {
            try {
                // The checked exceptions from StringCipher.decrypt are only printed here.
                fetchData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            swipeRefresh.setRefreshing(false);
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // the adapter only exists after a successful fetch
                if (FMActivity_MainButton.this.adapter != null)
                    FMActivity_MainButton.this.adapter.resetItems();
                // The two-second delay keeps the spinner visible. The spinner is stopped before
                // fetchData runs, so the reload itself shows no spinner.
                new Handler().postDelayed(new Runnable() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void run() {
                            if (ConnectivityUtils.isNetworkAvailable(activity)) {
                                swipeRefresh.setRefreshing(false);
                                try {
                                    FMActivity_MainButton.this.fetchData();
                            } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                swipeRefresh.setRefreshing(false);
                                emptyText.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }

                    }
                }, 2000);
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Leaving waits for AdManager's interval ad, and finish runs only from onComplete.
        AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, AdManager.splashMode);
    }


    /**
     * All three shared lists are cleared first and stay empty until the response arrives. Each
     * call queues a new request.
     */
    public final void fetchData() throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        FMOD_MyApplication.getInstance().products.clear();
        FMOD_MyApplication.getInstance().items.clear();
        FMOD_MyApplication.getInstance().featuredProducts.clear();

        FMOD_MyApplication.getInstance().addToRequestQueue(new JsonArrayRequest(StringCipher.decrypt("02C0B0FB30C45275A629D28EC6A14E27E3F04E007C77431E16C7B04E65F33EB8B8158806DBB72B1E141382F052D0E4F5650196ED9BAB734F3EF1EF41A0FC770AE70060ECD5186F1F92D401047C91417D"), new MainButtonAdapter() {
            @Override
            public void onResponse(JSONArray response) {
                if (response != null) {
                    // products is replaced with a new list, while items and featuredProducts keep
                    // their list objects and receive every product.
                    FMOD_MyApplication.getInstance().products = (ArrayList) new Gson().fromJson(response.toString(), new FMModelProductListToken().getType());
                    FMOD_MyApplication.getInstance().items.addAll(FMOD_MyApplication.getInstance().products);
                    FMOD_MyApplication.getInstance().featuredProducts.addAll(FMOD_MyApplication.getInstance().products);

                    FMActivity_MainButton.this.swipeRefresh.setRefreshing(false);
                    FMActivity_MainButton.this.emptyText.setVisibility(View.GONE);
                    FMActivity_MainButton.this.recyclerView.setVisibility(View.VISIBLE);
                    final GridLayoutManager gridLayoutManager = new GridLayoutManager(FMActivity_MainButton.this, 1);
                    // Only items is shuffled, so featuredProducts keeps the server's order.
                    // prepareItems runs before the adapter is attached to the list.
                    Collections.shuffle(FMOD_MyApplication.getInstance().items);
                    FMActivity_MainButton.this.adapter = new ProductAdapter2(FMActivity_MainButton.this, FMActivity_MainButton.this, FMOD_MyApplication.getInstance().items);
                    FMActivity_MainButton.this.adapter.prepareItems();
                    // MainButtonSpanSizeLookup receives this response listener and reaches the
                    // activity through mainButtonActivity.
                    gridLayoutManager.setSpanSizeLookup(new MainButtonSpanSizeLookup(this));
                    FMActivity_MainButton.this.recyclerView.setAdapter(FMActivity_MainButton.this.adapter);
                    FMActivity_MainButton.this.recyclerView.setLayoutManager(new LinearLayoutManager(FMActivity_MainButton.this, RecyclerView.VERTICAL, false));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error, including a response that fails to parse as a JSON array,
                // shows the empty text in place of the list.
                FMActivity_MainButton.this.swipeRefresh.setRefreshing(false);
                FMActivity_MainButton.this.emptyText.setVisibility(View.VISIBLE);
                FMActivity_MainButton.this.recyclerView.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Takes the product list's response; the grid's span lookup reaches the activity through it.
     */
    public abstract class MainButtonAdapter implements Response.Listener<JSONArray> {
        /**
         * Set when the listener is created, so each listener stays bound to the activity instance
         * that made it.
         */
        public final FMActivity_MainButton mainButtonActivity = FMActivity_MainButton.this;
    }
}
