/*
 * Shows one downloadable archive and lets the user download it into the app's private files
 * directory, then hand it to another app to open. The archive name, image path, status label and
 * size arrive as intent extras. updateButtonState picks between the Install and Open states only
 * by whether a regular file with the archive's name already exists there. Tapping Install shows
 * the progress area and, after a short delay, requests storage permissions through Dexter. The
 * inner FileDownloadTask streams a URL to disk on a background thread and publishes percentages to
 * the activity's progress views, and cancelling deletes the archive and restores the Install
 * state.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import ads.AdCallback;
import ads.AdManager;

import crypto.StringCipher;

import helpers.DialogDismissListener;
import helpers.PermissionErrorListener;

public class FMActivity_Install extends AppCompatActivity {

    public FMActivity_Install activity;
    /**
     * Used by the cancel handler and by onCancelled; while it is null, cancelling only resets the
     * buttons.
     */
    public FileDownloadTask downloadTask;

    public ProgressBar progressBar;
    public LinearLayout progressLayout;

    public ImageView backButton;
    public Button installButton, openButton, cancelButton;
    public ImageView categoryImage;
    public TextView productSizeText;
    public TextView progressText;

    /**
     * These are read once from the intent in onCreate. archiveFileName is the name that
     * updateButtonState, the open handler and onCancelled look up in the files directory.
     */
    public String archiveSize;
    public String productName;
    public String productStatus;
    public String productImageUrl;
    public String archiveFileName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dark status-bar icons need API 23 (M), so older versions skip the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.fm_installactivity);

        activity = this;

        AdManager.getInstance(this).showAdInSlot(activity, (ViewGroup) findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img), AdManager.splashMode);
        AdManager.getInstance(this).showSplashAd(activity);
        AdManager.showGifHeader(this,(RelativeLayout) findViewById(R.id.rl_anim_header));
        Intent intent = getIntent();

        archiveFileName = intent.getStringExtra("item_archive_file");
        productImageUrl = intent.getStringExtra("product_image");
        productName = intent.getStringExtra("product_name");
        productStatus = intent.getStringExtra("product_status");
        archiveSize = intent.getStringExtra("size_archive_file");

        ((TextView) findViewById(R.id.toolTitle)).setText(productName);

        backButton = findViewById(R.id.iv_back);
        progressLayout = findViewById(R.id.llprogress);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
       });

        installButton = findViewById(R.id.btn_install_finish);
        openButton = findViewById(R.id.btn_open_finish);
        cancelButton = findViewById(R.id.btn_cancel_finish);
        categoryImage = findViewById(R.id.category_image_install);
        productSizeText =  findViewById(R.id.product_size_install);
        progressText = findViewById(R.id.progressTextView);
        progressBar = findViewById(R.id.progressBarInstall);

        try {
            // The URL is a decrypted base prefix with the product_image extra appended, and
            // Picasso scales the image to 640x360 and crops it to fill. Any exception, including
            // one thrown by decryption, is printed and the image is left unset.
            Picasso.get().load(StringCipher.decrypt("02C0B0FB30C45275A629D28EC6A14E27E3F04E007C77431E16C7B04E65F33EB8B8158806DBB72B1E141382F052D0E4F5F9189C4B9BEF3C76C8E3A16772C1CFD58FA091118D4649747961C9EF545163E7") +productImageUrl).resize(640, 360).centerCrop().into(categoryImage, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, a size extra of "12 MB" is shown as "Size: 12 MB".
        productSizeText.setText(new StringBuilder().append("Size: ").append(archiveSize).toString());
        // This runs after every view is bound, because updateButtonState touches each of them.
        updateButtonState();
    }

    /**
     * Only a regular file counts, so a directory with the archive's name falls through to the
     * Install state. In the downloaded state the progress area stays visible, and a status of
     * "Map" is shown as "Map downloaded!" in the theme colour.
     */
    public final void updateButtonState() {
        File file = new File(getFilesDir() + "/" + archiveFileName);

        if (file.exists()) {
            if (file.isFile()) {
                openButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                installButton.setVisibility(View.GONE);

                progressText.setText(productStatus + " downloaded!");
                progressLayout.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);

                progressText.setTextColor(getResources().getColor(R.color.themecolor));
                progressBar.setVisibility(View.GONE);
                return;
            }
        }

        // In the Install state the progress text is INVISIBLE rather than GONE, so it keeps its
        // layout space, and its colour is reset from the theme colour to black.
        cancelButton.setVisibility(View.GONE);
        installButton.setVisibility(View.VISIBLE);
        openButton.setVisibility(View.GONE);
        progressText.setVisibility(View.INVISIBLE);
        progressText.setText("");
        progressText.setTextColor(getResources().getColor(R.color.black));
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // Leaving is deferred until AdManager's interval ad completes, because finish runs only
        // from onComplete.
        AdManager.getInstance(activity).showAdEveryInterval(activity, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, AdManager.splashMode);
    }

    /**
     * The progress area is shown for any view passed in, but the permission request runs only when
     * the Install button was the one clicked.
     */
    public void onClickBtnInstallFinish(View view) {

        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        if (view.getId() == R.id.btn_install_finish)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Dexter.withActivity(FMActivity_Install.this).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE"
                            , "android.permission.READ_EXTERNAL_STORAGE").withListener(new InstallPermissionListener(FMActivity_Install.this)).withErrorListener(new PermissionErrorListener(FMActivity_Install.this)).onSameThread().check();
                }
            }, 300);


        // The buttons are swapped at once, before the delayed check runs, so Cancel is available
        // while the user is still waiting.
        installButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
    }

    public void onClickBtnCancelInstall(View view) {

        progressLayout.setVisibility(View.GONE);

        try {
            // The UI is reset before the cancel call, so the screen returns to Install even when
            // downloadTask is null and the call throws into the ignored catch.
            progressBar.setProgress(0);
            progressText.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            installButton.setVisibility(View.VISIBLE);
            // The task calls onCancelled itself once its download stops.
            downloadTask.cancel(true);
        } catch (Exception ignored) {

        }
    }

    public void onClickBtnOpenFinish(View view) {
        // Any view other than the Open button returns at once.
        if (view.getId() != R.id.btn_open_finish)
            return;

        String wrldFilesDirectory = getFilesDir() + "/" + archiveFileName;
        Intent worldImportIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(wrldFilesDirectory));
            worldImportIntent = new Intent(Intent.ACTION_VIEW);
            worldImportIntent.setDataAndTypeAndNormalize(contentUri, "mcworld/mcaddon/mcpack");
            worldImportIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // Before N, the raw file URI is passed directly.
            Uri worldImportDirectory = Uri.fromFile(new File(wrldFilesDirectory));
            worldImportIntent = new Intent();
            worldImportIntent.setAction(Intent.ACTION_VIEW);
            worldImportIntent.setDataAndType(worldImportDirectory, "mcworld/mcaddon/mcpack");
            worldImportIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        try {
            startActivity(worldImportIntent);
        } catch (Exception e) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(FMActivity_Install.this);
            dlgAlert.setTitle("Error");
            dlgAlert.setMessage("Your device does not have Minecraft PE installed on it, or its version is outdated. Please install the game and try again.");
            dlgAlert.setCancelable(false);
            dlgAlert.setPositiveButton("OK", new DialogDismissListener());
            dlgAlert.create().show();
        }
    }

    /**
     * Runs a single download. onPreExecute takes a wake lock on the UI thread, doInBackground
     * copies the URL in params[0] into the files directory, and onPostExecute or onCancelled
     * releases the lock.
     */
    public final class FileDownloadTask extends AsyncTask<String, Integer, String> {

        public final Context context;
        public final FMActivity_Install installActivity = FMActivity_Install.this;
        public File outputFile;
        public URL url;
        public PowerManager.WakeLock wakeLock;

        public FileDownloadTask(Context context) {
            this.context = context;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            PowerManager pm = (PowerManager) FileDownloadTask.this.context
                    .getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running with the screen off, so the transfer
            // continues. It is tagged with this class's name.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            wl.acquire();
            // Held for the download only: released when it ends or is cancelled.
            wakeLock = wl;
        }

        @Override
        public final String doInBackground(String... params) {
            FileOutputStream output = null;
            HttpURLConnection connection = null;
            try {
                url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                // Asking for identity encoding keeps the body uncompressed, so getContentLength
                // matches the bytes read and the percentage is accurate.
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.setDoInput(true);
                connection.connect();
                // This is -1 when the server sends no length, and in that case no progress is ever
                // published.
                int fileLength = connection.getContentLength();
                InputStream input = connection.getInputStream();

                // The saved file is named after the last segment of the URL path, not after
                // archiveFileName, so ".../packs/castle.mcaddon" is saved as castle.mcaddon.
                // updateButtonState and the open handler find the file only when the two names
                // match.
                String fileName = url.getFile();
                String cutName = fileName.substring(fileName.lastIndexOf('/') + 1);

                File file = new File(String.valueOf(context.getFilesDir()));
                file.mkdir();
                outputFile = new File(file, cutName);
                output = new FileOutputStream(outputFile);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // Reads in 4 KB chunks and checks for cancellation once per chunk, so a cancel
                // stops the copy within one read.
                while ((count = input.read(data)) != -1) {
                    // stop if the download was cancelled
                    if (this.isCancelled()) {
                        input.close();
                        output.close();
                        return null;
                    }
                    total += count;
                    // For example, with fileLength 200000 and total 50000 this publishes 25. total
                    // is a long, so total*100 does not overflow int on large files.
                    if (fileLength > 0)
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }

                input.close();
                output.close();
                System.out.println("[SYSTEM/INFO]: File Downloaded!");
                // Once the file is complete the media scanner is told about it, and
                // MediaScanListener receives the result.
                MediaScannerConnection.scanFile(FMActivity_Install.this, new String[]{outputFile.toString()}, null, new MediaScanListener());
            } catch (Exception e) {
                e.printStackTrace();
                // A failed download leaves no partial archive, so the screen offers the download again.
                try {
                    if (output != null) output.close();
                } catch (Exception ignored) {
                }
                if (outputFile != null) outputFile.delete();
            } finally {
                // The connection is released on every path: success, cancellation and caught
                // failure.
                if (connection != null) connection.disconnect();
            }
            return null;
        }

        @Override
        public final void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            progressText.setVisibility(View.VISIBLE);
            // Arrays.toString gives "[42]", and stripping every non-digit leaves "42", so the
            // label reads "Downloaded (42%)".
            progressText.setText(new StringBuilder().append("Downloaded (").append(Arrays.toString(progress).replaceAll("[^0-9]", "")).append("%)").toString());
            // The first update switches the bar to determinate, with a 0–100 range that matches
            // the published percentages.
            progressBar.setIndeterminate(false);
            progressBar.setMax(100);
            progressBar.setProgress(progress[0]);
        }

        @Override
        public final void onPostExecute(String result) {
            // This runs after both success and a caught failure, since doInBackground returns null
            // either way. InstallTaskRunnable is posted with zero delay, so it runs after this
            // callback returns.
            if (wakeLock.isHeld()) wakeLock.release();
            new Handler().postDelayed(new InstallTaskRunnable(this), 0);
        }

        @Override
        public final void onCancelled() {
            // The wake lock is released only if it exists and is still held.
            if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
            FMActivity_Install.this.downloadTask.cancel(true);
            Toast.makeText(FMActivity_Install.this.getApplicationContext(), "Download Cancelled", Toast.LENGTH_SHORT).show();
            // Deletes the archive by the extra's name, so updateButtonState finds no file and
            // shows Install.
            new File(FMActivity_Install.this.getFilesDir() + "/",  FMActivity_Install.this.archiveFileName).delete();
            updateButtonState();
        }
    }
}
