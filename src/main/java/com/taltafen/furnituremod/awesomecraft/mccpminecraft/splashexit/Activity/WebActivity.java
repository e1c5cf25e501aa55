/*
 * Shows a policy page in a full-screen WebView, taking the address from AdManager.headerGifUrl2 or
 * a fixed fallback when that is empty. http and https links load inside the view; any other scheme
 * is handed to the system as an ACTION_VIEW intent. Load errors appear as a toast with the
 * WebView's description.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import ads.AdManager;

public class WebActivity extends AppCompatActivity {

    /**
     * Application current Web View
     */
    public WebView webView;

    @Override
    public final void onBackPressed() {
        // Finishes the activity; the page's own back history is not walked.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_se_activity_web);
        // Hides the status bar while the page is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        webView = findViewById(R.id.wvPrivacyPolicy);

        WebSettings webSettings = webView.getSettings();

        // The loaded page may run scripts and let them open windows.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web links itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // A scheme that no app handles leaves the page as it is.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // Returning true stops the WebView from loading the link, whether or not another
                // app took it.
                return true;
            }
        });

        // An empty configured address selects the fixed fallback page.
        if (AdManager.headerGifUrl2.equals("") || AdManager.headerGifUrl2.isEmpty()) {
            webView.loadUrl("https://privacy-policy.example");
        } else {
            webView.loadUrl(AdManager.headerGifUrl2);
        }

    }
}
