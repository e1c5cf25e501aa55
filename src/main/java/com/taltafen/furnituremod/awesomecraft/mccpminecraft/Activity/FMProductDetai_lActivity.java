/*
 * Shows one product's details from the launching intent's extras: the title goes to the toolbar,
 * the HTML description is rendered in a WebView with an inline font style, and the gallery extra
 * is split into image URLs for an auto-cycling slider. AdManager ads are requested while the
 * screen is built. The back and install buttons both go through an AdManager callback, and only in
 * its onComplete does the screen finish or open FMActivity_Install. renewItems reads the gallery
 * field, so it has to run after the extras are copied.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.models.FMModelSliderItem;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

import ads.AdCallback;
import ads.AdManager;
import crypto.StringCipher;
import ui.SliderAdapter;

public class FMProductDetai_lActivity extends AppCompatActivity {
    /**
     * Refers to this activity for the anonymous callbacks and AdManager calls; it is assigned in
     * onCreate before the first ad call uses it.
     */
    public FMProductDetai_lActivity self;

    /**
     * These fields are copied from the intent's extras in onCreate; each one is null when its
     * extra was not sent.
     */
    public String title;
    public String description;
    public String imageUrl;
    public String gallery;
    public String archiveFile;
    public String status;
    public String archiveSize;

    public TextView titleView;
    public LinearLayout installButton;
    public WebView descriptionView;

    public SliderView imageSlider;
    public SliderAdapter sliderAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag exists only from API 23, so older versions skip it and keep
        // the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.fm_product_detailactivity);
        self = FMProductDetai_lActivity.this;

        AdManager.getInstance(this).showSplashAd(self);
        // The native ad slot and its placeholder image are looked up in the layout, so this call
        // has to come after setContentView.
        AdManager.getInstance(this).showAdInSlot(self, (ViewGroup) findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img), AdManager.splashMode);
        AdManager.getInstance(this);
        AdManager.showGifHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header));

        installButton = findViewById(R.id.btn_install);

        imageSlider = findViewById(R.id.imageSlider);

        // The adapter starts with no items from this screen; renewItems later replaces its list in
        // one assignment.
        sliderAdapter = new SliderAdapter();

        imageSlider.setSliderAdapter(sliderAdapter);

        imageSlider.setIndicatorAnimation(IndicatorAnimationType.SWAP);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        imageSlider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        imageSlider.setIndicatorSelectedColor(Color.WHITE);
        imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        imageSlider.setScrollTimeInSec(3);
        imageSlider.setAutoCycle(true);
        imageSlider.startAutoCycle();
        imageSlider.setOnIndicatorClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
                imageSlider.getCurrentPagePosition();
            }
        });


        // Delegates to onClickBtnInstall, so the ad-then-navigate logic sits in one method.
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickBtnInstall(view);
            }
        });

        Intent intent = getIntent();
        intent.getLongExtra("product_id", 0);
        // getStringExtra returns null for a key that was not sent, so title, description and
        // gallery can be null from here on.
        title = intent.getStringExtra("title");
        description = intent.getStringExtra("product_description");
        archiveFile = intent.getStringExtra("item_archive_file");
        gallery = intent.getStringExtra("item_gallery");
        imageUrl = intent.getStringExtra("image");
        archiveSize = intent.getStringExtra("size_archive_file");
        status = intent.getStringExtra("product_status");


        titleView = findViewById(R.id.toolTitle);
        descriptionView = findViewById(R.id.product_description);
        installButton = findViewById(R.id.btn_install);

        titleView.setText(this.title);

        descriptionView.setBackgroundColor(Color.parseColor("#ffffff"));
        descriptionView.setFocusableInTouchMode(false);
        descriptionView.setFocusable(false);
        descriptionView.getSettings().setDefaultTextEncodingName("UTF-8");
        descriptionView.getSettings().setJavaScriptEnabled(true);

        String htmlData = this.description;

        // Wraps the description in a minimal page whose style declares the poppins_semibold font
        // from the app's font resources and sets the body colour. The description is inserted as
        // raw HTML between the body tags, so its markup is rendered rather than shown as text.
        String html = "<html>" +
                "<head>" +
                "<style type=\"text/css\">@font-face {" +
                "      font-family: 'poppins_semibold';" +
                "      src: url(\"file:///android_res/font/poppins_semibold.ttf\")" +
                "    }" +
                "body{color: #525252; font-family: 'poppins_semibold';" +
                "      font-weight: 400;}" +
                "</style></head>" +
                "<body>" +
                htmlData +
                "</body></html>";


        // The content type and the encoding are both given as UTF-8, matching the default text
        // encoding set on the settings above.
        descriptionView.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "utf-8", null);

        // Runs only after the gallery extra is read, because renewItems splits that field.
        renewItems(imageSlider);

        TextView textView = findViewById(R.id.toolTitle);
        textView.setText(this.title);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {

        // Back does not close the screen at once: finish runs only from the callback's onComplete,
        // so the activity stays open until AdManager calls it back.
        AdManager.getInstance(self).showAdEveryInterval(self, new AdCallback() {
            @Override
            public final void onComplete() {
                finish();
            }
        }, AdManager.splashMode);

    }

    public void onClickBtnInstall(View view) {

        // Navigation happens inside onComplete, so FMActivity_Install opens only once AdManager
        // has finished its ad step.
        AdManager.getInstance(this).showAdWithInterval(this, new AdCallback() {
            @Override
            public final void onComplete() {
                // Forwards the stored extras, sending the title as product_name and the image as
                // product_image, while archive, status and size keep the keys this screen
                // received.
                Intent intent = new Intent(FMProductDetai_lActivity.this, FMActivity_Install.class);
                intent.putExtra("item_archive_file", FMProductDetai_lActivity.this.archiveFile);
                intent.putExtra("product_image", FMProductDetai_lActivity.this.imageUrl);
                intent.putExtra("product_name", FMProductDetai_lActivity.this.title);
                intent.putExtra("product_status", FMProductDetai_lActivity.this.status);
                intent.putExtra("size_archive_file", FMProductDetai_lActivity.this.archiveSize);
                startActivity(intent);
            }
        }, AdManager.splashMode);


    }

    public void renewItems(View view) {
        // Builds one slider item per gallery entry, then swaps the adapter's whole list and
        // notifies it so the slider redraws.
        ArrayList<FMModelSliderItem> sliderItems = new ArrayList<>();

        // Entries are separated by a space followed by a comma: "a.png ,b.png" gives two entries,
        // while "a.png, b.png" stays one entry because that separator does not match.
        String[] gallery = this.gallery.split(" ,");

        FMModelSliderItem item = null;

        for (String item_gallery : gallery) {
            item = new FMModelSliderItem();
            String image = null;
            // Each URL is the string StringCipher.decrypt returns for the fixed constant, followed
            // by the entry. If decryption throws, the exception is printed and the item is still
            // added with a null URL.
            try {
                image = StringCipher.decrypt("02C0B0FB30C45275A629D28EC6A14E27E3F04E007C77431E16C7B04E65F33EB8B8158806DBB72B1E141382F052D0E4F5F9189C4B9BEF3C76C8E3A16772C1CFD58FA091118D4649747961C9EF545163E7") + item_gallery;
            } catch (Exception e) {
                e.printStackTrace();
            }
            item.setImageUrl(image);
            sliderItems.add(item);
        }

        // Assigns a new list rather than appending, so calling renewItems again shows only the
        // latest gallery.
        this.sliderAdapter.items = sliderItems;
        this.sliderAdapter.notifyDataSetChanged();
    }
}
