/*
 * Shows one mod item, chosen by the "itemId" intent extra, with its titles, image pager,
 * description images and text, plus ad slots. It downloads the item's file through the system
 * DownloadManager. fmstartDownloading enqueues the request, saves the id, and starts a Runnable
 * that calls updateProgress every second while progressUpdater is non-null. The completion
 * broadcast receiver also stops polling, and both paths reach onDownloadComplete, which switches
 * the buttons with setViewState. On creation, queryDownloadState rebuilds the state from the
 * stored id. onPause stops polling, onResume restarts it, and onDestroy unregisters the receiver
 * that onCreate registers.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import java.io.File;

import me.relex.circleindicator.CircleIndicator;

import ads.AdCallback;
import ads.AdManager;
import util.ModsRepository;
import launcher.ConnectivityUtils;
import downloads.DownloadIds;
import listeners.DismissListener;
import listeners.OkListener;
import model.ModItem;
import ui.ImagePagerAdapter;

@SuppressLint("WrongConstant")
public class FMACtivity_MoreDetail extends AppCompatActivity {
    /**
     * The item found in ModsRepository.mods; the receiver and the download, open and state methods
     * all read it.
     */
    public ModItem item;
    public TextView toolTitleView;

    /**
     * Self reference, used as the context for ad calls and for OkListener.
     */
    public FMACtivity_MoreDetail activity;

    /**
     * Created while the activity is constructed on the main thread, so the polling Runnable and
     * its view updates run on the main looper.
     */
    public final Handler handler = new Handler();
    /**
     * A non-null value means polling is active. run() re-posts itself after 1000 ms only while
     * this field is non-null, so setting it to null ends the loop.
     */
    public Runnable progressUpdater;



    /**
     * Reacts only to DOWNLOAD_COMPLETE broadcasts whose id matches the id stored for this item.
     */
    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @SuppressLint("Range")
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) return;

            // A missing extra yields 0. The check completedId != 0 below stops an item with no
            // stored id (also 0) from matching.
            long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);

            long downloadId = DownloadIds.getDownloadId(context, item);
            if (completedId == downloadId && completedId != 0) {
                DownloadManager.Query q = new DownloadManager.Query();
                q.setFilterById(completedId);
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                // Reads the final status of that download; a failed download skips
                // onDownloadComplete but still stops polling.
                Cursor cursor = downloadManager.query(q);
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // The progress poll may have handled the completion already.
                    if (status == DownloadManager.STATUS_SUCCESSFUL && findViewById(R.id.btnOpen).getVisibility() != View.VISIBLE) {
                        onDownloadComplete();
                    }
                }

                // Stop updating progress
                handler.removeCallbacks(progressUpdater);
                // Clearing the field also stops an already-running run() from re-posting itself.
                progressUpdater = null;

                cursor.close();
            }
        }
    };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The light status bar flag exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Make status bar icons dark
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        setContentView(R.layout.fm_moddetailsactivity);

        activity = this;

        AdManager adManager = AdManager.getInstance(this);

        RelativeLayout header = findViewById(R.id.rl_anim_header);
        AdManager.showGifHeader(this, header);

        ViewGroup nativeContainer = findViewById(R.id.native_container);
        ImageView imageNative = findViewById(R.id.native_space_img);
        // Fills the native ad container, using the image view as its space, in the ad manager's
        // splash mode.
        adManager.showAdInSlot(activity, nativeContainer, imageNative, AdManager.splashMode);

        ViewGroup bannerContainer = findViewById(R.id.banner_container);
        adManager.showBannerAd(this, bannerContainer);

        adManager.showSplashAd(activity);

        // Initialize views
        ImageView backButton = findViewById(R.id.iv_back);

        // Back button listener
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 1. Get Intent
        Intent intent = getIntent();
        if (intent != null) {
            // A linear scan where the first matching id wins; item stays null if the extra is
            // missing, empty or unmatched.
            String itemId = intent.getStringExtra("itemId");

            item = null;
            if (itemId != null && !itemId.isEmpty()) {
                for (ModItem it : ModsRepository.mods) {
                    if (it.id.equals(itemId)) {
                        item = it;
                        break;
                    }
                }
            }
        }

        TextView fmredpart = findViewById(R.id.tvRedArea);
        fmredpart.setText(item.redTitle);

        TextView fmbluepart = findViewById(R.id.tvBlueArea);
        fmbluepart.setText(item.blueTitle);

        // 3. ViewPager + adapter
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The pager shows item.imageIds, and the indicator below follows the pager's pages.
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, item.imageIds);
        viewPager.setAdapter(adapter);

        // 4. Circle indicator
        CircleIndicator indicator = findViewById(R.id.circleIndicator);
        indicator.setViewPager(viewPager);

        // 5. Circle indicator visibility
        if (item.imageIds.length > 1) {
            // Dots appear only when there is more than one image to swipe between.
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }

        // 6. Set mod title, selected so it can marquee
        toolTitleView = findViewById(R.id.toolTitle);
        toolTitleView.setText(item.title);
        toolTitleView.setSelected(true);





        // 8. Description images
        ViewGroup descContainer = findViewById(R.id.descImagesContainer);

        int[] descImageIds = item.descriptionImageIds;
        // The container is emptied first so it holds only this item's description images.
        descContainer.removeAllViews();

        for (int imgId : descImageIds) {
            // Inflating with attachToRoot false applies the container's layout params, and the
            // view is then added explicitly.
            View descView = LayoutInflater.from(this)
                    .inflate(R.layout.fm_itemimagein_description, descContainer, false);

            AppCompatImageView iv = descView.findViewById(R.id.ivDescImage);

            iv.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            imgId
                    )
            );

            descContainer.addView(descView);
        }

        TextView descTextView = findViewById(R.id.descriptionView);
        descTextView.setText(item.description);


        findViewById(R.id.downloadContainer).setOnClickListener(vw -> {
            // The download starts only when a network is available; otherwise a toast is shown.
            if (ConnectivityUtils.isNetworkAvailable(this)) {
                startDownloadFrom(this);
            } else {
                Toast.makeText(this, "PLease Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });


        findViewById(R.id.btnOpen).setOnClickListener(vw -> {
            // This path must match the download destination in fmstartDownloading: the public
            // Downloads folder plus the last path segment of downloadUrl. For example, a URL
            // ending in /files/chair.zip maps to Downloads/chair.zip. The authority must match a
            // FileProvider declared for the app.
            Uri uriToFile = FileProvider.getUriForFile(this,
                    "com.taltafen.furnituremod.awesomecraft.mccpminecraft.provider",
                    new File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            Uri.parse(item.downloadUrl).getLastPathSegment()
                    )
            );

            Intent intentToOpen = new Intent(Intent.ACTION_VIEW);
            intentToOpen.setData(uriToFile);
            // Lets the app chosen to handle the content URI read the file.
            intentToOpen.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(
                    intentToOpen,
                    "Choose Minecraft to install file:"
            );

            PackageManager pm = getPackageManager();
            pm.queryIntentActivities(intentToOpen, PackageManager.MATCH_ALL);
            pm.queryIntentActivities(intentToOpen, 0);
            // The chooser always shows, so the user picks the app that opens the file.
            startActivity(chooser);


        });

        if (progressUpdater != null) {
            handler.post(progressUpdater);
        } else {

                // Rebuilds the buttons from the download service so an earlier download shows as
                // in progress or done.
                DownloadState state = queryDownloadState(item);
                setViewState(state);
                if (state == DownloadState.STATE_IN_PROGRESS) {
                    long id = DownloadIds.getDownloadId(this, item);
                    // An id of 0 means no stored download, so no polling starts.
                    if (id != 0) {
                        progressUpdater = new Runnable() {
                            @Override
                            public void run() {
                                updateProgress(id);
                                if (progressUpdater != null) {
                                    handler.postDelayed(progressUpdater, 1000);
                                }
                            }
                        };
                        handler.post(progressUpdater);
                    }
                }

        }
        // Receiver register (survive rotation)
        ContextCompat.registerReceiver(this, downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);

    }

    @SuppressLint("Range")
    public final void updateProgress(long downloadId) {
        // Reads the byte counts and status for one download id; if no row exists, nothing changes.
        DownloadManager.Query q = new DownloadManager.Query();
        q.setFilterById(downloadId);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        Cursor cursor = downloadManager.query(q);
        if (cursor.moveToFirst()) {
            int bytesDownloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int bytesTotal = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

            // If status is complete, stop updating
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                // The status check runs before the percentage, so onDownloadComplete fires from
                // the poll when the download succeeds.
                handler.removeCallbacks(progressUpdater);
                progressUpdater = null;
                onDownloadComplete();
            }

            // Update progress bar; a size not known yet counts as no progress
            int progress = bytesTotal > 0 ? bytesDownloaded * 100 / bytesTotal : 0;
            // Example: 2500 of 10000 bytes gives 25. Reaching 100 stops polling even before the
            // status is SUCCESSFUL; in that case the receiver handles completion.
            if (progress >= 100) {
                handler.removeCallbacks(progressUpdater);
                progressUpdater = null;
            }
            // The bar is updated on every poll, including the last one.
            ProgressBar progressBar = findViewById(R.id.progressBar);
            progressBar.setProgress(progress);

        }
        cursor.close();
    }

    public static final int defaultFlags =
            0;


    /**
     * Asks for storage and returns when WRITE_EXTERNAL_STORAGE is not granted on API 23 or later;
     * the next tap downloads. Below API 23, it is treated as granted.
     */
    private void fmstartDownloading() {

        // WRITE_EXTERNAL_STORAGE is the only permission checked; the loop stops at the first one
        // not granted.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean hasPermissions = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < perms.length; i++) {
                if (ContextCompat.checkSelfPermission(this, perms[i]) !=
                        PackageManager.PERMISSION_GRANTED) {
                    hasPermissions = false;
                    break;
                }
            }
        }
        if (hasPermissions) {

        } else {
            ConnectivityUtils.requestStoragePermissions(this);
            return;
        }
        // The last URL path segment becomes the file name in public Downloads, and the open button
        // rebuilds the same path.
        Uri uri = Uri.parse(item.downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());

        DownloadManager downloadManager =
                (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        // The id stays 0 when there is no DownloadManager, and then nothing is saved or polled.
        long id = 0;
        if (downloadManager != null)
            id = downloadManager.enqueue(request);
        if (id == 0) return;

        // The id is stored under the item's download key in "preferences_file", the same file
        // onDownloadComplete reads for "dont_show_again".
        SharedPreferences.Editor editor = getSharedPreferences("preferences_file", MODE_PRIVATE).edit();
        editor.putLong(item.getDownloadKey(), id);
        editor.apply();

        long downloadId = id;
        // This is the same one-second self-reposting poll that onCreate builds, bound to the new
        // id.
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                updateProgress(downloadId);
                if (progressUpdater != null) {
                    handler.postDelayed(progressUpdater, 1000);
                }
            }
        };
        handler.post(progressUpdater);
        // The progress view replaces the download button at once, before the first poll result.
        setViewState(DownloadState.STATE_IN_PROGRESS);
    }

    /**
     * Reached from the poll or from the receiver. The receiver skips it when btnOpen is already
     * visible, so the dialog is not shown twice for one download.
     */
    public final void onDownloadComplete() {
        setViewState(DownloadState.STATE_DOWNLOADED);

        ((ProgressBar) (findViewById(R.id.progressBar))).setProgress(100);

        SharedPreferences shared = getSharedPreferences("preferences_file", MODE_PRIVATE);
        // The dialog shows unless "dont_show_again" is true; it defaults to false, so it shows the
        // first time.
        if (!shared.getBoolean("dont_show_again", false)) {
            // Custom Dialog
            Dialog dialog = new Dialog(FMACtivity_MoreDetail.this, R.style.FullWidth_Dialog);

            // The title feature must be requested before setContentView adds content to the dialog
            // window.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Integer division happens first: a width of 1080 px gives 1080 / 100 = 10, and 10
                // * 70 = 700 px. Portrait uses 90 percent the same way.
                dialog.getWindow().setLayout(getScreenWidth() / 100 * 70, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                dialog.getWindow().setLayout(getScreenWidth() / 100 * 90, ViewGroup.LayoutParams.WRAP_CONTENT);
            }


            dialog.setContentView(R.layout.successfully_saved_dailog);

            TextView btnNever = dialog.findViewById(R.id.btnNever);
            TextView btnOk = dialog.findViewById(R.id.btnOk);

            btnNever.setOnClickListener(new DismissListener(dialog));


            btnOk.setOnClickListener(new OkListener(activity,dialog));

            dialog.show();

        }


    }

    /**
     * Maps to which of the three action views is visible.
     */
    private enum DownloadState {
        STATE_NONE,
        STATE_DOWNLOADED,
        STATE_IN_PROGRESS
    }

    /**
     * Each state shows exactly one of the download button, the progress container and the open
     * button, and hides the other two.
     */
    public final void setViewState(DownloadState state) {
        View openView = findViewById(R.id.btnOpen);
        View progressView = findViewById(R.id.downloadingContainer);
        View downloadView = findViewById(R.id.downloadContainer);

        switch (state) {
            case STATE_NONE:
                downloadView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                openView.setVisibility(View.GONE);
                break;
            case STATE_DOWNLOADED:
                openView.setVisibility(View.VISIBLE);
                downloadView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                break;
            case STATE_IN_PROGRESS:
                openView.setVisibility(View.GONE);
                downloadView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @SuppressLint("Range")
    private DownloadState queryDownloadState(ModItem rec) {
        DownloadManager manager = (DownloadManager)
                getSystemService(DOWNLOAD_SERVICE);
        if (manager == null) return DownloadState.STATE_NONE;


        long downloadId = DownloadIds.getDownloadId(this, rec);
        if (downloadId == 0) return DownloadState.STATE_NONE;

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        Cursor cursor = manager.query(query);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return DownloadState.STATE_NONE;
        }

        int status = cursor.getInt(
                cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            String localUri = cursor.getString(
                    cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

            // A successful download whose local file no longer exists counts as STATE_NONE, so the
            // download button shows again.
            if (localUri != null &&
                    new File(Uri.parse(localUri).getPath()).isFile()) {
                cursor.close();
                return DownloadState.STATE_DOWNLOADED;
            }
            cursor.close();
            return DownloadState.STATE_NONE;
        }

        // Running, paused and pending downloads all show the progress view.
        if (status == DownloadManager.STATUS_RUNNING
                || status == DownloadManager.STATUS_PAUSED
                || status == DownloadManager.STATUS_PENDING) {
            cursor.close();
            return DownloadState.STATE_IN_PROGRESS;
        }

        // Failed or any other status allows a new download.
        cursor.close();
        return DownloadState.STATE_NONE;
    }


   @Override
    public final void onPause() {
        super.onPause();
        // Stop progress updates
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Progress updates go on from where onPause stopped them
        if (progressUpdater != null) {
            // Removing first ensures at most one pending post, so resuming never doubles the poll
            // rate.
            handler.removeCallbacks(progressUpdater);
            handler.post(progressUpdater);
        }
    }

    @Override
    public final void onDestroy() {
        // Unregister the receiver registered in onCreate
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    /**
     * Width in pixels of the default display, used to size the completion dialog.
     */
    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Static entry point used by the download click handler; it delegates to the private
     * permission-checking download method.
     */
    public static void startDownloadFrom(FMACtivity_MoreDetail fmaCtivity_moreDetail) {
        fmaCtivity_moreDetail.fmstartDownloading();
    }



    @Override
    public final void onBackPressed() {
        // The activity closes only when the ad callback reports completion, after any interval ad
        // has been shown.
        AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, AdManager.splashMode);
    }

    @Override
    public final void onStart() {
        // Clears the title before the activity becomes visible.
        setTitle("");
        super.onStart();
    }
}
