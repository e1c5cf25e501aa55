/*
 * Shows a list of categories fetched from the network and opens the product screen for the one
 * tapped. onCreate binds the views, starts ads, creates the shared category list, registers
 * pull-to-refresh and starts fetching; when offline it shows the empty text in place of the list.
 * Each non-null Volley response refills that list through Gson, shuffles it and binds a new
 * CategoryAdapter. A refresh clears the list at once and refetches after a delay. Back presses and
 * category taps both act only after AdManager reports its ad flow complete.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdCallback;
import ads.AdManager;

import crypto.StringCipher;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMmodel_Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import launcher.ConnectivityUtils;

import org.json.JSONArray;

import ui.CategoryAdapter;

public class FMActivity_Category extends AppCompatActivity implements CategoryAdapter.OnCategorySelectedListener {
    /**
     * Set to this in onCreate and read by onBackPressed, so it stays null until onCreate has run.
     */
    private Activity activity;
    public TextView emptyText;
    public ImageView img_back;
    /**
     * Created in onCreate, filled by each response, cleared by each refresh; the same instance is
     * handed to every adapter.
     */
    private List<FMmodel_Category> fMmodel_categories;
    private CategoryAdapter fmAdapter_recyclerCategory;
    private RecyclerView recyclerView;
    /**
     * Assigned in onCreate; onRefresh() dereferences it, so that call must come after the
     * assignment.
     */
    public SwipeRefreshLayout refreshLayout = null;

    /**
     * Only registers the pull-to-refresh listener and does not fetch by itself; the actual work
     * happens when the user pulls.
     */
    private void onRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Empties the list before the delay, so the screen shows nothing during the 1.5 s
                // wait.
                FMActivity_Category.this.fMmodel_categories.clear();
                // The list may be the one the shown adapter holds: it hears of the change at once.
                if (FMActivity_Category.this.fmAdapter_recyclerCategory != null) {
                    FMActivity_Category.this.fmAdapter_recyclerCategory.notifyDataSetChanged();
                }
                // A Handler built without a looper uses the calling thread's looper, here the main
                // thread, so run() can touch views after 1500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if (ConnectivityUtils.isNetworkAvailable(FMActivity_Category.this)) {
                            // The spinner stops before the fetch starts, so it does not wait for
                            // the response to arrive.
                            FMActivity_Category.this.refreshLayout.setRefreshing(false);
                            FMActivity_Category.this.fetchCategories();
                        } else {
                            FMActivity_Category.this.refreshLayout.setRefreshing(false);
                            // Offline, the list stays cleared and hidden while the empty text is
                            // shown.
                            FMActivity_Category.this.emptyText.setVisibility(View.VISIBLE);
                            FMActivity_Category.this.recyclerView.setVisibility(View.GONE);
                        }
                    }
                }, 1500);
            }
        });
    }

    /**
     * Queues a GET for a JSON array on the app-wide request queue. Volley delivers the result on
     * the main thread; FetchErrorListener ignores failures, so an error leaves the view as it was.
     */
    public void fetchCategories() {
        try {
            // The request URL is stored encoded and decoded at runtime
            FMOD_MyApplication.getInstance().addToRequestQueue(new JsonArrayRequest(StringCipher.decrypt("02C0B0FB30C45275A629D28EC6A14E27E3F04E007C77431E16C7B04E65F33EB8B8158806DBB72B1E141382F052D0E4F5650196ED9BAB734F3EF1EF41A0FC770A5DD7AAE9A99E6CC45B64C31D26704CF3"), new Response.Listener() {
                @Override
                public final void onResponse(Object obj) {
                    JSONArray jSONArray = (JSONArray) obj;
                    // A null array leaves the current list and views untouched.
                    if (jSONArray != null) {
                        FMActivity_Category.this.fMmodel_categories.clear();
                        // The token supplies the list type Gson builds, and the raw cast lets the
                        // parsed list be added to the typed field.
                        FMActivity_Category.this.fMmodel_categories.addAll((List) new Gson().fromJson(jSONArray.toString(), new FMModelCategoryListToken().getType()));
                        // Order differs per fetch: categories A, B, C may come back as C, A, B.
                        Collections.shuffle(FMActivity_Category.this.fMmodel_categories);
                        // A new adapter is built on each response, wrapping this same list
                        // instance. This activity receives the selection callbacks through
                        // onCategorySelected.
                        FMActivity_Category.this.fmAdapter_recyclerCategory = new CategoryAdapter(FMActivity_Category.this, FMActivity_Category.this.fMmodel_categories, FMActivity_Category.this);
                        FMActivity_Category.this.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        FMActivity_Category.this.recyclerView.setAdapter(FMActivity_Category.this.fmAdapter_recyclerCategory);
                        // Vertical and not reversed, so the first shuffled item appears at the
                        // top.
                        FMActivity_Category.this.recyclerView.setLayoutManager(new LinearLayoutManager(FMActivity_Category.this, RecyclerView.VERTICAL, false));
                        // Swaps the empty state for the list, undoing what the offline branches
                        // set.
                        FMActivity_Category.this.emptyText.setVisibility(View.GONE);
                        FMActivity_Category.this.recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }, new FetchErrorListener()));
        } catch (Exception e2) {
            // Exceptions raised while building or queueing the request are only printed; the
            // screen keeps its last state.
            e2.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // finish() runs only inside onComplete, so the screen closes after the ad flow reports
        // completion.
        AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {
            @Override
            public final void onComplete() {
                FMActivity_Category.this.finish();
            }
        }, AdManager.splashMode);
    }

    @Override
    public void onCategorySelected(final FMmodel_Category category) {
        // The product screen opens from onComplete, so it starts only after the ad flow finishes.
        AdManager.getInstance(this).showAdWithInterval(this, new AdCallback() {
            @Override
            public final void onComplete() {
                Intent intent = new Intent(FMActivity_Category.this, FMActivity_Product.class);
                // The id and name travel as extras under the keys category_id and category_name.
                intent.putExtra("category_id", category.getCategory_id());
                intent.putExtra("category_name", category.getCategory_name());
                FMActivity_Category.this.startActivity(intent);
            }
        }, AdManager.splashMode);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status-bar icons, a flag that exists from API 23 on.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.fm_category_recentactivity);
        activity = this;
        AdManager.getInstance(this).showSplashAd(activity);
        AdManager.showGifHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header));
        emptyText = findViewById(R.id.tv_empty);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recycler_view);
        // Must exist before fetchCategories and the refresh listener use it.
        fMmodel_categories = new ArrayList();
        ((TextView) findViewById(R.id.toolTitle)).setText("Awesome Minecraft");
        img_back = findViewById(R.id.iv_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the back icon through the same ad-then-finish path as the system back
                // button.
                FMActivity_Category.this.onBackPressed();
            }
        });
        fetchCategories();
        onRefresh();
        // When offline, the spinner is stopped and the empty text replaces the list.
        if (ConnectivityUtils.isNetworkAvailable(this)) {
            fetchCategories();
            return;
        }
        refreshLayout.setRefreshing(false);
        emptyText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
